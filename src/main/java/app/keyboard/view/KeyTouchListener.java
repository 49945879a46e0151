package app.keyboard.view;

import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.keyboard.input.KeyActionListener;
import app.keyboard.input.PopupHost;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

public class KeyTouchListener implements View.OnTouchListener {
    public final KeyboardAdapter adapter;
    public final BaseViewHolder holder;
    public final int position;

    public KeyTouchListener(KeyboardAdapter adapter, BaseViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        KeyboardAdapter.setEventTime(this.adapter, event.getEventTime());
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                KeyboardAdapter.setDownTime(this.adapter, event.getDownTime());
                if(this.adapter.popupListener != null) {
                    int index = this.holder.getLayoutPosition();
                    KeyboardAdapter.PopupListener popupListener = this.adapter.popupListener;
                    int offset = this.adapter.getHeaderLayoutCount();
                    MyKeyBoardView.showPreview(((PopupHost)popupListener).keyboardView, view, (index - offset));
                }

                this.holder.setBackgroundRes(view.getId(), 2131034197);
                KeyboardAdapter.getHandler(this.adapter).postDelayed(new LongPressRunnable(this, view), 500);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                KeyboardAdapter.getHandler(this.adapter).removeCallbacksAndMessages(null);
                if(this.adapter.longPressed) {
                    this.adapter.longPressed = false;
                    this.adapter.longPressFired = false;
                }

                this.holder.setBackgroundRes(view.getId(), 2131034282);
                if(this.adapter.keyPressListener != null) {
                    KeyboardAdapter.KeyPressListener keyPressListener = this.adapter.keyPressListener;
                    ((KeyActionListener)keyPressListener).onKey(view, this.position, false);
                }
                break;
            default:
                if(!this.adapter.longPressed) {
                    this.adapter.longPressed = KeyboardAdapter.isLongPress(this.adapter);
                }

                if(!this.adapter.longPressed || this.adapter.longPressFired) {
                    break;
                }

                KeyboardAdapter.getHandler(this.adapter).removeCallbacksAndMessages(null);
                this.adapter.longPressFired = true;
                if(this.adapter.keyPressListener != null) {
                    KeyboardAdapter.KeyPressListener keyPressListener = this.adapter.keyPressListener;
                    ((KeyActionListener)keyPressListener).onKey(view, this.position, true);
                }
        }

        return true;
    }
}

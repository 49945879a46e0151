/*
 * Touch listener set on each keyboard key view, passing the start of a press to
 * MyKeyBoardView.showPreview.
 */
package app.keyboard.view;

import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.keyboard.input.PopupHost;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

// shows the key's preview on press and lets the click through
public class ItemTouchListener implements View.OnTouchListener {
    public final KeyboardAdapter adapter;
    public final BaseViewHolder holder;

    public ItemTouchListener(KeyboardAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN shows the preview, using the PopupHost's keyboard view and the key
        // index after header rows; without a popup listener nothing is shown.
        if (event.getAction() == MotionEvent.ACTION_DOWN && adapter.popupListener != null) {
            MyKeyBoardView.showPreview(((PopupHost) adapter.popupListener).keyboardView, view, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
        }
        return false;
    }
}

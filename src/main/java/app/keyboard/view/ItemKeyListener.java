/*
 * Key listener set on each keyboard key view; other keys return false so focus moves as usual.
 */
package app.keyboard.view;

import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

// the centre and enter keys of a remote click the key
public class ItemKeyListener implements View.OnKeyListener {
    public final KeyboardAdapter adapter;
    public final BaseViewHolder holder;

    public ItemKeyListener(KeyboardAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Both press and release are consumed, so the view's own key handling never clicks as
        // well, and the click fires once, on release.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                view.performClick();
            }
            return true;
        }
        return false;
    }
}

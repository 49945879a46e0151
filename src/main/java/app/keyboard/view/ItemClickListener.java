/*
 * Turns a click on a key view into a key press with longPress false.
 */
package app.keyboard.view;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.keyboard.input.KeyActionListener;

public class ItemClickListener implements View.OnClickListener {
    public final KeyboardAdapter adapter;
    public final BaseViewHolder holder;

    public ItemClickListener(KeyboardAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Without a listener clicks are ignored; the listener must be a KeyActionListener, and
        // header rows are subtracted so the first key is index 0.
        if (adapter.keyPressListener != null) {
            ((KeyActionListener) adapter.keyPressListener).onKey(view, holder.getLayoutPosition() - adapter.getHeaderLayoutCount(), false);
        }
    }
}

package app.keyboard.view;

import android.view.View;

import app.keyboard.input.KeyActionListener;

public class ItemClickListener implements View.OnClickListener {
    public final KeyboardAdapter adapter;
    public final b.c.a.a.a.e holder;

    public ItemClickListener(KeyboardAdapter adapter, b.c.a.a.a.e holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.keyPressListener != null) {
            ((KeyActionListener) adapter.keyPressListener).onKey(view, holder.c() - adapter.d(), false);
        }
    }
}

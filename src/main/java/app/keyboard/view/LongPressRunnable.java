package app.keyboard.view;

import android.view.View;

import app.keyboard.input.KeyActionListener;

// runs once a key has been held for 500 ms: marks the long press and sends it
public class LongPressRunnable implements Runnable {
    public final KeyTouchListener listener;
    public final View view;

    public LongPressRunnable(KeyTouchListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        KeyboardAdapter adapter = listener.adapter;
        adapter.longPressed = true;
        adapter.longPressFired = true;
        if (adapter.keyPressListener != null) {
            ((KeyActionListener) adapter.keyPressListener).onKey(view, listener.position, true);
        }
    }
}

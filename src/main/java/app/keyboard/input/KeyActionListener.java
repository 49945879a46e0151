/*
 * Callers cast the adapter's keyPressListener to this class; a click arrives with longPress false
 * and the key index after header rows, a hold with true.
 */
package app.keyboard.input;

import android.view.View;

import app.keyboard.view.KeyboardAdapter;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

// hands a pressed key to its keyboard view
public class KeyActionListener implements KeyboardAdapter.KeyPressListener {
    public final MyKeyBoardView keyboardView;

    public KeyActionListener(MyKeyBoardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    public void onKey(View view, int position, boolean longPress) {
        keyboardView.onKey(position, longPress);
    }
}

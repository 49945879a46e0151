package app.keyboard.input;

import app.keyboard.view.KeyboardAdapter;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

// shows the key previews of a keyboard view
public class PopupHost implements KeyboardAdapter.PopupListener {
    public final MyKeyBoardView keyboardView;

    public PopupHost(MyKeyBoardView keyboardView) {
        this.keyboardView = keyboardView;
    }
}

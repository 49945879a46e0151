/*
 * Relays a click on the message dialog's first button to the listener the builder holds, passing
 * -1, the value of DialogInterface.BUTTON_POSITIVE.
 */
package app.dialog;

import android.view.View;

public class MessageFirstButtonListener implements View.OnClickListener {
    public final MessageDialog.MessageDialogBuilder builder;
    public final MessageDialog dialog;

    public MessageFirstButtonListener(MessageDialog.MessageDialogBuilder builder, MessageDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MessageDialog.MessageDialogBuilder.getFirstButtonListener(builder).onClick(dialog, -1);
    }
}

/*
 * Relays a click on the message dialog's second button to the listener the builder holds, passing
 * -2, the value of DialogInterface.BUTTON_NEGATIVE.
 */
package app.dialog;

import android.view.View;

public class MessageSecondButtonListener implements View.OnClickListener {
    public final MessageDialog.MessageDialogBuilder builder;
    public final MessageDialog dialog;

    public MessageSecondButtonListener(MessageDialog.MessageDialogBuilder builder, MessageDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MessageDialog.MessageDialogBuilder.getSecondButtonListener(builder).onClick(dialog, -2);
    }
}

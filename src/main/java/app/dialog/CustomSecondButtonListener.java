/*
 * Relays a click on the custom dialog's second button to the listener the builder holds, passing
 * -2, the value of DialogInterface.BUTTON_NEGATIVE.
 */
package app.dialog;

import android.view.View;

public class CustomSecondButtonListener implements View.OnClickListener {
    public final CustomDialog.CustomDialogBuilder builder;
    public final CustomDialog dialog;

    public CustomSecondButtonListener(CustomDialog.CustomDialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.CustomDialogBuilder.getSecondButtonListener(builder).onClick(dialog, -2);
    }
}

/*
 * Relays a click on the custom dialog's first button to the listener the builder holds, passing
 * -1, the value of DialogInterface.BUTTON_POSITIVE.
 */
package app.dialog;

import android.view.View;

public class CustomFirstButtonListener implements View.OnClickListener {
    public final CustomDialog.CustomDialogBuilder builder;
    public final CustomDialog dialog;

    public CustomFirstButtonListener(CustomDialog.CustomDialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.CustomDialogBuilder.getFirstButtonListener(builder).onClick(dialog, -1);
    }
}

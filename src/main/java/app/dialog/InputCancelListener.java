/*
 * Dismisses the input dialog when the view it is set on is clicked, and does nothing else.
 */
package app.dialog;

import android.view.View;

public class InputCancelListener implements View.OnClickListener {
    public final InputDialog.InputDialogBuilder builder;
    public final InputDialog dialog;

    public InputCancelListener(InputDialog.InputDialogBuilder builder, InputDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

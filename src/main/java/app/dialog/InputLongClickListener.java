/*
 * Returning true marks the long click as handled, so the field's own long-press handling, such as
 * the copy and paste menu, does not start.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

// consumes the long click on the password field
public class InputLongClickListener implements View.OnLongClickListener {
    public final InputDialog.InputDialogBuilder builder;
    public final EditText input;

    public InputLongClickListener(InputDialog.InputDialogBuilder builder, EditText input) {
        this.builder = builder;
        this.input = input;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}

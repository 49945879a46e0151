package app.dialog;

import lib.ui.layout.ViewScaler;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.config.StringDecoder;

import org.sopcast.android.R;

public class InputDialog extends Dialog {
    public InputDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class InputDialogBuilder {
        public Button confirmButton;
        public Button cancelButton;
        public Context context;
        public DialogInterface.OnClickListener confirmListener;

        public InputDialogBuilder(Context context) {
            this.context = context;
        }

        public InputDialog create() {
            LayoutInflater inflater = context
                    .getSystemService(LayoutInflater.class);
            final InputDialog dialog = new InputDialog(context, R.style.Theme_D1);

            View layout = inflater.inflate(R.layout.dialog_input, null);
            ViewScaler.scale(layout, 3, 3);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(layout, params);
            EditText passwordInput = (EditText) layout.findViewById(R.id.password);
            TextView errorView = (TextView) layout.findViewById(R.id.error);
            passwordInput.setFocusable(true);
            passwordInput.setOnLongClickListener(new InputLongClickListener(this, passwordInput));
            confirmButton = (Button) layout.findViewById(R.id.button1);
            if (confirmListener != null) {
                confirmButton.setOnClickListener(new PasswordConfirmListener(this, passwordInput, errorView, dialog));
            }

            cancelButton = (Button) layout.findViewById(R.id.button2);
            cancelButton.setOnClickListener(new InputCancelListener(this, dialog));
            dialog.setContentView(layout);
            passwordInput.requestFocus();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            return dialog;
        }
    }
}

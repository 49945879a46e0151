package app.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.config.AppSettings;
import app.config.SettingsDefaults;
import app.device.util.DeviceUtils;

import org.sopcast.android.R;

public class PasswordConfirmListener implements View.OnClickListener {
    public final InputDialog.InputDialogBuilder builder;
    public final EditText input;
    public final TextView errorView;
    public final InputDialog dialog;

    public PasswordConfirmListener(
            InputDialog.InputDialogBuilder builder, EditText input, TextView errorView, InputDialog dialog) {
        this.builder = builder;
        this.input = input;
        this.errorView = errorView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String value = this.input.getText().toString().trim();
        String error = "";
        boolean hasError = false;
        if (TextUtils.isEmpty(value)) {
            error = this.builder.context.getString(R.string.login_field_requred);
            hasError = true;
        } else if (value.length() < 4) {
            error = String.format(
                this.builder.context.getString(R.string.text_field_length),
                new Object[]{Integer.valueOf(4)});
            hasError = true;
        } else if (!DeviceUtils.getStringPref(
                AppSettings.passwordKey,
                SettingsDefaults.defaultPassword).equals(value)) {
            error = this.builder.context.getString(R.string.password_incorrect);
            hasError = true;
        }
        if (hasError) {
            this.errorView.setText(error);
            this.errorView.setVisibility(View.VISIBLE);
        } else {
            this.builder.confirmListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
            this.dialog.dismiss();
        }
    }

}

/*
 * Dismisses the dialog, then starts Settings.ACTION_WIRELESS_SETTINGS from the dialog's context,
 * so the dialog passed in must be an android.app.Dialog.
 */
package app.device.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

// opens the system's network settings
public class TipConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Dialog) dialog).getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}

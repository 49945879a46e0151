/*
 * Dismisses the dialog on any button; SendCancelListener inherits exactly this.
 */
package app.device.util;

import android.content.DialogInterface;

public class TipCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Dismisses its popup when the view it is set on is clicked.
 */
package app.dialog;

import android.view.View;

public class InfoPopupDismissListener implements View.OnClickListener {
    public final InfoPopup popup;

    public InfoPopupDismissListener(InfoPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}

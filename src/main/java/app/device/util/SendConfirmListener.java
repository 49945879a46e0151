package app.device.util;

import android.content.DialogInterface;

import org.sopcast.android.SopCast;

// retries: plays the last source again once the engine runs, else starts the engine
public class SendConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SopCast.handler.sendEmptyMessage(SopCast.started ? 100 : 101);
    }
}

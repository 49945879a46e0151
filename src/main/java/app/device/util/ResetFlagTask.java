/*
 * Sets DeviceUtils.dialogShown back to false when run.
 */
package app.device.util;

public class ResetFlagTask implements Runnable {
    @Override
    public void run() {
        DeviceUtils.dialogShown = false;
    }
}

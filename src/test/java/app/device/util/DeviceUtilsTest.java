/*
 * Checks DeviceUtils under Robolectric: preference round trips, day truncation, network type codes
 * read from the connectivity and telephony services, and a network tip whose behaviour depends on
 * the phone type. Each case sets framework state through Robolectric shadows, calls DeviceUtils
 * and reads the result back, idling the main looper where work is posted.
 */
package app.device.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.sopcast.android.R;
import org.sopcast.android.SopApplication;
import org.sopcast.android.SopCast;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    @Test
    public void prefsAreWrittenReadBackAndCleared() {
        // Each value is saved and then read back with a default that differs from it, so a lost
        // write would show.
        Set<String> marks = Collections.singleton("101");
        DeviceUtils.saveString("user", "viewer");
        DeviceUtils.saveInt("error", -11);
        DeviceUtils.saveBoolean("auto", true);
        DeviceUtils.saveStringSet("marks", marks);
        assertEquals("viewer", DeviceUtils.getStringPref("user", ""));
        assertEquals(-11, (int) DeviceUtils.getIntPref("error", 0));
        assertTrue(DeviceUtils.getBoolPref("auto", false));
        assertEquals(marks, DeviceUtils.getStringSetPref("marks", null));
        // removePref drops only that key, so its default comes back; clearPrefs then wipes the
        // rest, leaving error at its default of 0.
        DeviceUtils.removePref("user");
        assertEquals("none", DeviceUtils.getStringPref("user", "none"));
        DeviceUtils.clearPrefs();
        assertEquals(0, (int) DeviceUtils.getIntPref("error", 0));
    }

    @Test
    public void truncateToDayGivesThatDaysMidnight() {
        Calendar calendar = Calendar.getInstance();
        // A mid-afternoon time, in the default time zone.
        calendar.set(2026, Calendar.DECEMBER, 18, 15, 42, 7);
        long day = DeviceUtils.truncateToDay(calendar.getTimeInMillis());
        calendar.set(2026, Calendar.DECEMBER, 18, 0, 0, 0);
        // set(year, …, second) keeps the current milliseconds, so they are zeroed here to get the
        // exact midnight to compare against.
        calendar.set(Calendar.MILLISECOND, 0);
        assertEquals(calendar.getTimeInMillis(), day);
    }

    @Test
    public void networkTypeCodesComeFromTheFrameworkServices() {
        SopApplication app = SopApplication.getInstance();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Each row holds a connectivity type, a telephony network type and the expected code:
        // Wi-Fi gives 1 and Ethernet 100 whatever the telephony type, while mobile maps telephony
        // types 13, 3, 1 and 0 to 4, 3, 2 and 0.
        int[][] cases = {{ConnectivityManager.TYPE_WIFI, 0, 1}, {ConnectivityManager.TYPE_ETHERNET, 0, 100},
                {ConnectivityManager.TYPE_MOBILE, 13, 4}, {ConnectivityManager.TYPE_MOBILE, 3, 3},
                {ConnectivityManager.TYPE_MOBILE, 1, 2}, {ConnectivityManager.TYPE_MOBILE, 0, 0}};
        for (int[] c : cases) {
            // Each case installs a connected network of its type as the active one before setting
            // the telephony type.
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, c[0], 0, true, NetworkInfo.State.CONNECTED));
            shadowOf(telephony).setNetworkType(c[1]);
            assertEquals(c[2], DeviceUtils.getNetworkTypeCode(app));
        }
        // The last case, a connected mobile network, counts as available.
        assertFalse(DeviceUtils.isNetworkUnavailable(app));
        // With no active network the code is 0, the same code a mobile network of type 0 gives,
        // and the network counts as unavailable.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, DeviceUtils.getNetworkTypeCode(app));
        assertTrue(DeviceUtils.isNetworkUnavailable(app));
    }

    @Test
    public void theNetworkTipOffersSettingsOnATvElseRetries() {
        SopCast activity = Robolectric.buildActivity(SopCast.class).setup().get();
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        // With no phone radio, the tip is a dialog with the no-network text and a settings button,
        // and the second button closes it.
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        DeviceUtils.showNetworkTip(activity);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.network_none), ((TextView) tip.findViewById(R.id.text)).getText().toString());
        assertEquals(activity.getString(R.string.network_settings), ((Button) tip.findViewById(R.id.button1)).getText().toString());
        tip.findViewById(R.id.button2).performClick();
        assertFalse(tip.isShowing());

        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        // Cleared first, so the assertion below proves that this call set it.
        SopCast.started = false;
        // With a GSM radio, the first tip has set SopCast.started and shown the retrying toast
        // once the looper runs; a second call shows the lost-network dialog, whose first button
        // closes it.
        DeviceUtils.showNetworkTip(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SopCast.started);
        assertEquals(activity.getString(R.string.network_retrying), ShadowToast.getTextOfLatestToast());
        DeviceUtils.showNetworkTip(activity);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.network_lost), ((TextView) retry.findViewById(R.id.text)).getText().toString());
        retry.findViewById(R.id.button1).performClick();
        assertFalse(retry.isShowing());
        // Advancing the clock one second runs the delayed tasks, after which dialogShown must be
        // false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(DeviceUtils.dialogShown);
    }
}

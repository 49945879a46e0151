/*
 * Drives the SopCast activity through its screens and checks what each user action leaves behind:
 * menu paging, sign-in checks and refusal, the account page and logout, playing a source with its
 * history and saved position, a password-guarded group, and the info popup and exit dialog.
 * Sign-in, playback and history live in static fields that outlive an activity, so start() clears
 * them before building a fresh one. Work posted to the main looper runs only when a test calls
 * idle(), so checks on such results follow it.
 */
package org.sopcast.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.config.AppSettings;
import app.device.util.DeviceUtils;
import app.dialog.ChannelDialog;
import app.store.PlaybackStore;
import app.ui.account.AccountFragment;
import app.ui.account.LoginFragment;
import tv.client.core.data.AuthHolder;
import tv.client.core.ui.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.sopcast.android.beans.AuthInfo;
import org.sopcast.android.beans.HistoryBean;

@RunWith(RobolectricTestRunner.class)
public class SopCastTest {
    SopCast activity;

    @Before
    public void start() {
        AuthHolder.authInfo = null;
        SopCast.current = null;
        SopCast.playing = false;
        PlaybackStore.history.clear();
        PlaybackStore.positions.clear();
        // setup() takes the activity through create, start and resume, so its views and pager
        // pages exist before any test touches them.
        activity = Robolectric.buildActivity(SopCast.class).setup().get();
    }

    static void idle() {
        // Runs the tasks queued on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    LiveFragment live() {
        return (LiveFragment) activity.pagerAdapter.pages[0];
    }

    MainFragment account() {
        return (MainFragment) activity.pagerAdapter.pages[AppSettings.accountPageIndex];
    }

    String text(int id, Object... args) {
        // Fills the resource's placeholders as the messages are expected to show, such as the
        // minimum length 4.
        return String.format(activity.getString(id), args);
    }

    @Test
    public void startShowsTheMenuItsPagesAndTheGroups() {
        // The app opens on page 0, whose group list is expected to hold six groups.
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(6, live().groupList.getAdapter().getCount());
        ((RadioButton) activity.findViewById(R.id.menu_history)).setChecked(true);
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The menu button opens the account page, which becomes the current fragment and starts on
        // its inner page 0.
        activity.menuButton.setChecked(true);
        assertSame(account(), activity.pagerAdapter.currentFragment);
        assertEquals(0, account().viewPager.getCurrentItem());
    }

    @Test
    public void signInChecksTheFormAndShowsTheRefusal() {
        activity.menuButton.setChecked(true);
        LoginFragment login = account().loginFragment;
        login.switchButton.performClick();
        assertEquals(View.VISIBLE, login.loginLayout.getVisibility());
        assertEquals(View.GONE, login.loginButton.getVisibility());
        // Each row is username, password and the expected toast; "abc" has 3 characters and fails
        // the 4-character minimum, and password errors appear only once the username passes.
        String[][] tries = {{"", "secret", text(R.string.error_username_empty)}, {"abc", "secret", text(R.string.error_username_min_length, 4)},
                {"viewer", "", text(R.string.error_pswd_empty)}, {"viewer", "abc", text(R.string.error_pswd_min_length, 4)}};
        for (String[] attempt : tries) {
            login.usernameInput.setText(attempt[0]);
            login.passwordInput.setText(attempt[1]);
            login.submitButton.performClick();
            assertEquals(attempt[2], ShadowToast.getTextOfLatestToast());
        }
        // The loop left "viewer" in the username field, so only the password changes and both
        // fields now pass.
        login.passwordInput.setText("secret");
        login.submitButton.performClick();
        // The refusal arrives through the looper, so the saved username, the -11 code under
        // loginErrorKey and the error text are checked after idle(); SignInService.login returns
        // -11 in every case.
        idle();
        assertEquals("viewer", DeviceUtils.getStringPref(AppSettings.usernameKey, ""));
        assertEquals(-11, (int) DeviceUtils.getIntPref(AppSettings.loginErrorKey, 0));
        assertEquals(text(R.string.error_bad_user), login.errorText.getText().toString());
        assertEquals(View.VISIBLE, login.errorText.getVisibility());
        assertNull(AuthHolder.authInfo);
    }

    @Test
    public void accountPageShowsTheAccountAndLogoutSignsOut() {
        AuthInfo info = new AuthInfo();
        info.service = new AuthInfo.Service();
        info.service.name = "Provider";
        info.user = new AuthInfo.User();
        info.user.user_name = "viewer@tv";
        info.user.user_status = 1;
        // Expiry is 3 days 2 hours ahead of the system clock plus DeviceUtils.lastCheckTime; a few
        // ms pass before refreshInfo(), and 3 days are expected to show.
        info.user.EndTime = System.currentTimeMillis() + DeviceUtils.lastCheckTime + (3 * 24 + 2) * 3600000L;
        AuthHolder.authInfo = info;
        activity.menuButton.setChecked(true);
        account().viewPager.setCurrentItem(1);
        AccountFragment page = account().accountFragment;
        page.refreshInfo();
        assertEquals("Provider", page.serviceNameText.getText().toString());
        assertEquals("viewer", page.userNameText.getText().toString());
        assertEquals(text(R.string.user_status_normal), page.statusText.getText().toString());
        assertEquals(text(R.string.left_days, 3), page.remainingDaysText.getText().toString());
        info.user.user_status = 0;
        // Taking off 3 days leaves just under 2 hours, which the page is expected to show as 1
        // hour.
        info.user.EndTime -= 3 * 24 * 3600000L;
        page.refreshInfo();
        assertEquals(text(R.string.user_status_expired), page.statusText.getText().toString());
        assertEquals(text(R.string.left_hours, 1), page.remainingDaysText.getText().toString());
        // An EndTime of 0 with service type 1 is expected to read as unlimited and long-term.
        info.user.EndTime = 0;
        info.service.type = 1;
        page.refreshInfo();
        assertEquals(text(R.string.end_time_unlimited), page.expiryDateText.getText().toString());
        assertEquals(text(R.string.end_time_longterm), page.remainingDaysText.getText().toString());

        DeviceUtils.saveString(AppSettings.usernameKey, "viewer");
        page.logoutButton.performClick();
        // Logout is expected to drop the account and saved username, hide the logout button,
        // return to inner page 0, and leave group 0 with no channels.
        idle();
        assertNull(AuthHolder.authInfo);
        assertEquals("", DeviceUtils.getStringPref(AppSettings.usernameKey, ""));
        assertEquals(0, account().viewPager.getCurrentItem());
        assertEquals(View.GONE, page.logoutButton.getVisibility());
        shadowOf(live().groupList).performItemClick(0);
        assertEquals(0, live().channelList.getCount());
    }

    @Test
    public void aChosenSourcePlaysGoesIntoTheHistoryAndShowsHowFarItGot() {
        // Group 1 is opened with its Group object; its first channel offers two sources and the
        // second is picked.
        live().openGroup(1, activity.groups.get(1));
        shadowOf(live().channelList).performItemClick(0);
        idle();
        Dialog dialog = ChannelDialog.ChannelDialogBuilder.dialog;
        assertEquals("News 24", ((TextView) dialog.findViewById(R.id.tcn)).getText().toString());
        RecyclerView sources = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        assertEquals(2, sources.getAdapter().getItemCount());
        sources.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Picking a source closes the dialog, plays that source's address and records a history
        // entry with "SD" as subtitle.
        assertEquals("http://localhost:8080/102", SopCast.engine.address);
        assertTrue(SopCast.playing);
        HistoryBean entry = PlaybackStore.history.get(0);
        assertEquals("News 24", entry.name);
        assertEquals("SD", entry.subTitle);

        // Advancing the looper clock 900 s also advances SystemClock.uptimeMillis, by which
        // StreamEngine measures play; message 83 then ends playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(900));
        SopCast.handler.sendEmptyMessage(83);
        idle();
        assertFalse(SopCast.playing);
        // The position is the 900 s played plus the few ms spent running tasks, hence 900000 to
        // 900999.
        int played = PlaybackStore.getLastPosition(101, "2");
        assertTrue(played >= 900000 && played < 901000);
        shadowOf(live().channelList).performItemClick(0);
        idle();
        sources = (RecyclerView) ChannelDialog.ChannelDialogBuilder.dialog.findViewById(R.id.recyclerview);
        View row = sources.findViewHolderForAdapterPosition(1).itemView;
        // The bar is expected to be 900/3600 of the container width: with 400 px, 900 * 400 / 3600
        // = 100 px; multiplying first keeps integer division from giving 0.
        int width = row.findViewById(R.id.source_container).getLayoutParams().width;
        assertEquals(900 * width / 3600, row.findViewById(R.id.source_bar).getLayoutParams().width);

        ((RadioButton) activity.findViewById(R.id.menu_history)).setChecked(true);
        idle();
        assertEquals(1, ((HistoryFragment) activity.pagerAdapter.pages[1]).list.getAdapter().getItemCount());
    }

    @Test
    public void aRestrictedGroupAsksThePasswordFirst() {
        // Clicking group 5 opens a password dialog instead of listing channels.
        shadowOf(live().groupList).performItemClick(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = (EditText) dialog.findViewById(R.id.password);
        TextView error = (TextView) dialog.findViewById(R.id.error);
        // Each row is an entry and its error: empty, shorter than 4 characters, then well-formed
        // but wrong; no channels are listed after any of them.
        String[][] tries = {{"", text(R.string.login_field_requred)}, {"12", text(R.string.text_field_length, 4)}, {"1234", text(R.string.password_incorrect)}};
        for (String[] attempt : tries) {
            password.setText(attempt[0]);
            dialog.findViewById(R.id.button1).performClick();
            assertEquals(attempt[1], error.getText().toString());
            assertEquals(0, live().channelList.getCount());
        }
        password.setText("0000");
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("After Hours", live().channelList.getAdapter().getItem(0));
    }

    @Test
    public void aLongClickShowsTheChannelInfoAndBackAsksToLeave() {
        live().showChannels(1);
        // The long-click listener is called directly for item 0 of group 1, with the list itself
        // as the clicked view.
        live().channelList.getOnItemLongClickListener().onItemLongClick(live().channelList, live().channelList, 0, 0);
        View popup = ((android.widget.PopupWindow) shadowOf(activity.getApplication()).getLatestPopupWindow()).getContentView();
        assertEquals("News 24", ((TextView) popup.findViewById(R.id.content_info_title)).getText().toString());
        assertEquals("News around the clock", ((TextView) popup.findViewById(R.id.content_info)).getText().toString());
        popup.findViewById(R.id.fav_confirm).performClick();
        assertFalse(popup.isAttachedToWindow());

        // Back asks before leaving, and confirming finishes the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.exit_message), ((TextView) dialog.findViewById(R.id.back_text)).getText().toString());
        ((Button) dialog.findViewById(R.id.button1)).performClick();
        assertTrue(activity.isFinishing());
    }
}

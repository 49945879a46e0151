/*
 * Starts the app: loads channels, groups and guide into static caches, then builds a three-page
 * pager driven by a radio-group menu. Other classes reach it through static members: handler
 * carries numbered messages for sign-in, playing, stopping and restarting the engine, and play and
 * stop keep current and PlaybackStore in step.
 */
package org.sopcast.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

import app.adapter.SourceListAdapter;
import app.config.AppSettings;
import app.device.util.DeviceUtils;
import app.dialog.ChannelDialog;
import app.dialog.CustomDialog;
import app.store.ChannelCache;
import app.store.EpgNameStore;
import app.store.PlaybackStore;
import tv.client.core.data.AuthHolder;
import tv.client.core.ui.MainFragment;

import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.Group;
import org.sopcast.android.beans.HistoryBean;
import org.sopcast.android.service.ChannelService;
import org.sopcast.android.service.SignInService;
import org.sopcast.android.service.StreamEngine;

// The launcher: a menu on the left (live, history, account) and its pages.
public class SopCast extends FragmentActivity implements Handler.Callback, RadioGroup.OnCheckedChangeListener {
    public static Handler handler;
    public static int state;
    /**
     * Read by SendConfirmListener to choose message 100 over 101.
     */
    public static boolean started;
    public static boolean playing;
    public static boolean darkTheme = true;
    public static SignInService sessionHelper = new SignInService();
    public static StreamEngine engine = new StreamEngine();
    // the entry that plays now, or played last
    public static HistoryBean current;

    public ViewPager viewPager;
    public PageAdapter pagerAdapter;
    public RadioButton menuButton;
    public Map<Integer, Group> groups;

    public static int getState() {
        return state;
    }

    /**
     * Both toast methods use the application context, so they work from static code once
     * SopApplication.onCreate has run.
     */
    public static void showMessage(int resId) {
        Toast.makeText(SopApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessageText(String text) {
        Toast.makeText(SopApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(this);
        // Caches are filled before the layout and pager, so LiveFragment finds groups and
        // ChannelCache ready when it builds its view; a repeated chid keeps the last channel.
        ChannelService data = ChannelService.load();
        groups = data.groups;
        ChannelCache.data = data.channels;
        ChannelCache.channels = new HashMap<Integer, ChannelBean>();
        for (ChannelBean channel : data.channels) {
            ChannelCache.channels.put(channel.getChid(), channel);
        }
        EpgNameStore.guide = data.guide;

        setContentView(R.layout.main);
        menuButton = findViewById(R.id.menu_account);
        viewPager = findViewById(R.id.pager);
        pagerAdapter = new PageAdapter(getSupportFragmentManager());
        // A limit of 2 with three pages keeps every page alive, so pages refresh through
        // visibility hints rather than being rebuilt.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        RadioGroup menu = findViewById(R.id.menu);
        menu.setOnCheckedChangeListener(this);
        // Checking live after the listener is set moves the pager to page 0 through
        // onCheckedChanged.
        menu.check(R.id.menu_live);
        if (DeviceUtils.isNetworkUnavailable(this)) {
            DeviceUtils.showNetworkTip(this);
        }
    }

    // a menu entry shows its page
    @Override
    public void onCheckedChanged(RadioGroup menu, int checkedId) {
        // The checked button's index among the menu's children is the page index, so the menu must
        // list live, history and account in the pages' order.
        viewPager.setCurrentItem(menu.indexOfChild(menu.findViewById(checkedId)));
    }

    @Override
    public void onBackPressed() {
        // OK closes the dialog and finishes the activity; Cancel only closes the dialog.
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this).setMessage(R.string.exit_message);
        builder.firstButtonText = getString(R.string.ok);
        builder.firstButtonListener = (dialog, which) -> {
            dialog.dismiss();
            finish();
        };
        builder.secondButtonText = getString(R.string.cancel);
        builder.secondButtonListener = (dialog, which) -> dialog.dismiss();
        builder.create().show();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The cast requires the page at accountPageIndex to be a MainFragment.
        MainFragment account = (MainFragment) pagerAdapter.pages[AppSettings.accountPageIndex];
        switch (msg.what) {
            // Codes 9 and 13 both sign in with the saved username and password, with "" as the
            // fallback for each.
            case 9:
            case 13:
                int code = sessionHelper.login(DeviceUtils.getStringPref(AppSettings.usernameKey, ""),
                        DeviceUtils.getStringPref(AppSettings.passwordKey, ""));
                // Code 0 is success: the session is saved, checking the account button switches
                // the pager to the account page, and its inner pager shows page 1 with logout
                // visible; other codes are saved before the login form shows its error.
                if (code == 0) {
                    AuthHolder.authInfo = sessionHelper.authInfo;
                    DeviceUtils.saveString(AppSettings.sessionKey, sessionHelper.session);
                    menuButton.setChecked(true);
                    account.viewPager.setCurrentItem(1);
                    account.accountFragment.setLogoutVisible(true);
                    account.accountFragment.refreshInfo();
                } else {
                    DeviceUtils.saveInt(AppSettings.loginErrorKey, code);
                    account.loginFragment.showError();
                }
                break;
            case 80:
                // the bundle's keys are hidden: the open source list says what was chosen
                SourceListAdapter adapter = ChannelDialog.ChannelDialogBuilder.sourceAdapter;
                // The adapter's selected source is played under the adapter's channel id and
                // title.
                ChannelBean.SourcesBean source = adapter.sources.get(adapter.selectedPosition);
                play(adapter.channelId, adapter.channelTitle, "" + source.getId(), source.getSubTitle(),
                        source.getAddress(), AppSettings.ContentType.SOURCE);
                break;
            case 83:
                stop();
                break;
            // 100 restarts the last entry's address, if there is one; 101 boots the engine
            // instead.
            case 100:
                if (current != null) {
                    engine.start(current.address);
                }
                break;
            case 101:
                engine.boot();
                break;
        }
        // Every message, known or not, is reported as handled.
        return true;
    }

    // plays an address through the engine and adds it to the history
    public void play(int chid, String name, String sourceId, String subTitle, String address, AppSettings.ContentType type) {
        // Stopping first lets the previous entry keep its position before current is replaced.
        stop();
        engine.start(address);
        current = new HistoryBean();
        current.date = System.currentTimeMillis();
        current.name = name;
        current.type = type;
        current.chid = chid;
        current.sourceId = sourceId;
        current.subTitle = subTitle;
        current.address = address;
        // Index 0 keeps the history newest first; each play adds an entry, even for an address
        // already listed.
        PlaybackStore.history.add(0, current);
    }

    // stops playback and keeps how far it got
    public static void stop() {
        // engine.stop() is called only when an entry exists and playing is true; its result is the
        // ms kept for that chid and source.
        if (current != null && playing) {
            PlaybackStore.keep(current, engine.stop());
        }
    }

    public static class PageAdapter extends FragmentPagerAdapter {
        /**
         * Pages are made once with the adapter, and getItem hands back the same instances.
         */
        public final Fragment[] pages = {new LiveFragment(), new HistoryFragment(), new MainFragment()};
        public Fragment currentFragment;

        public PageAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // currentFragment follows whichever page the pager last made primary.
            currentFragment = (Fragment) object;
        }
    }
}

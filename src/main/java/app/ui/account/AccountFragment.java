/*
 * Shows the signed-in account's service, user and expiry details from AuthHolder.authInfo. In
 * debug mode it also offers a logout button that wipes cached and stored login state and returns
 * to the login page. onCreateView binds the views, and onStart sets loaded and then calls
 * refreshInfo. refreshInfo fills nothing until loaded is true, so calls made before the first
 * onStart do nothing. D-pad left sends focus back to the activity's menu button and right is
 * swallowed, so focus cannot drift sideways out of this page.
 */
package app.ui.account;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.config.AppSettings;
import app.config.SettingsDefaults;
import app.config.StringDecoder;
import tv.client.core.data.AuthHolder;
import app.store.ChannelCache;
import tv.client.core.ui.BaseFragment;
import tv.client.core.ui.MainFragment;
import app.device.util.DeviceUtils;

import com.lzy.okgo.db.CacheManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.sopcast.android.R;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.AuthInfo;

public class AccountFragment extends BaseFragment implements View.OnKeyListener, View.OnClickListener {

	public Button logoutButton;
	public TextView serviceNameText;
	public TextView resellerText;
	public TextView userNameText;
	public TextView statusText;
	public TextView expiryDateText;
	public TextView remainingDaysText;
	public TextView telephoneText;
	public TextView websiteText;
	public RelativeLayout infoLayout;

	/**
	 * Stays false until the first onStart, so refreshInfo returns before touching any view when
	 * called earlier.
	 */
	public boolean loaded = false;

	public AccountFragment (){}

	//设置退出按钮是否可见
	public void setLogoutVisible(boolean visible) {

		// Both branches require debugMode, so outside debug mode the button keeps the GONE state
		// set in onCreateView. The visibility checks make each call change the view only when the
		// requested state differs.
		if (SettingsDefaults.debugMode && logoutButton != null && logoutButton.getVisibility() != View.VISIBLE && visible)
			logoutButton.setVisibility(View.VISIBLE);

		if (SettingsDefaults.debugMode && logoutButton != null && logoutButton.getVisibility() == View.VISIBLE && !visible)
			logoutButton.setVisibility(View.GONE);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.dialog_account_container, null);

		logoutButton = (Button) root.findViewById(R.id.logout_button);
		logoutButton.setOnClickListener(this);
		logoutButton.setOnKeyListener(this);
		serviceNameText = (TextView) root.findViewById(R.id.service_name);
		resellerText = (TextView) root.findViewById(R.id.reseller);
		userNameText = (TextView) root.findViewById(R.id.username);
		statusText = (TextView) root.findViewById(R.id.status);
		expiryDateText = (TextView) root.findViewById(R.id.expire_date);
		remainingDaysText = (TextView) root.findViewById(R.id.remaining_days);
		telephoneText = (TextView) root.findViewById(R.id.telephone);
		websiteText = (TextView) root.findViewById(R.id.website);

		infoLayout = (RelativeLayout) root.findViewById(R.id.info_layout);

		// When showHeader is off, the whole info area is hidden, but refreshInfo still writes into
		// its text views.
		if (!SettingsDefaults.showHeader)
			infoLayout.setVisibility(View.GONE);

		// With the logout button gone, the service name text becomes focusable and gets this key
		// listener, so D-pad navigation still has a focus target on this page.
		if (!SettingsDefaults.debugMode) {
			logoutButton.setVisibility(View.GONE);
			serviceNameText.setFocusable(true);
			serviceNameText.setOnKeyListener(this);
		}

		return root;
	}

	@Override
	public void onClick(View view) {

		// Logout clears the HTTP cache, the session helper, the cached channel data and the
		// in-memory auth info. It then removes the stored auto-login, error, session, username and
		// password prefs and finally clears all prefs.
		if (view.getId() == R.id.logout_button) {

			CacheManager.CacheManagerHolder.instance.clear();
			SopCast.sessionHelper.reset();
			ChannelCache.data = null;
			AuthHolder.authInfo = null;
			DeviceUtils.removePref(AppSettings.autoLoginKey);
			DeviceUtils.removePref(AppSettings.loginErrorKey);
			DeviceUtils.removePref(AppSettings.sessionKey);
			DeviceUtils.removePref(AppSettings.usernameKey);
			DeviceUtils.removePref(AppSettings.passwordKey);
			DeviceUtils.clearPrefs();

			SopCast sopcast = (SopCast) getActivity();
			SopCast.handler.sendEmptyMessage(83);

			// After the activity pager switches to the account page, its current fragment is cast
			// to MainFragment. The cast only holds if that page is a MainFragment. Through it, the
			// logout button is hidden, the inner pager goes back to its first page, the login
			// layout is refreshed and the password field is emptied.
			sopcast.viewPager.setCurrentItem(AppSettings.accountPageIndex);
			MainFragment mFragment = (MainFragment) sopcast.pagerAdapter.currentFragment;
			mFragment.accountFragment.setLogoutVisible(false);
			mFragment.viewPager.setCurrentItem(0);
			mFragment.loginFragment.refreshLayout();
			mFragment.loginFragment.passwordInput.setText("");

		}
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

		int id = view.getId();

		// Only the first key-down of a press is handled; repeats and key-up events fall through to
		// super.onKey.
		boolean hasAction = keyEvent.getRepeatCount() == 0 && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
		if (hasAction) {

			// Up or down on the logout button keeps focus on it and marks it selected, so focus
			// cannot leave vertically.
			if (id == logoutButton.getId() &&
					(keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {

				logoutButton.requestFocus();
				logoutButton.setSelected(true);
				return true;

			}

			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

				SopCast mContext = (SopCast) getActivity();
				mContext.menuButton.requestFocus();
				mContext.menuButton.setChecked(true);
				return true;

			}

			// Right is consumed with no action, which blocks focus from moving right.
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
				return true;
		}

		return super.onKey(view, keyCode, keyEvent);
	}

	/**
	 * Returns early when not yet loaded, or when there is no auth info or no service, leaving the
	 * views as they were.
	 */
	public void refreshInfo() {
		StringDecoder.decode("");
		StringDecoder.decode("");
		if (!loaded) {
			StringDecoder.decode("");
			StringDecoder.decode("");
			return;
		}

		final AuthInfo authInfo = AuthHolder.authInfo;

		if (authInfo == null)
			return;

		if (authInfo.service == null)
			return;

		serviceNameText.setText(authInfo.service.name);
		resellerText.setText(AuthHolder.authInfo.service.reseller);

		// The normal colour is reset first so that a red colour from an earlier expired status
		// does not stick.
		statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.ic_info__txt_normal_color));

		if (authInfo.user != null) {

			// replace strips every occurrence of userNameSuffix, so the suffix LoginFragment
			// appends is not shown.
			if(authInfo.user.user_name != null)
				userNameText.setText(authInfo.user.user_name.replace(SettingsDefaults.userNameSuffix, ""));

			userNameText.setSelected(true);
			// A user_status of -1 shows as disabled and 0 shows as expired in red; any other value
			// shows as normal.
			String status = getResources().getString(R.string.user_status_normal);
			if (AuthHolder.authInfo.user.user_status == -1) {
				status = getResources().getString(R.string.user_status_disabled);
			} else if (AuthHolder.authInfo.user.user_status == 0) {
				status = getResources().getString(R.string.user_status_expired);
				statusText.setTextColor(Color.RED);
			}

			statusText.setText(status);

			// An EndTime of zero or less means no fixed end. In that case the unlimited text is
			// shown and the remaining-days text is not touched.
			if (AuthHolder.authInfo.user.EndTime > 0) {

				SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
				expiryDateText.setText(dateFormat.format(AuthHolder.authInfo.user.EndTime));

				// EndTime is in milliseconds and is reduced by now plus DeviceUtils.lastCheckTime,
				// then truncated to whole hours. For example, 50 hours gives 2 days and 2 hours,
				// which shows the days text with 2. 20 hours gives 0 days, which shows the hours
				// text with 20. Negative values are clamped to 0.
				long timeDiff = (AuthHolder.authInfo.user.EndTime - (System.currentTimeMillis() + DeviceUtils.lastCheckTime)) / 3600 / 1000; //转小时
				int expireDays = (int) (timeDiff / 24); //转天数
				int expireHours = (int) (timeDiff % 24);

				if (expireDays < 0)
					expireDays = 0;

				if (expireHours < 0)
					expireHours = 0;

				if (expireDays == 0)
					remainingDaysText.setText(String.format(getString(R.string.left_hours), expireHours));
				else
					remainingDaysText.setText(String.format(getString(R.string.left_days), expireDays));
			} else
				expiryDateText.setText(getResources().getString(R.string.end_time_unlimited));

		}
		// Service type 1 overrides the remaining-days text with the long-term text, even when
		// authInfo.user is null.
		if (AuthHolder.authInfo.service.type == 1) {
			remainingDaysText.setText(getResources().getString(R.string.end_time_longterm));
		}

		telephoneText.setText(AuthHolder.authInfo.service.telephone);
		websiteText.setText(AuthHolder.authInfo.service.website);
	}

	/**
	 * loaded is set before refreshInfo so that its guard passes on every start.
	 */
	@Override
	public void onStart() {
		super.onStart();
		loaded = true;
		StringDecoder.decode("");
		StringDecoder.decode("");
		refreshInfo();
	}
}

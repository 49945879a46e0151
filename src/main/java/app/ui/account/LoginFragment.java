/*
 * Login page that shows either a one-click login button or a username/password form. It validates
 * entered credentials, saves them to preferences and posts a message to the activity handler.
 * onCreateView binds the views and prefills the last saved username. refreshLayout chooses which
 * controls are visible and focused, but only once onStart has set resumed; before the first start
 * it does nothing, and onResume's call makes the first real choice. showError maps a stored error
 * code to a message. D-pad left/right move the cursor inside a text field and only leave it at the
 * field's edges.
 */
package app.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.AppSettings;
import app.config.SettingsDefaults;
import app.config.StringDecoder;
import tv.client.core.ui.BaseFragment;
import app.device.util.DeviceUtils;

import common.text.builder.helper.StringBuilderHelper;

import org.sopcast.android.R;
import org.sopcast.android.SopCast;

public class LoginFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener {

	public static final String TAG = StringDecoder.decode("");

	public ImageView logoView;
	public Button loginButton;
	public Button switchButton;
	public RelativeLayout loginLayout;

	public Button submitButton;
	public EditText usernameInput;
	public EditText passwordInput;
	public String username;
	public String password;
	public TextView errorText;
	
	/**
	 * Set in onStart and never reset here; it guards refreshLayout.
	 */
	public boolean resumed = false;
	
	public LoginFragment (){
		SopCast activity = (SopCast) getActivity();
	}

	/**
	 * Returns null until onCreateView has run.
	 */
	public static RelativeLayout getLoginLayout(LoginFragment fragment) {
		return fragment.loginLayout;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.dialog_login_container, null);

		logoView = (ImageView) root.findViewById(R.id.login_icon);
		loginButton = (Button) root.findViewById(R.id.login_button);
		switchButton = (Button) root.findViewById(R.id.switch_login_button);
		loginLayout = (RelativeLayout) root.findViewById(R.id.login_layout);

		RelativeLayout loginLayout1 = (RelativeLayout) root.findViewById(R.id.login_layout1);
		usernameInput = (EditText) root.findViewById(R.id.username_input);
		// Needed so that requestFocusFromTouch in refreshLayout can focus the field while in touch
		// mode.
		usernameInput.setFocusableInTouchMode(true);
		passwordInput = (EditText) root.findViewById(R.id.password_input);
		submitButton = (Button) root.findViewById(R.id.btn_submit);
		errorText = (TextView) root.findViewById(R.id.error_text);
		// INVISIBLE keeps the error line's space, so showing it later does not shift the other
		// controls.
		errorText.setVisibility(View.INVISIBLE);

		loginButton.setOnClickListener(this);
		switchButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		loginButton.setOnKeyListener(this);
		switchButton.setOnKeyListener(this);
		submitButton.setOnKeyListener(this);
		usernameInput.setOnKeyListener(this);
		passwordInput.setOnKeyListener(this);
		switchButton.setOnTouchListener(new ButtonTouchListener(this));

		//显示上次保存的用户名
		String lastUsername = DeviceUtils.getStringPref(AppSettings.usernameKey, "");
		// The suffix that onClick appends before saving is stripped for display. The cursor is
		// placed at the end, so D-pad right leaves the field at once while left moves inside the
		// text.
		lastUsername = lastUsername.replace(SettingsDefaults.userNameSuffix, "");
		usernameInput.setText(lastUsername);
		int textLength = usernameInput.getText().length();
		usernameInput.setSelection(textLength); 
		refreshLayout();
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * 登录失败时的错误信息
	 */
	public void showError() {

		// The default of -65535 when no error is stored falls to the default case, which yields no
		// message.
		int errorCode = DeviceUtils.getIntPref(AppSettings.loginErrorKey, -65535);
		String errorMessage = "";
		switch (errorCode) {
			case -2:
				errorMessage = getString(R.string.error_too_many);
				break;
			case -12:
				errorMessage = getString(R.string.error_bad_ip);
				break;
			case -11:
				errorMessage = getString(R.string.error_bad_user);
				break;
			case -10:
				errorMessage = getString(R.string.error_bad_pswd);
				break;
			case -1:
				errorMessage = getString(R.string.error_locked);
				break;
			default:
				break;
		}

		// With no mapped message, errorText keeps whatever text and visibility it already had.
		if (!errorMessage.equals("")) {
			errorText.setText(errorMessage);
			errorText.setVisibility(View.VISIBLE);
		}
	}
	
	public void refreshLayout(){
		if(!resumed) {
			StringDecoder.decode("");
			return ;
		}
		// Without one-click login, the form is always shown and the username field takes focus.
		if(!SettingsDefaults.oneClickLogin){
			logoView.setVisibility(View.GONE);
			loginButton.setVisibility(View.GONE);
			switchButton.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
			StringDecoder.decode("");
			usernameInput.requestFocusFromTouch();
			usernameInput.requestFocus();
		}else{
			// In one-click mode, a visible form (opened by the switch button) hides the one-click
			// controls. Otherwise the logo and buttons are shown and the login button gets focus.
			if(loginLayout.getVisibility() == View.VISIBLE){ 
				logoView.setVisibility(View.GONE);
				loginButton.setVisibility(View.GONE);
				switchButton.setVisibility(View.GONE);
				usernameInput.requestFocusFromTouch();
				usernameInput.requestFocus();
			}else{
				logoView.setVisibility(View.VISIBLE);
				loginButton.setVisibility(View.VISIBLE);
				switchButton.setVisibility(View.VISIBLE);
				logoView.setVisibility(View.VISIBLE);
				loginButton.requestFocusFromTouch();
				loginButton.requestFocus();
			}
			StringDecoder.decode("");
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The one-click button posts message 9 to the activity handler with no local checks.
		if (id == loginButton.getId()) {
			SopCast.handler.sendEmptyMessage(9);
		} else if (id == submitButton.getId()) {
			// Checks run in order: empty username, username under 4 characters, empty password,
			// password under 4 characters. The first failure shows a message and returns before
			// anything is saved. For example, "abc" fails the length check and the message is
			// formatted with 4.
			errorText.setVisibility(View.INVISIBLE);
			username = usernameInput.getText().toString().trim();
			password = passwordInput.getText().toString().trim();

			if (TextUtils.isEmpty(username)) {
				SopCast.showMessage(R.string.error_username_empty);
				return;
			}
			if (username.length() < 4) {
				SopCast.showMessageText(String.format(getString(R.string.error_username_min_length), 4));
				return;
			}

			if (TextUtils.isEmpty(password)) {
				SopCast.showMessage(R.string.error_pswd_empty);
				return;
			}

			if (password.length() < 4) {
				SopCast.showMessageText(String.format(getString(R.string.error_pswd_min_length), 4));
				return;
			}

			//用户名不含该字符时，在结尾追加后缀
			if (username.indexOf(StringDecoder.decode("")) == -1)
				username = username + SettingsDefaults.userNameSuffix;

			StringBuilder builder = new StringBuilder();
			builder.append(StringDecoder.decode(""));
			StringBuilderHelper.appendPair(builder, username, "RREDEhZODBFdWBY=");
			builder.append(password).toString();

			// The saved username includes the suffix, and onCreateView strips it again the next
			// time the page is built.
			DeviceUtils.saveInt(AppSettings.autoLoginKey, 1);
			DeviceUtils.saveString(AppSettings.usernameKey, username);
			DeviceUtils.saveString(AppSettings.passwordKey, password);
			SopCast.handler.sendEmptyMessage(13);
		} else if (id == switchButton.getId()) {
			loginLayout.setVisibility(View.VISIBLE);
			refreshLayout();
		}
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

		int id = view.getId();

		// Only the first key-down of a press is handled here; everything else goes to super.onKey.
		boolean hasAction = keyEvent.getRepeatCount() == 0 && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
		if (hasAction) {
			// Back hides an open form and refreshLayout restores the one-click controls. With
			// oneClickLogin off, refreshLayout makes the form visible again, so Back keeps it.
			if (keyCode == KeyEvent.KEYCODE_BACK && loginLayout.getVisibility() == View.VISIBLE) {
				loginLayout.setVisibility(View.GONE);
				refreshLayout();
				return true;
			}

			if (id == loginButton.getId() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
				loginButton.requestFocus();
				loginButton.setSelected(true);
				return true;
			}

			// In a non-empty field with the cursor past position 0, returning false lets the
			// EditText move the cursor. For example, a cursor at 3 in "abcd" stays in the field,
			// while a cursor at 0 sends focus to the menu button.
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				if (id == usernameInput.getId() && usernameInput.getText().length() > 0) {
					int index = usernameInput.getSelectionStart();
					if (index > 0) {
						return false;
					}
				} else if (id == passwordInput.getId() && passwordInput.getText().length() > 0) {
					int index = passwordInput.getSelectionStart();
					if (index > 0) {
						return false;
					}
				}

				SopCast mContext = (SopCast) getActivity();
				mContext.menuButton.requestFocus();
				mContext.menuButton.setChecked(true);
				return true;
			}

			// In a non-empty field with the cursor before the end, the EditText moves the cursor;
			// otherwise right is consumed, so focus never leaves rightwards.
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				if (id == usernameInput.getId() && usernameInput.getText().length() > 0) {
					int index = usernameInput.getSelectionStart();
					if (index < usernameInput.getText().length()) {
						return false;
					}
				} else if (id == passwordInput.getId() && passwordInput.getText().length() > 0) {
					int index = passwordInput.getSelectionStart();
					if (index < passwordInput.getText().length()) {
						return false;
					}
				}
				return true;
			}
		}

		return super.onKey(view, keyCode, keyEvent);
	}

	@Override
	public void onResume() {
		StringDecoder.decode("");
		super.onResume();
		refreshLayout();
	}

	/**
	 * onStart runs before onResume, so resumed is already true when onResume calls refreshLayout.
	 */
	@Override
	public void onStart() {
		StringDecoder.decode("");
		super.onStart();
		resumed = true;
	}
}

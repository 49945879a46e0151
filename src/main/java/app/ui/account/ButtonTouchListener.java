package app.ui.account;

import android.view.MotionEvent;
import android.view.View;

// a touch released on the switch button shows the sign-in form
public class ButtonTouchListener implements View.OnTouchListener {
	public final LoginFragment fragment;

	public ButtonTouchListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			LoginFragment.getLoginLayout(fragment).setVisibility(View.VISIBLE);
			fragment.refreshLayout();
		}
		return false;
	}
}

/*
 * Shows a two-page ViewPager, with the login page at 0 and the account page at 1, and opens on the
 * account page when AuthHolder has account data.
 */
package tv.client.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.account.AccountFragment;
import app.ui.account.LoginFragment;
import tv.client.core.data.AuthHolder;

// The account page: the sign-in form, or the account once signed in.
public class MainFragment extends BaseFragment {
    public ViewPager viewPager;
    public LoginFragment loginFragment = new LoginFragment();
    public AccountFragment accountFragment = new AccountFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = new ViewPager(getContext());
        // FragmentPagerAdapter tags its pages with the pager's id, so the pager needs one, and
        // generateViewId supplies a unique id.
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The same two instances come back on every call; they are public fields, and the
                // keyboard test reaches the login page through loginFragment.
                return position == 0 ? loginFragment : accountFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // The page is chosen once, when the view is built; a later change to AuthHolder.authInfo
        // does not move the pager here.
        viewPager.setCurrentItem(AuthHolder.authInfo != null ? 1 : 0);
        return viewPager;
    }
}

package tv.client.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// Fragment under the program's own hook names.
public class BaseFragment extends Fragment {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        D();
    }

    @Override
    public void onResume() {
        super.onResume();
        C();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        x();
    }

    public void a(Activity activity) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void D() {
    }

    public void C() {
    }

    public void x() {
    }

    public FragmentActivity g() {
        return getActivity();
    }

    public Context k() {
        return getContext();
    }

    public Resources r() {
        return getResources();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return false;
    }
}

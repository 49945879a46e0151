package tv.client.core.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

// The program's pages: a Fragment that lets a key pass on unless a page handles it.
public class BaseFragment extends Fragment {

    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return false;
    }
}

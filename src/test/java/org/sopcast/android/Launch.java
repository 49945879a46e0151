/*
 * Builds the SopCast activity under Robolectric, prints which pager page shows out of how many,
 * then prints the visible text of the menu and of the current fragment's views, indented by depth.
 */
package org.sopcast.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the program in its host and prints what the screen shows: mvn -q test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        SopCast activity = Robolectric.setupActivity(SopCast.class);
        System.out.println("page " + activity.viewPager.getCurrentItem() + " of " + activity.pagerAdapter.getCount());
        print(activity.findViewById(R.id.menu), "");
        print(activity.pagerAdapter.currentFragment.getView(), "");
    }

    static void print(View view, String indent) {
        // A hidden view returns before its children, so nothing under a hidden group is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and buttons and other TextView subclasses print under their own
        // class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

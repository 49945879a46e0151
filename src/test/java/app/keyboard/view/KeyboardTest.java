/*
 * Drives the on-screen keyboard on the login page through synthetic touch and click events under
 * Robolectric. Setup opens the menu, clicks the login page's switch button, finds the keyboard and
 * focuses an emptied username field. Key positions are fixed constants that match the keyboard's
 * layout. Long presses are timed by advancing the paused main looper between motion events.
 */
package app.keyboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.keyboard.input.KeyActionListener;
import app.ui.account.LoginFragment;
import tv.client.core.ui.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.sopcast.android.R;
import org.sopcast.android.SopCast;
import org.sopcast.android.keyboard.custom.MyKeyBoardView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class KeyboardTest {
    /**
     * Grid positions: the digits take 0–9, so q–p are 10–19 and t is 14; a starts the next row at
     * 20, z–m take 29–35 with c at 31 and v at 32, and the named keys follow at 36–42.
     */
    static final int A = 20, C = 31, T = 14, V = 32, ONE = 0, SHIFT = 36, DELETE = 41, DONE = 42;
    MyKeyBoardView keyboard;
    RecyclerView grid;
    EditText field;

    @Before
    public void openTheSignInForm() {
        SopCast activity = Robolectric.buildActivity(SopCast.class).setup().get();
        // Checks the menu button, clicks the login page's switch button and idles, after which the
        // keyboard is looked up in the login view.
        activity.menuButton.setChecked(true);
        LoginFragment login = ((MainFragment) activity.pagerAdapter.pages[2]).loginFragment;
        login.switchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        keyboard = (MyKeyBoardView) login.getView().findViewById(R.id.keyboard);
        grid = (RecyclerView) keyboard.getChildAt(0);
        field = login.usernameInput;
        // The field starts empty and focused, so the keyboard's focus listener makes it the
        // target.
        field.setText("");
        field.requestFocus();
    }

    View key(int position) {
        // Idles first so layout and any redraw, such as shift's, are applied before the holder is
        // looked up; a key that is not laid out gives null and the test fails.
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    void touch(int position, int action, long downTime, long eventTime) {
        // A single-pointer event at (1, 1) inside the key, with no meta state.
        key(position).dispatchTouchEvent(MotionEvent.obtain(downTime, eventTime, action, 1, 1, 0));
    }

    @Test
    public void keysTypeIntoTheFocusedFieldWithShiftDeleteAndClear() {
        assertEquals("a", ((TextView) key(A)).getText().toString());
        long now = SystemClock.uptimeMillis();
        // Pressing down shows the preview, holding the unshifted label.
        touch(A, MotionEvent.ACTION_DOWN, now, now);
        assertEquals("a", ((TextView) keyboard.preview.getContentView()).getText().toString());
        // t, v, shift, c, shift, 1, a: shift is on only for c, giving "tvC1a", and the first click
        // closes the preview.
        for (int position : new int[] {T, V, SHIFT, C, SHIFT, ONE, A}) {
            key(position).performClick();
        }
        assertFalse(keyboard.preview.isShowing());
        assertEquals("tvC1a", field.getText().toString());
        // Turning shift on redraws the label as "A", while delete still removes one character.
        key(SHIFT).performClick();
        assertEquals("A", ((TextView) key(A)).getText().toString());
        key(DELETE).performClick();
        assertEquals("tvC1", field.getText().toString());

        now = SystemClock.uptimeMillis();
        // Holding delete for 600 ms, past the long-press time, clears the field.
        touch(DELETE, MotionEvent.ACTION_DOWN, now, now);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(DELETE, MotionEvent.ACTION_UP, now, now + 600);
        assertEquals("", field.getText().toString());
        // Done hides the keyboard.
        key(DONE).performClick();
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    @Test
    public void aLongPressNeedsFiveHundredMillisecondsAndFiresOnce() {
        KeyboardAdapter adapter = (KeyboardAdapter) grid.getAdapter();
        int[] longPresses = {0};
        // Swaps in a listener that only counts long presses, so nothing is typed in this test.
        adapter.keyPressListener = new KeyActionListener(keyboard) {
            @Override
            public void onKey(View view, int position, boolean longPress) {
                longPresses[0] += longPress ? 1 : 0;
            }
        };
        long now = SystemClock.uptimeMillis();
        // Released at 499 ms: no long press fires, even after the looper runs a further 600 ms.
        touch(DELETE, MotionEvent.ACTION_DOWN, now, now);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        touch(DELETE, MotionEvent.ACTION_MOVE, now, now + 499);
        touch(DELETE, MotionEvent.ACTION_UP, now, now + 499);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, longPresses[0]);

        now = SystemClock.uptimeMillis();
        // Held for 500 ms: one long press fires, and the later move and release add none.
        touch(DELETE, MotionEvent.ACTION_DOWN, now, now);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        touch(DELETE, MotionEvent.ACTION_MOVE, now, now + 700);
        touch(DELETE, MotionEvent.ACTION_UP, now, now + 800);
        assertEquals(1, longPresses[0]);

        now = SystemClock.uptimeMillis();
        // Moves stamped at 500 and 600 ms, then 600 ms of looper time: exactly one more long
        // press, for a total of two.
        touch(DELETE, MotionEvent.ACTION_DOWN, now, now);
        touch(DELETE, MotionEvent.ACTION_MOVE, now, now + 500);
        touch(DELETE, MotionEvent.ACTION_MOVE, now, now + 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(DELETE, MotionEvent.ACTION_UP, now, now + 700);
        assertEquals(2, longPresses[0]);
        // adapter.downTime is still above zero after the last release.
        assertTrue(adapter.downTime > 0);
    }
}

/*
 * Builds a MessageDialog and a CustomDialog with one labelled button each, and checks that the
 * button without text is hidden and that clicking the other calls its listener with the matching
 * DialogInterface button constant.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.sopcast.android.R;
import org.sopcast.android.SopCast;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    @Test
    public void aButtonWithoutTextIsHiddenAndAClickReachesItsListener() {
        SopCast activity = Robolectric.buildActivity(SopCast.class).setup().get();
        // One shared slot records the button each listener reports; an array lets the lambdas
        // write to it.
        int[] which = {0};
        MessageDialog.MessageDialogBuilder message = new MessageDialog.MessageDialogBuilder(activity);
        message.firstButtonText = "Yes";
        message.firstButtonListener = (dialog, button) -> which[0] = button;
        MessageDialog shown = message.create();
        // Only the first button got text, so the second one is gone.
        assertEquals(View.GONE, shown.findViewById(R.id.button2).getVisibility());
        shown.findViewById(R.id.button1).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);

        CustomDialog.CustomDialogBuilder custom = new CustomDialog.CustomDialogBuilder(activity);
        custom.scrollText = "Terms";
        custom.secondButtonText = "No";
        custom.secondButtonListener = (dialog, button) -> which[0] = button;
        CustomDialog other = custom.create();
        // Here only the second button has text; the scroll text appears in the text view, and a
        // click reports BUTTON_NEGATIVE.
        assertEquals(View.GONE, other.findViewById(R.id.button1).getVisibility());
        assertEquals("Terms", ((TextView) other.findViewById(R.id.text)).getText().toString());
        other.findViewById(R.id.button2).performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, which[0]);
    }
}

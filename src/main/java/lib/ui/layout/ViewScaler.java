/*
 * scale applies size to each chosen dimension of one view and, when asked, to every descendant
 * with the same flags; size takes one factor from the display metrics.
 */
package lib.ui.layout;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// Scales views laid out in pixels of a 1920x1080 design to this screen.
public class ViewScaler {
    public static final int designWidth = 1920;
    public static final int designHeight = 1080;

    /**
     * what: 1 scales the sizes, 2 the margins and paddings, 3 both;
     * how: 1 scales the text sizes too, 2 goes down into the children, 3 both.
     */
    public static void scale(View view, int what, int how) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only positive sizes scale: 0, MATCH_PARENT (-1) and WRAP_CONTENT (-2) stay as they are.
        if ((what & 1) != 0 && params != null) {
            params.width = params.width > 0 ? size(params.width) : params.width;
            params.height = params.height > 0 ? size(params.height) : params.height;
        }
        if ((what & 2) != 0) {
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
                m.setMargins(size(m.leftMargin), size(m.topMargin), size(m.rightMargin), size(m.bottomMargin));
            }
            // Padding scales for any view, even one without layout params.
            view.setPadding(size(view.getPaddingLeft()), size(view.getPaddingTop()), size(view.getPaddingRight()), size(view.getPaddingBottom()));
        }
        // The text size is read in pixels, cut to whole pixels, scaled, and set back in unit 0,
        // which is TypedValue.COMPLEX_UNIT_PX.
        if ((how & 1) != 0 && view instanceof TextView) {
            ((TextView) view).setTextSize(0, size((int) ((TextView) view).getTextSize()));
        }
        // Scaling multiplies what is already there, so calling scale twice on a view applies the
        // factor twice.
        if ((how & 2) != 0 && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), what, how);
            }
        }
    }

    // a design size on this screen
    public static int size(int designSize) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The smaller ratio fits both axes: on 1280x800, min(0.667, 0.741) is 0.667, so size(30)
        // gives 20.
        float factor = Math.min(metrics.widthPixels * 1.0F / designWidth, metrics.heightPixels * 1.0F / designHeight);
        return Math.round(designSize * factor);
    }

    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}

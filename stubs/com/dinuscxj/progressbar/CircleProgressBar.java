// Stand-in for a circular progress bar library that no registry serves: a plain ProgressBar.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

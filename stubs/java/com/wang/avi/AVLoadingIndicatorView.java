// Stand-in for AVLoadingIndicatorView (com.wang.avi:library), which is not served here. Only the members
// this app calls (the layout constructors; the app only shows and hides it with setVisibility). It is
// a plain indeterminate ProgressBar spinner, not the library's animated indicators; the library's layout
// attributes (indicatorName, indicatorColor) are ignored.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}

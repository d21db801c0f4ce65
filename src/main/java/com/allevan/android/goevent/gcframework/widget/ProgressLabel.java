/*
 * Lays out a platform ProgressBar and a TextView side by side, centred in a horizontal row.
 * Callers change the label through setText or style it through getTextView.
 */
package com.allevan.android.goevent.gcframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allevan.android.goevent.R;

/**
 * A spinning progress indicator with a label beside it.
 */
public class ProgressLabel extends LinearLayout {
    private TextView textView;

    public ProgressLabel(Context context) {
        // Delegates with null attrs, so both constructors build the same two children.
        this(context, null);
    }

    public ProgressLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        textView = new TextView(context);
        // Left padding of go_spacing keeps the label clear of the spinner; the other sides stay at
        // 0.
        textView.setPadding(getResources().getDimensionPixelSize(R.dimen.go_spacing), 0, 0, 0);
        addView(textView);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public TextView getTextView() {
        return textView;
    }
}

/*
 * Frame layout that switches between a centred ProgressLabel and whatever content children are
 * added to it. When no content child exists, it shows an empty view (an image above a title)
 * instead. The constructor adds the two fixed children and then applies the state, and every later
 * child addition and every setState call applies it again.
 */
package com.allevan.android.goevent.gcframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.goframework.manager.GOColorManager;
import com.allevan.android.goevent.goframework.manager.GOImageManager;

/**
 * Shows either a progress label (state 666) or its content (state 667); in the content state a
 * view without content shows its empty title and image instead.
 */
public class StatefulView extends FrameLayout {
    /**
     * Pass one of these to setState; any other value behaves like STATE_CONTENT.
     */
    public static final int STATE_PROGRESS = 666;
    public static final int STATE_CONTENT = 667;

    private ProgressLabel progressLabel;
    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyTitle;
    /**
     * Starts as STATE_CONTENT, so a new view with no children shows the empty view.
     */
    private int state = STATE_CONTENT;

    public StatefulView(Context context) {
        this(context, null);
    }

    public StatefulView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressLabel = new ProgressLabel(context);
        progressLabel.setId(R.id.stateful_view_progress);
        addView(progressLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        emptyImage = new ImageView(context);
        emptyImage.setId(R.id.stateful_view_empty_image);
        emptyTitle = new TextView(context);
        emptyTitle.setId(R.id.stateful_view_empty_title);
        emptyTitle.setGravity(Gravity.CENTER);
        // The title colour comes from the colour manager key text and is set once, at
        // construction.
        emptyTitle.setTextColor(GOColorManager.from(context).getColor("text"));
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.addView(emptyImage);
        emptyView.addView(emptyTitle);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        applyState();
    }

    public void setEmptyTitle(String title) {
        emptyTitle.setText(title);
    }

    /** Shows the design drawable {@code name} in the empty state. */
    public void setEmptyImageResource(String name) {
        emptyImage.setImageDrawable(GOImageManager.from(getContext()).getDesignDrawable(name));
    }

    public ProgressLabel getProgressLabel() {
        return progressLabel;
    }

    /**
     * Example: setState(STATE_PROGRESS) with one list child hides the list, shows the progress
     * label and keeps the empty view gone.
     */
    public void setState(int state) {
        this.state = state;
        applyState();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The null check skips this while the constructor adds progressLabel, before emptyView
        // exists, and the emptyView addition itself is also skipped. A child added later, for
        // example by XML inflation, is hidden or shown at once to match the state.
        if (emptyView != null && child != emptyView) {
            applyState();
        }
    }

    private void applyState() {
        boolean progress = state == STATE_PROGRESS;
        boolean hasContent = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any child other than the two fixed views counts as content, whatever its current
            // visibility.
            if (child != progressLabel && child != emptyView) {
                child.setVisibility(progress ? GONE : VISIBLE);
                hasContent = true;
            }
        }
        progressLabel.setVisibility(progress ? VISIBLE : GONE);
        // The empty view appears only in the content state when there are no content children, as
        // in a newly built view.
        emptyView.setVisibility(!progress && !hasContent ? VISIBLE : GONE);
    }
}

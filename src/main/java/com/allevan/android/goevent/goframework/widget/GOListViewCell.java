/*
 * Builds a vertical list row in code: a full-width divider, a bold section header hidden until
 * setHeader gives it text, and a vertically centred title. Colours come from GOColorManager by
 * name. The title keeps its default height and text size until setSize applies a CellSize.
 */
package com.allevan.android.goevent.goframework.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.goframework.manager.GOColorManager;

/**
 * A row of GO lists: a divider on top, an optional section header and a title.
 */
public class GOListViewCell extends LinearLayout {

    /**
     * ExtraSmall is the only size; it pairs a minimum row height with a title text size, both from
     * dimension resources.
     */
    public enum CellSize {
        ExtraSmall(R.dimen.go_list_cell_extra_small_height, R.dimen.go_list_cell_extra_small_text);

        final int heightRes;
        final int textSizeRes;

        CellSize(int heightRes, int textSizeRes) {
            this.heightRes = heightRes;
            this.textSizeRes = textSizeRes;
        }
    }

    private final View divider;
    private final TextView header;
    private final TextView title;

    public GOListViewCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        GOColorManager colors = GOColorManager.from(context);
        int spacing = getResources().getDimensionPixelSize(R.dimen.go_spacing);

        divider = new View(context);
        divider.setId(R.id.go_list_cell_divider);
        divider.setBackgroundColor(colors.getColor("list_cell_divider"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.go_list_cell_divider_height)));

        header = new TextView(context);
        header.setId(R.id.go_list_cell_header);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setTextColor(colors.getColor("list_cell_text"));
        // The bottom padding is half the spacing, so the header sits closer to the title than to
        // the divider.
        header.setPadding(spacing, spacing, spacing, spacing / 2);
        header.setVisibility(GONE);
        addView(header);

        title = new TextView(context);
        title.setId(R.id.go_list_cell_title);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(colors.getColor("list_cell_title"));
        title.setPadding(spacing, 0, spacing, 0);
        addView(title);
    }

    public void setSize(CellSize size) {
        // The minimum height goes on the title, so the divider and a shown header add to the row's
        // height.
        title.setMinHeight(getResources().getDimensionPixelSize(size.heightRes));
        // getDimension already returns device pixels, so the size is set in COMPLEX_UNIT_PX to
        // avoid scaling it twice.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(size.textSizeRes));
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows {@code text} as the section header above the title; null hides it. */
    public void setHeader(String text) {
        header.setText(text);
        // Only null hides the header; an empty string keeps it visible, with its padding.
        header.setVisibility(text != null ? VISIBLE : GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}

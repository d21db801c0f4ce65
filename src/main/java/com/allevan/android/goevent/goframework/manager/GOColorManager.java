package com.allevan.android.goevent.goframework.manager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ListView;

import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

/**
 * Colours of the app: colour resources looked up by name, and what is drawn from them.
 */
public class GOColorManager {
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] DEFAULT = {};

    private final Context context;

    private GOColorManager(Context context) {
        this.context = context;
    }

    public static GOColorManager from(Context context) {
        return new GOColorManager(context);
    }

    /** The colour resource named {@code name}, black when there is none. */
    public int getColor(String name) {
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return id != 0 ? ContextCompat.getColor(context, id) : Color.BLACK;
    }

    /** The colour {@code name} darkened by a fifth, as shown while pressed. */
    public int colorNameAsPressedColor(String name) {
        int color = getColor(name);
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5,
                Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }

    public ColorStateList getColorStateListWithPressedColor(String name) {
        return new ColorStateList(new int[][]{PRESSED, DEFAULT},
                new int[]{colorNameAsPressedColor(name), getColor(name)});
    }

    /** A rounded background in colour {@code name} that darkens while pressed. */
    public Drawable getButtonRoundedBackgroundDrawableAutoPressed(String name, @DimenRes int radius) {
        float cornerRadius = context.getResources().getDimension(radius);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(PRESSED, rounded(colorNameAsPressedColor(name), cornerRadius));
        drawable.addState(DEFAULT, rounded(getColor(name), cornerRadius));
        return drawable;
    }

    private static Drawable rounded(int color, float cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(cornerRadius);
        return shape;
    }

    /** Drops the list's own separators: GO list cells draw their divider themselves. */
    public void removeDefaultListSeparatorColor(ListView listView) {
        if (listView != null) {
            listView.setDivider(null);
            listView.setDividerHeight(0);
        }
    }
}

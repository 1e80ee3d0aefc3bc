/*
 * Round image button: an oval background tinted by a two-state colour list, normal and pressed,
 * which is rebuilt whenever either colour is set. The title becomes the content description.
 */
package com.obvofen.core.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    protected int mColorNormal;
    protected int mColorPressed;

    public FloatingActionButton(Context context) {
        super(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
        // 12 dp in pixels, e.g. 24 px at density 2.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setColorNormal(int color) {
        mColorNormal = color;
        updateBackground();
    }

    public void setColorPressed(int color) {
        mColorPressed = color;
        updateBackground();
    }

    protected void updateBackground() {
        // States are matched in order, so pressed is checked first and the empty state set catches
        // every other state.
        setBackgroundTintList(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{mColorPressed, mColorNormal}));
    }

    public void setIcon(int icon) {
        setImageResource(icon);
    }

    public void setTitle(String title) {
        setContentDescription(title);
    }
}

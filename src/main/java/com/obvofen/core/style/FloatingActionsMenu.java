/*
 * Vertical column with a main arrow button at the top that shows or hides the buttons added below
 * it. createButton has to run before addButton, because child 0 is taken as the main button and
 * only children from index 1 on are toggled.
 */
package com.obvofen.core.style;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvofen.R;

public class FloatingActionsMenu extends LinearLayout {

    protected FloatingActionButton mMainButton;
    protected boolean isExpanded;

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void createButton(Context context, int colorNormal, int colorPressed, int iconColor) {
        mMainButton = new FloatingActionButton(context);
        mMainButton.setColorNormal(colorNormal);
        mMainButton.setColorPressed(colorPressed);
        mMainButton.setIcon(R.drawable.ic_arrow_right);
        mMainButton.setColorFilter(iconColor);
        // 90 degrees while collapsed; the click handler turns it to 270 once expanded.
        mMainButton.setRotation(90);
        mMainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpanded = !isExpanded;
                mMainButton.setRotation(isExpanded ? 270 : 90);
                for (int i = 1; i < getChildCount(); i++) {
                    getChildAt(i).setVisibility(isExpanded ? VISIBLE : GONE);
                }
            }
        });
        addView(mMainButton);
    }

    public void addButton(FloatingActionButton button) {
        // Matches the current state, so a button added while the menu is expanded shows at once.
        button.setVisibility(isExpanded ? VISIBLE : GONE);
        addView(button);
    }
}

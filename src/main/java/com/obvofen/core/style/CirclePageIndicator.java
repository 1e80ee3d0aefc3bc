package com.obvofen.core.style;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The page indicator of the product screen; a VerticalViewPager2 is a ViewPager, so it is drawn
 * and followed as PageIndicator does.
 */
public class CirclePageIndicator extends PageIndicator {

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

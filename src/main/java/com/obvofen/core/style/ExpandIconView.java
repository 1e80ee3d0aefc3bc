/*
 * Arrow icon that starts rotated to 270 degrees and flips between two directions each time
 * switchState is called.
 */
package com.obvofen.core.style;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obvofen.R;

public class ExpandIconView extends ImageView {

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_arrow_right);
        setRotation(270);
    }

    public void switchState() {
        // 360 minus the current angle toggles between 270 and 90, so each call reverses the arrow.
        setRotation(360 - getRotation());
    }
}

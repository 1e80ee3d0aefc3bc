/*
 * Zoomable image: a ScaleGestureDetector and a GestureDetector both receive every touch. Pinches
 * and double taps go through zoom, which scales the view itself, and a confirmed single tap goes
 * to mDelegate.
 */
package com.obvofen.core.style;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that zooms with a pinch or a double tap (1x to 4x, around its centre) and tells its
 * delegate of a single tap.
 */
public class TouchImageViewTwo extends ImageView {

    protected TouchImageCallBack mDelegate;
    protected GestureDetector mGesture;
    protected ScaleGestureDetector mScaleGesture;

    public TouchImageViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleGesture = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The new scale is the current one times the pinch step, e.g. 2 × 1.1 =
                        // 2.2, and zoom then clamps it.
                        zoom(getScaleX() * detector.getScaleFactor());
                        return true;
                    }
                });
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is confirmed only once no second tap follows, so a double tap never
                // reaches the delegate.
                if (mDelegate != null) {
                    mDelegate.clickImage();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles: any zoom above 1 resets to 1, otherwise it goes to 2.
                zoom(getScaleX() > 1 ? 1 : 2);
                return true;
            }
        });
    }

    protected void zoom(float scale) {
        // Keeps the scale within 1 to 4, e.g. 5 becomes 4 and 0.5 becomes 1.
        scale = Math.max(1, Math.min(scale, 4));
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleGesture.onTouchEvent(event);
        mGesture.onTouchEvent(event);
        // Claiming every event keeps the rest of the gesture coming to this view, which both
        // detectors need.
        return true;
    }

    public void setDelegate(TouchImageCallBack delegate) {
        mDelegate = delegate;
    }
}

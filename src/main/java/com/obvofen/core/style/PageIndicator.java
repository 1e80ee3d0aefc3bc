/*
 * Draws one circle per page of the attached ViewPager, filling the current page's circle and
 * outlining the rest. setViewPager registers it as the pager's page listener, and each selected
 * page updates mCurrentPage and redraws; scroll callbacks are ignored. The fill colour and
 * orientation setters also force a redraw.
 */
package com.obvofen.core.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row (or, with LinearLayout.VERTICAL, a column) of circles, one a page of its pager, centred;
 * the current page's circle is filled. It follows the pager's page changes.
 */
public class PageIndicator extends View implements ViewPager.OnPageChangeListener {

    protected ViewPager mViewPager;
    protected int mCurrentPage;
    protected int mOrientation = LinearLayout.HORIZONTAL;
    protected Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaintStroke.setStyle(Paint.Style.STROKE);
    }

    public void setFillColor(int color) {
        mPaintFill.setColor(color);
        invalidate();
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        invalidate();
    }

    public void setViewPager(ViewPager view) {
        // Detaching from the previous pager stops that pager's page changes from moving this
        // indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        setCurrentItem(view.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        mCurrentPage = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with an adapter is attached.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        boolean horizontal = mOrientation == LinearLayout.HORIZONTAL;
        // 4 dp in pixels, e.g. 8 px at density 2.
        float radius = 4 * getResources().getDisplayMetrics().density;
        // Circles are 3 radii apart, the middle of the row on the middle of the view.
        float first = (horizontal ? getWidth() : getHeight()) / 2f - (count - 1) * 1.5f * radius;
        for (int i = 0; i < count; i++) {
            // E.g. 3 pages, width 300 px, radius 8 px: first = 150 − 2 × 1.5 × 8 = 126, so the
            // centres fall at 126, 150 and 174.
            float along = first + 3 * radius * i;
            canvas.drawCircle(horizontal ? along : getWidth() / 2f, horizontal ? getHeight() / 2f : along,
                    radius, i == mCurrentPage ? mPaintFill : mPaintStroke);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

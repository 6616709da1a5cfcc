package com.company.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Avatars in a row, each laid over the right part of the one before it. A child covers a third of
 * the previous child's width; later children are drawn on top. The row is as high as the tallest
 * child.
 */
public class PileLayout extends ViewGroup {
    private static final float OVERLAP = 1 / 3f;

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        int lastWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width += step(child);
            lastWidth = child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The last child shows whole, not just its step.
        if (lastWidth > 0) width += lastWidth - Math.round(lastWidth * (1 - OVERLAP));
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += step(child);
        }
    }

    /** How far the next child starts to the right of this one. */
    private static int step(View child) {
        return Math.round(child.getMeasuredWidth() * (1 - OVERLAP));
    }
}

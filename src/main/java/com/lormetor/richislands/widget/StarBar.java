package com.lormetor.richislands.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row showing a mark from 0 to 5: filled stars in orange, the rest in grey, a
 * part star filled in part. A touch sets the mark unless the bar is disabled. With integer marks
 * on, a mark is rounded up to whole stars, so touching a star selects it.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFB5600;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private float mStarMark;
    private boolean mIntegerMark;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntegerMark(boolean integerMark) {
        mIntegerMark = integerMark;
        setStarMark(mStarMark);
    }

    /** Sets the mark, kept between 0 and 5. */
    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        mStarMark = mIntegerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed size: stars of 20dp with 4dp between them.
        float density = getResources().getDisplayMetrics().density;
        int star = Math.round(20 * density);
        int width = STAR_COUNT * star + (STAR_COUNT - 1) * Math.round(4 * density)
                + getPaddingLeft() + getPaddingRight();
        int height = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Width of one star's slot; each star is centred in its slot. */
    private float slotWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = slotWidth();
        float innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(slot, innerHeight);
        if (size <= 0) return;
        float cy = getPaddingTop() + innerHeight / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2f;
            buildStar(cx, cy, size / 2f);
            mPaint.setColor(COLOR_EMPTY);
            canvas.drawPath(mStar, mPaint);
            float filled = Math.min(1, mStarMark - i);
            if (filled <= 0) continue;
            // Fill the left part of the star by the mark's fraction.
            int save = canvas.save();
            canvas.clipRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + size * filled, cy + size / 2f);
            mPaint.setColor(COLOR_FILLED);
            canvas.drawPath(mStar, mPaint);
            canvas.restoreToCount(save);
        }
    }

    /** A five-pointed star around (cx, cy), point up, with outer radius r. */
    private void buildStar(float cx, float cy, float r) {
        mStar.reset();
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) mStar.moveTo(x, y);
            else mStar.lineTo(x, y);
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float slot = slotWidth();
        if (slot <= 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                setStarMark((event.getX() - getPaddingLeft()) / slot);
                return true;
            default:
                return true;
        }
    }
}

package com.company.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.company.common.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Review pictures in a grid of three square columns. Unless show-all is on, at most nine are
 * shown and the ninth carries "+N" for the ones left out. A tap opens the full-size pictures at
 * that one.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private static final int MAX_SHOWN = 9;

    private boolean mIsShowAll;
    /** Gap between pictures, in px. */
    private int mSpacing;
    private List<String> mThumbs = new ArrayList<>();
    private ArrayList<String> mBigUrls = new ArrayList<>();
    private final Paint mMorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mVeilPaint = new Paint();

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(3);
        mMorePaint.setColor(Color.WHITE);
        mMorePaint.setTextAlign(Paint.Align.CENTER);
        mMorePaint.setTextSize(dp(18));
        mVeilPaint.setColor(0x88000000);
    }

    /** Whether more than nine pictures are all shown (true) or cut at nine (false). */
    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
        addImages();
    }

    /** Gap between pictures, in dp. */
    public void setSpacing(float spacing) {
        mSpacing = dp(spacing);
        requestLayout();
    }

    /**
     * thumbs are shown in the grid; bigUrls are opened on a tap, at the same index. A null or
     * empty bigUrls falls back to thumbs. A null thumbs clears the grid.
     */
    public void setUrlList(List<String> thumbs, List<String> bigUrls) {
        mThumbs = thumbs == null ? new ArrayList<>() : new ArrayList<>(thumbs);
        mBigUrls = new ArrayList<>(bigUrls == null || bigUrls.isEmpty() ? mThumbs : bigUrls);
        addImages();
    }

    /** One image view per shown picture, loaded with Glide. */
    private void addImages() {
        removeAllViews();
        for (int i = 0; i < shownCount(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFEEEEEE);
            final int index = i;
            image.setOnClickListener(v ->
                    PhotoViewActivity.gotoPhotoVIew(getContext(), mBigUrls, Math.min(index, mBigUrls.size() - 1)));
            addView(image);
            Glide.with(getContext()).load(mThumbs.get(i)).into(image);
        }
    }

    private int shownCount() {
        return mIsShowAll ? mThumbs.size() : Math.min(mThumbs.size(), MAX_SHOWN);
    }

    private int cellSize(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight() - mSpacing * (COLUMNS - 1);
        return Math.max(inner / COLUMNS, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing;
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int hidden = mThumbs.size() - getChildCount();
        if (hidden <= 0 || getChildCount() == 0) return;
        // A dark veil with "+N" over the last shown picture.
        View last = getChildAt(getChildCount() - 1);
        canvas.drawRect(last.getLeft(), last.getTop(), last.getRight(), last.getBottom(), mVeilPaint);
        float y = (last.getTop() + last.getBottom()) / 2f - (mMorePaint.descent() + mMorePaint.ascent()) / 2f;
        canvas.drawText("+" + hidden, (last.getLeft() + last.getRight()) / 2f, y, mMorePaint);
    }

    private int dp(float value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}

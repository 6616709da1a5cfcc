/*
 * Clips all drawing of the image, background included, to a rectangle with 6dp corners.
 * onSizeChanged rebuilds the path for each new size, and draw clips the canvas with it, so the
 * path is only correct once the view has been sized.
 */
package com.company.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners (6dp). The background is rounded the same way.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    private final Path mClip = new Path();
    private final float mRadius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp to px: at density 3 the radius is 18px.
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClip.reset();
        // For example, a 100×60 view gets the rectangle (0, 0, 100, 60) with 18px corners at
        // density 3.
        mClip.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        // Clipping in draw rather than onDraw also cuts the background.
        canvas.clipPath(mClip);
        super.draw(canvas);
        // Restores the canvas so the clip does not reach what is drawn after this view.
        canvas.restoreToCount(save);
    }
}

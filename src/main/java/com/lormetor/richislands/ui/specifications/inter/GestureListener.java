/*
 * Adapter that forwards a GestureDetector's tap results to a ViewClickListener: a confirmed single
 * tap becomes onSingleClick and a double tap becomes onDoubleClick. Every other gesture callback
 * is ignored and reports the event as not consumed.
 */
package com.lormetor.richislands.ui.specifications.inter;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    private ViewClickListener mClickListener;

    public GestureListener(ViewClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Returning false reports the down event as not handled; every method here returns false or
     * nothing.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * 单击抬起事件(可判定是否为双击事件)
     *
     * @param e 按下事件
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // GestureDetector calls this only once the double-tap timeout passes without a second tap,
        // so a double tap produces onDoubleClick alone, not a single click as well.
        if (mClickListener != null) {
            mClickListener.onSingleClick();
        }
        return false;
    }

    /**
     * 双击抬起事件
     *
     * @param e 按下事件
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (mClickListener != null) {
            mClickListener.onDoubleClick();
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}

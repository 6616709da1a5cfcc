/*
 * Chronometer that only changes how window visibility changes are handled; the three constructors
 * pass their arguments unchanged to the platform ones.
 */
package com.lormetor.richislands.huanxin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {
    public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context) {
        super(context);
    }

    // Always report the window as visible so the chronometer keeps ticking
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // VISIBLE is passed whatever value arrives, so the base class never sees INVISIBLE or GONE
        // and does not pause its updates.
        super.onWindowVisibilityChanged(VISIBLE);
    }
}

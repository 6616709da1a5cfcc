// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the classic text-and-arrow
// load-more footer. It is created and kept by the layout but never drawn.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends View implements RefreshFooter {
    private float drawableSizeDp;

    public ClassicsFooter(Context context) {
        super(context);
    }

    /** Size of the arrow and progress drawables, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        drawableSizeDp = size;
        return this;
    }
}

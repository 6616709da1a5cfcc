// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.header): the Material spinner
// header. It is created and kept by the layout but never drawn.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
    }
}

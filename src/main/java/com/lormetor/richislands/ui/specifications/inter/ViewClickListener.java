package com.lormetor.richislands.ui.specifications.inter;

/**
 * 手势事件监听
 */

public interface ViewClickListener {

    /**
     * 单击事件
     */
    void onSingleClick();

    /**
     * 双击事件
     */
    void onDoubleClick();
}

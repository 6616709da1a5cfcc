/*
 * Callback that receives a selected specification string and its parameter string.
 */
package com.lormetor.richislands.ui.specifications.inter;

public interface OnSlectSpecFreeListener {
    void onSlectedToFreeGet(String specString, String pamString);
}

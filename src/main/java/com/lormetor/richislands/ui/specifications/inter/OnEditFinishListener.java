/*
 * Callback that receives the edited price, stock and collage price as text.
 */
package com.lormetor.richislands.ui.specifications.inter;

public interface OnEditFinishListener {
    void onEditFinish(String price, String stock, String collagePrice);
}

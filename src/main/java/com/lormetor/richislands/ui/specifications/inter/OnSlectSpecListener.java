/*
 * Callback with two outcomes for a selected specification and parameter string.
 */
package com.lormetor.richislands.ui.specifications.inter;

public interface OnSlectSpecListener {
    void onSlectedToShoppingCar(String specString, String pamString);

    void onSlectedToPay(String specString, String pamString);
}

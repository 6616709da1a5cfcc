package com.lormetor.richislands.ui.specifications.inter;

/**
 * Called after the spec-type sheet has already been dismissed.
 */
public interface OnSelectSpecTypeListener {

    /**
     * @param type nothing, color, size or colorAndSize
     */
    void onSelect(String type);
}

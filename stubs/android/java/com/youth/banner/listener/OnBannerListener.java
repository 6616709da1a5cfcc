// Stand-in for Banner 1.4 (com.youth.banner): the page tap callback. Holds only what the project calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index of the tapped picture in the list given to setImages. */
    void OnBannerClick(int position);
}

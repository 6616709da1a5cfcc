// Stand-in for PhotoView (com.github.chrisbanes.photoview): the tap callback. Holds only what the
// project calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are where the picture was tapped, from 0 to 1 across its width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}

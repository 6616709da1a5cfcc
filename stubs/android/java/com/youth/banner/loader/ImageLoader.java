// Stand-in for Banner 1.4 (com.youth.banner): what builds and fills each page. Holds only what the
// project calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** The view of one page; a plain ImageView unless overridden. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /** Loads one entry of the list given to setImages into its page. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

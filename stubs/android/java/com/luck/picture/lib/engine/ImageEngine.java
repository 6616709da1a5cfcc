// Stand-in for PictureSelector 2.x (com.luck.picture.lib): how the gallery loads its thumbnails.
// Holds only what the project's GlideEngine implements.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}

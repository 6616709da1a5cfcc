// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the kinds of media the gallery offers.
// Holds only what the project calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}

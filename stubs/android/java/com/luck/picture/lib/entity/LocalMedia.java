// Stand-in for PictureSelector 2.x (com.luck.picture.lib): one picked file. Holds only what the
// project calls.
package com.luck.picture.lib.entity;

/**
 * A file handed back by the stand-in gallery. It neither crops, compresses nor copies, so the cut,
 * compressed and Android Q copy paths are null and both the path and the real path are the file's
 * absolute path.
 */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return path;
    }

    public String getCompressPath() {
        return null;
    }

    public String getCutPath() {
        return null;
    }

    public String getAndroidQToPath() {
        return null;
    }
}

// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the selection modes. Holds only what the
// project calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** One picture at most. */
    public static final int SINGLE = 1;
    /** Up to maxSelectNum pictures. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}

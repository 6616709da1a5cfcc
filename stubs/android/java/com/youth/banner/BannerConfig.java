// Stand-in for Banner 1.4 (com.youth.banner): the style and gravity constants. Holds only what the
// project calls.
package com.youth.banner;

public final class BannerConfig {
    /** A row of dots, one per page, the current one brighter. */
    public static final int CIRCLE_INDICATOR = 1;
    /** The indicator centred at the bottom. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}

package com.youth.banner;

/**
 * Stand-in for the Banner library (com.youth.banner, 1.4 API), which no registry serves:
 * the setting values callers pass to {@link Banner}.
 */
public class BannerConfig {
    /** Indicator dots centred under the pages. */
    public static final int CENTER = 6;
}

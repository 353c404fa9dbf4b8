// Stand-in for Flurry Analytics' FlurryPerformance: the performance-metrics flag the app passes.
package com.flurry.android;

public final class FlurryPerformance {
    public static final int NONE = 0;

    private FlurryPerformance() {
    }
}

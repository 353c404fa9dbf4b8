// Stand-in for Facebook Audience Network's AdSize (width -1 fills the parent; heights in dp).
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private AdSize(int width, int height) {
    }
}

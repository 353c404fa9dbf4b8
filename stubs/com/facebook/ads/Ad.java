// Stand-in for Facebook Audience Network's Ad: the ad object each listener callback names.
package com.facebook.ads;

public interface Ad {
}

/*
 * Stand-in for the ad SDK, which no registry here serves: only the members this app calls. Ads
 * are a service that is not rebuilt here; banners stay empty and no interstitial ever loads, as
 * with no network.
 */
package com.facebook.ads;

public interface Ad {
}

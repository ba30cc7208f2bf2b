/*
 * Stand-in for the ad SDK, which no registry here serves: only the members this app calls. Ads
 * are a service that is not rebuilt here; banners stay empty and no interstitial ever loads, as
 * with no network.
 */
package com.facebook.ads;

import android.content.Context;

/** An interstitial that never loads, so isAdLoaded() is always false. */
public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}

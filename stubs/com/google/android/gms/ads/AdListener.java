// Stand-in for the ad service's AdListener (stubs/, see README): no ad network is rebuilt here.
package com.google.android.gms.ads;

/** Ad events; each callback does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

// Stand-in for the ad service's AdRequest (stubs/, see README): no ad network is rebuilt here.
package com.google.android.gms.ads;

/** A request for an ad; nothing is sent anywhere. */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

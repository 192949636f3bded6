// Stand-in for the Kuaishou ad SDK's interstitial ad; this program loads no ads.
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
    }
}

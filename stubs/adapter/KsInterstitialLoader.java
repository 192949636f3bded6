// Stand-in for the ad glue's Kuaishou interstitial ad loader; this program loads no ads.
package adapter;

import com.kwad.sdk.api.KsInterstitialAd;

public class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
}

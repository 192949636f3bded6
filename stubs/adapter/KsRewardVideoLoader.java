// Stand-in for the ad glue's Kuaishou reward video ad loader; this program loads no ads.
package adapter;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KsRewardVideoLoader {
    public KsRewardVideoAd rewardVideoAd;
}

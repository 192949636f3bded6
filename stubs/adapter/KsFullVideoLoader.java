// Stand-in for the ad glue's Kuaishou full-screen video ad loader; this program loads no ads.
package adapter;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class KsFullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}

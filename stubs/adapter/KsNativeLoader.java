// Stand-in for the ad glue's Kuaishou native ad loader; this program loads no ads.
package adapter;

import com.kwad.sdk.api.KsNativeAd;

public class KsNativeLoader {
    public KsNativeAd nativeAd;
}

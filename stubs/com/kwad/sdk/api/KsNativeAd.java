// Stand-in for the Kuaishou ad SDK's native ad; this program loads no ads.
package com.kwad.sdk.api;

public interface KsNativeAd {
    void setVideoPlayListener(VideoPlayListener listener);

    interface VideoPlayListener {
    }
}

// Stand-in for the ad glue's splash ad loader; this program shows no splash ad.
package app.splash;

import android.widget.FrameLayout;

import app.ads.AdCallbackHolder;

import stark.common.core.splash.ADBaseSplashActivity;

public interface SplashAdLoader {
    void showSplash(ADBaseSplashActivity activity, FrameLayout container, String adId, AdCallbackHolder holder);

    boolean isAdReady();
}

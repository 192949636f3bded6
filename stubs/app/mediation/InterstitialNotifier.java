// Stand-in for the ad glue's notifier of ad clicks and shows; this program shows no ads.
package app.mediation;

public interface InterstitialNotifier {
    void notifyOnClickAd();

    void notifyOnShowAd();
}

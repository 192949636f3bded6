// Stand-in for the ad glue's ad status listener; this program loads no ads.
package app.status;

public interface AdStatusListener {
    void onADStatusChanged();
}

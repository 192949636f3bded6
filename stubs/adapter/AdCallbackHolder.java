// Stand-in for the ad glue's pending ad callback; this program loads no ads.
package adapter;

public interface AdCallbackHolder {
    void notifyCallback();
}

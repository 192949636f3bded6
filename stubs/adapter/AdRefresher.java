// Stand-in for the ad glue's ad refresher; this program loads no ads.
package adapter;

public interface AdRefresher {
    void refresh();
}

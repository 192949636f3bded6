// Stand-in for the album picker library's media selection listener that the ad glue names.
package app.handler;

public interface AdEventHandler {
    void onMediaSelected(int position, Object item);
}

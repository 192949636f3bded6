// Stand-in for the album picker library's media selection listener.
package app.handler;

public interface MediaSelectListener {
    void onMediaSelected(int position, Object item);
}

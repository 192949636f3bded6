// Stand-in for okhttp's internal WebSocket session that the unreached WebSocket role of ActionCallback drives; it opens no socket.
package app.callback;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Response;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.ws.RealWebSocket;

public class SocketSession {
    public final Listener listener;

    public SocketSession(Listener listener) {
        this.listener = listener;
    }

    /**
     * Refuses any answer but 101 Switching Protocols.
     */
    public void checkResponse(Response response, Exchange exchange) throws IOException {
        if (response.code() != 101) {
            throw new ProtocolException("Expected HTTP 101 response but was '" + response.code() + " " + response.message() + "'");
        }
    }

    public void initReaderAndWriter(String name, RealWebSocket.Streams streams) throws IOException {
    }

    public void loopReader() throws IOException {
    }

    public void failWebSocket(Exception e, Response response) {
        listener.onFailure(this, e, response);
    }

    public interface Listener {
        void onOpen(SocketSession session, Response response);

        void onFailure(SocketSession session, Exception e, Response response);
    }
}

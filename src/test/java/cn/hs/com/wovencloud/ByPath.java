package cn.hs.com.wovencloud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The app's server answering by path (screens send several calls in no fixed order); other paths get {@code otherwise}. */
public class ByPath extends Dispatcher {

    private final Map<String, String> bodies = new LinkedHashMap<>();
    private final String otherwise;

    public ByPath(String otherwise) {
        this.otherwise = otherwise;
    }

    /** Answers requests whose path ends with "/" + path with the JSON body. */
    public ByPath answer(String path, String body) {
        bodies.put("/" + path, body);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        for (Map.Entry<String, String> entry : bodies.entrySet()) {
            if (path.endsWith(entry.getKey())) {
                return new MockResponse().setBody(entry.getValue());
            }
        }
        return new MockResponse().setBody(otherwise);
    }

    /** The first request (in arrival order) to the path, waiting for it up to ~5 s while the main looper runs; null if none. */
    public static RecordedRequest take(MockWebServer server, String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            RecordedRequest request = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().endsWith("/" + path)) {
                return request;
            }
        }
        return null;
    }
}

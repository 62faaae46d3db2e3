package cn.hs.com.wovencloud;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The app's server answering by path: each ApiManager path gets its body; any other path gets an empty success. */
public class PathDispatcher extends Dispatcher {

    private final Map<String, String> bodies = new LinkedHashMap<>();
    private final Map<String, String> received = new java.util.concurrent.ConcurrentHashMap<>();

    public static PathDispatcher on(okhttp3.mockwebserver.MockWebServer server) {
        PathDispatcher dispatcher = new PathDispatcher();
        server.setDispatcher(dispatcher);
        return dispatcher;
    }

    /** Answers the path (an ApiManager getter's value) with {"returnState":1,"returnData":data}. */
    public PathDispatcher answer(String path, String data) {
        bodies.put("/" + path, "{\"returnState\":1,\"returnData\":" + data + "}");
        return this;
    }

    /** The body of the last request to the path (form-encoded), or null when none came. */
    public String received(String path) {
        return received.get(path);
    }

    /** Lets the main looper and the network run until a request to the path came, or ~5 s pass. */
    public String await(String path) throws InterruptedException {
        return await(path, 5000);
    }

    /** The same with a shorter wait, for a request that must not come (it would leave on the tap itself). */
    public String await(String path, long millis) throws InterruptedException {
        for (long i = 0; i < millis / 50 && received(path) == null; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 10; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        return received(path);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        received.put(path.substring(path.lastIndexOf('/') + 1), request.getBody().readUtf8());
        for (Map.Entry<String, String> entry : bodies.entrySet()) {
            if (path.endsWith(entry.getKey())) {
                return new MockResponse().setBody(entry.getValue());
            }
        }
        return new MockResponse().setBody("{\"returnState\":1,\"returnData\":{}}");
    }
}

package cn.hs.com.wovencloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's server answering by path, for screens that send several calls at once (in no fixed order):
 * ServerRoutes.routes(server).on(ApiManager.getInstance().getXUrl(), "{...}"). Other calls get returnState 1, no data.
 * body(apiPath) gives what the last call to apiPath sent (null if none came).
 */
public class ServerRoutes extends Dispatcher {

    private final Map<String, String> bodies = new LinkedHashMap<>();
    private final List<String[]> received = new ArrayList<>();

    public static ServerRoutes routes(MockWebServer server) {
        ServerRoutes routes = new ServerRoutes();
        server.setDispatcher(routes);
        return routes;
    }

    public ServerRoutes on(String apiPath, String body) {
        bodies.put(apiPath, body);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        synchronized (received) {
            received.add(new String[]{path, request.getBody().clone().readUtf8()});
        }
        for (Map.Entry<String, String> e : bodies.entrySet()) {
            if (path.endsWith("/" + e.getKey())) {
                return new MockResponse().setBody(e.getValue());
            }
        }
        return new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"\"}");
    }

    public String body(String apiPath) {
        String found = null;
        synchronized (received) {
            for (String[] r : received) {
                if (r[0].endsWith("/" + apiPath)) {
                    found = r[1];
                }
            }
        }
        return found;
    }
}

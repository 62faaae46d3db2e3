package cn.hs.com.wovencloud.ui.purchaser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's server for the purchaser job tests: answers each call by the last part of its path
 * ({"returnState":1,"returnData":...}, an empty list when the test gave nothing) and keeps every form it got.
 */
public class ServerAnswers extends Dispatcher {

    private final Map<String, String> answers = new HashMap<>();
    private final List<String> paths = new ArrayList<>();
    private final List<Map<String, String>> forms = new ArrayList<>();

    public static ServerAnswers on(MockWebServer server) {
        ServerAnswers answers = new ServerAnswers();
        server.setDispatcher(answers);
        return answers;
    }

    /** returnData of the call whose path ends with name. */
    public ServerAnswers answer(String name, String returnData) {
        answers.put(name, "{\"returnState\":1,\"returnData\":" + returnData + "}");
        return this;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        String query = "";
        if (path.contains("?")) {
            query = path.substring(path.indexOf('?') + 1);
            path = path.substring(0, path.indexOf('?'));
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        paths.add(name);
        forms.add(parse(query + "&" + request.getBody().readUtf8()));
        String body = answers.get(name);
        return new MockResponse().setBody(body != null ? body : "{\"returnState\":1,\"returnData\":[]}");
    }

    /** Lets the main looper and the network run for ~0.5 s (where no call is expected). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The form of the last call to name, or null when the app never called it. */
    public synchronized Map<String, String> form(String name) {
        for (int i = paths.size() - 1; i >= 0; i--) {
            if (paths.get(i).equals(name)) {
                return forms.get(i);
            }
        }
        return null;
    }

    public synchronized int count(String name) {
        int n = 0;
        for (String p : paths) {
            if (p.equals(name)) {
                n++;
            }
        }
        return n;
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }
}

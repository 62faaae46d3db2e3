/*
 * Acts as both a JUnit rule and the MockWebServer's dispatcher: the rule wraps each test with a
 * fresh server, a reset pay tab and an optional login, and dispatch answers and records every
 * request while holding the object's lock. Tests set answers with answer, respond and otherwise,
 * drive screens with open and tap, and then poll with await, waitFor, take or waitForRequests.
 * Each poll idles the main looper between short sleeps so that network callbacks posted back to it
 * get to run. The lists paths, queries and received grow in step, one entry per request, which
 * lets last() find one index that is valid in all three.
 */
package cn.hs.com.wovencloud;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the device and the server give the app, and Robolectric doesn't: a signed package, the app's server (a
 * MockWebServer on this machine, set through the api.base.url setting), a login, and time for the network.
 * <p>
 * As a rule ({@code @Rule public final TestHost host = new TestHost("7", "9");}) it starts the server before each test,
 * logs in through LoginActivity (when a login is given) and shuts the server down after. The server answers each call by its path (an
 * ApiManager getter's value): answer() gives returnData, respond() a whole body; responses queued with
 * server().enqueue() come next, in order; any other call gets otherwise() ({"returnState":1,"returnData":[]} unless
 * changed), or a 600×600 picture where its path ends in .png. Every call is kept: received(), form(), count(), await() and take() look at them by path.
 */
public class TestHost extends QueueDispatcher implements TestRule {

    /** What the server answers for a picture's address (a path ending in .png) that has no other answer: a 600×600 PNG. */
    private static final byte[] PICTURE = picture();

    /**
     * When userId is null the rule does not log in before the test.
     */
    private final String userId;
    private final String sellerId;
    /**
     * Insertion order decides which answer wins when two suffixes both match a path; giving a path
     * again replaces its body but keeps its first position.
     */
    private final Map<String, String> bodies = new LinkedHashMap<>();
    /**
     * Index i in paths, queries and received always refers to the same request.
     */
    private final List<String> paths = new ArrayList<>();
    private final List<String> queries = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private String otherwise = "{\"returnState\":1,\"returnData\":[]}";
    /**
     * Set anew in apply for each test; it is null before the rule has run.
     */
    private MockWebServer server;

    /** A host with no login stored. */
    public TestHost() {
        this(null, null);
    }

    /** A host that logs in first (see {@link #loggedIn(String, String)}). */
    public TestHost(String userId, String sellerId) {
        this.userId = userId;
        this.sellerId = sellerId;
    }

    @Override
    public Statement apply(final Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                server = startServer();
                server.setDispatcher(TestHost.this);
                Core.payTabIndex = -1; // each test is a new start of the app, whose side an earlier test may have switched
                if (userId != null) {
                    // The login runs on a server of its own (see loggedIn), so this test's server
                    // starts with no login request recorded.
                    loggedIn(userId, sellerId);
                }
                try {
                    base.evaluate();
                } finally {
                    // calls still in flight answer within this test, not in the next one's setup
                    for (int i = 0; i < 100 && com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0; i++) {
                        ShadowLooper.idleMainLooper();
                        Thread.sleep(20);
                    }
                    ShadowLooper.idleMainLooper(); // runs ButterKnife's posted re-enable of clicks after a last tap
                    // Sits in finally, so the server is shut down and the address property cleared
                    // even when the test fails.
                    stopServer(server);
                }
            }
        };
    }

    public MockWebServer server() {
        return server;
    }

    /** Answers the path with {"returnState":1,"returnData":data}. */
    public TestHost answer(String path, String data) {
        // data is spliced in raw, so it must be JSON text: answer("x", "[]") gives
        // {"returnState":1,"returnData":[]}, and a string needs its own quotes.
        return respond(path, "{\"returnState\":1,\"returnData\":" + data + "}");
    }

    /** Answers requests whose path ends with "/" + path with the whole JSON body. */
    public synchronized TestHost respond(String path, String body) {
        // Stored with a leading slash, so "list" matches "/api/list" but not "/api/checklist".
        bodies.put("/" + path, body);
        return this;
    }

    /** The body for calls that have no answer of their own and no queued response. */
    public synchronized TestHost otherwise(String body) {
        otherwise = body;
        return this;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        String path = request.getPath();
        String query = "";
        // Splits at the first '?': "/a/b?x=1" gives the path "/a/b" and the query "x=1".
        int mark = path.indexOf('?');
        if (mark >= 0) {
            query = path.substring(mark + 1);
            path = path.substring(0, mark);
        }
        paths.add(path);
        queries.add(query);
        // Reads a clone, so the body kept in the RecordedRequest for takeRequest is not consumed.
        received.add(request.getBody().clone().readUtf8());
        // Precedence is fixed: answers from respond, then queued responses, then the picture for
        // .png paths, then the otherwise body.
        for (Map.Entry<String, String> entry : bodies.entrySet()) {
            if (path.endsWith(entry.getKey())) {
                return new MockResponse().setBody(entry.getValue());
            }
        }
        if (!responseQueue.isEmpty()) {
            // responseQueue is the queue inherited from QueueDispatcher, filled by
            // server().enqueue(); take() returns at once here because the queue was just seen to
            // be non-empty.
            return responseQueue.take();
        }
        if (path.endsWith(".png")) {
            return new MockResponse().setBody(new okio.Buffer().write(PICTURE));
        }
        return new MockResponse().setBody(otherwise);
    }

    /**
     * Scans from the end, so the most recent request to the path wins; it uses the same "/" + path
     * suffix rule as respond.
     */
    private int last(String path) {
        for (int i = paths.size() - 1; i >= 0; i--) {
            if (paths.get(i).endsWith("/" + path)) {
                return i;
            }
        }
        return -1;
    }

    /** The body of the last request to the path (form-encoded), or null when none came. */
    public synchronized String received(String path) {
        int i = last(path);
        return i < 0 ? null : received.get(i);
    }

    /** The form (query and body) of the last request to the path, or null when none came. */
    public synchronized Map<String, String> form(String path) {
        int i = last(path);
        // Query and body are joined with "&", and an empty side leaves an empty pair that parse
        // skips: query "" and body "a=1" give {a=1}. A key found in both keeps the body's value,
        // which is put later.
        return i < 0 ? null : parse(queries.get(i) + "&" + received.get(i));
    }

    /**
     * Counts at once without waiting, using the same suffix rule as last().
     */
    public synchronized int count(String path) {
        int n = 0;
        for (String p : paths) {
            if (p.endsWith("/" + path)) {
                n++;
            }
        }
        return n;
    }

    /** Lets the main looper and the network run until a request to the path came, or ~5 s pass. */
    public String await(String path) throws InterruptedException {
        return await(path, 5000);
    }

    /** The same with a shorter wait, for a request that must not come (it would leave on the tap itself). */
    public String await(String path, long millis) throws InterruptedException {
        // millis / 50 rounds of 50 ms each: the default 5000 gives 100 rounds, and a wait that
        // ends early stops as soon as a request to the path is recorded.
        for (long i = 0; i < millis / 50 && received(path) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // These ten rounds of about 30 ms always run, so the app can also handle the response to a
        // request that did come.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        return received(path);
    }

    /** Lets the main looper and the network run until n requests to the path came, or ~3 s pass. */
    public void waitFor(String path, int n) throws InterruptedException {
        // 100 rounds of about 30 ms, so roughly three seconds at most.
        for (int i = 0; i < 100 && count(path) < n; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The next request (in arrival order) to the path, waiting for it up to ~5 s while the main looper runs; null if none. */
    public RecordedRequest take(String path) throws InterruptedException {
        // takeRequest removes requests from the server's own queue, so requests to other paths
        // taken while waiting are not seen by later take calls; received() and form() still have
        // them.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            RecordedRequest request = server.takeRequest(50, TimeUnit.MILLISECONDS);
            // Matched against the full request path, query string included.
            if (request != null && request.getPath().endsWith("/" + path)) {
                return request;
            }
        }
        return null;
    }

    /** Lets the main looper and the network run until the server has had n requests, or ~5 s pass. */
    public void waitForRequests(int n) throws InterruptedException {
        waitForRequests(server, n);
    }

    /** The login screen reads the app's signature. */
    public static void signThePackage() {
        // The internal mutable package info is what the shadow PackageManager hands back, so
        // signatures set on it are the ones the app reads.
        PackageInfo info = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature("0123456789abcdef")};
    }

    /** Starts the app's server on this machine and points ApiManager.url at it. Shut it down after the test. */
    public static MockWebServer startServer() throws IOException {
        MockWebServer server = new MockWebServer();
        // start() binds the server to a free local port, which url("/") below reports.
        server.start();
        // The address ends with "/" because it is built from url("/").
        System.setProperty(ApiManager.BASE_URL_KEY, server.url("/").toString());
        // init follows the property change; stopServer and the finally block in loggedIn pair a
        // property change with init in the same way.
        ApiManager.getInstance().init();
        return server;
    }

    public static void stopServer(MockWebServer server) throws IOException {
        server.shutdown();
        // Only the property is cleared here; ApiManager is not initialised again.
        System.clearProperty(ApiManager.BASE_URL_KEY);
    }

    /**
     * Logs in as a user does: account and password typed into LoginActivity, the app's server answering the login
     * (on its own MockWebServer, so the test's server sees no request of it). Returns the home Intent the login starts.
     */
    public static Intent loggedIn(String userId, String sellerId) {
        // A verified company, authStatus "1".
        return loggedIn(userId, sellerId, "1");
    }

    /** The same for a company whose verification the login answers with authStatus ("1" verified). */
    public static Intent loggedIn(String userId, String sellerId, String authStatus) {
        // Clears every stored preference so the login starts from nothing, which also drops any
        // value a test stored before calling this.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).clear();
        // Kept so the finally block can put back the test server's address, which startServer
        // below overwrites.
        String testServer = System.getProperty(ApiManager.BASE_URL_KEY);
        try {
            MockWebServer loginServer = startServer();
            // A single queued response, so only the first request to this server gets the login
            // body; the ids are spliced into the JSON without escaping, so they must contain no
            // quotes.
            loginServer.enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"user_id\":\"" + userId
                    + "\",\"seller_id\":\"" + sellerId + "\",\"user_alias_name\":\"张三\",\"auth_status\":\"" + authStatus + "\",\"seller_info\":{\"seller_id\":\""
                    + sellerId + "\"}}}"));
            LoginActivity login = open(LoginActivity.class, new Intent());
            EditText account = (EditText) login.findViewById(R.id.etAccount);
            // Tapped before typing so each field gets focus and the tap checks that it is shown.
            tap(account);
            account.setText("13800000000");
            EditText password = (EditText) login.findViewById(R.id.etPassword);
            tap(password);
            password.setText("abc123");
            password.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's done key, which no click throttle drops
            // Polls up to about five seconds for the login screen to start the next screen.
            Intent home = waitForStartedActivity(login);
            if (home == null) {
                throw new AssertionError("the login did not open a home screen");
            }
            loginServer.shutdown();
            ShadowDialog.reset(); // the login's loading dialog is not the next screen's
            return home;
        } catch (IOException | InterruptedException e) {
            // Checked exceptions become an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        } finally {
            // Restores the property as it was, removed when there was none and otherwise the
            // earlier address, before ApiManager is initialised again.
            if (testServer == null) {
                System.clearProperty(ApiManager.BASE_URL_KEY);
            } else {
                System.setProperty(ApiManager.BASE_URL_KEY, testServer);
            }
            ApiManager.getInstance().init();
        }
    }

    /** Opens a screen as the app does once the launcher has run. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Signs the package on every open, since the login screen reads the signature.
        signThePackage();
        // Every opened screen starts with Core.currentTab set to 0.
        Core.currentTab = 0;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Taps the view as a user does: the screen is laid out, scrolled to the view as a user would scroll, and the tap
     * fails when the view is not shown, has no size, is an image control that shows no picture (no drawable and no
     * background), or lies outside what its window shows. A view that takes focus in touch mode gets it, as under a
     * finger. A row of a list view is tapped as the list's item.
     */
    public static void tap(View view) {
        // Idles first so pending layout and posted work are done before the view's size and place
        // are checked.
        ShadowLooper.idleMainLooper();
        // The true argument asks for an immediate scroll, so the view's position is final before
        // it is checked.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect seen = new Rect();
        // Only used in the failure message: the id's resource entry name, such as "etAccount", or
        // toString() for a view without an id.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        boolean blank = view instanceof ImageView && ((ImageView) view).getDrawable() == null && view.getBackground() == null;
        // getGlobalVisibleRect returns false when no part of the view shows in its window, and
        // fills seen with the visible part for the message.
        if (blank || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(seen)) {
            throw new AssertionError("a user can't tap " + name + ": shown " + view.isShown() + ", "
                    + view.getWidth() + "x" + view.getHeight() + " px, on screen " + seen.toShortString()
                    + (blank ? ", no picture" : ""));
        }
        // A row of an AdapterView is clicked through the list, so the list's item listener gets
        // the row's position and id.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            if (view.isFocusableInTouchMode() && !view.isFocused()) {
                view.requestFocus(); // a finger gives focus to a view that takes it in touch mode
            }
            view.performClick();
        }
        // Idles again so the work the click posted runs before the caller checks its effects.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper and the network run until the activity starts another one, or ~5 s pass. */
    public static Intent waitForStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity consumes the intent it returns, so a later call sees the
            // start after it.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Lets the main looper and the network run until the server has had n requests, or ~5 s pass. */
    public static void waitForRequests(MockWebServer server, int n) throws InterruptedException {
        // getRequestCount counts every request the server has had since it started, whatever its
        // path, so n is a total rather than a number of new requests.
        for (int i = 0; i < 100 && server.getRequestCount() < n; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // About 200 ms more, so the responses to the counted requests are handled as well.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Lets the main looper and the network run for ~0.5 s (where no call is expected). */
    public static void settle() throws InterruptedException {
        // Always about half a second; it returns no result and never checks whether a call came.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * Built once, when the class loads, and the same bytes are served for every picture request.
     */
    private static byte[] picture() {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(600, 600, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF6A8CAF);
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            // Skips pairs with no '=' and pairs with an empty name, such as the empty pair left by
            // a leading "&".
            if (eq <= 0) {
                continue;
            }
            try {
                // A later duplicate key replaces an earlier one: "a=1&a=2" gives {a=2}.
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Every Java platform supports UTF-8, so this only wraps the checked exception.
                throw new IllegalStateException(e);
            }
        }
        return form;
    }
}

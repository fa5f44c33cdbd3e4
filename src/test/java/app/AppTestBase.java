package app;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import org.robolectric.RuntimeEnvironment;

import app.standin.DlmsServer;

import com.jalvera.dlms.db.DLMSDb;
import com.jalvera.dlms.ui.MainActivity;
import com.jalvera.dlms.vo.Area;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app as a user meets it: a fresh stand-in server, the app pointed at it, MainActivity started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Classes holding the app's process-wide singletons, cleared between tests (Robolectric keeps statics). */
    private static final String[] SINGLETONS = {
            "app.data.DlmsApi$Factory", "app.data.request.TokenHolder", "app.data.request.UserViewModel",
            "app.data.request.ConfigRepository", "app.data.request.ConfigRepository$Companion",
            "com.jalvera.dlms.db.DLMSDb", "com.jalvera.dlms.db.DLMSDb$Companion",
            "app.data.AuthInterceptor", "app.data.request.SaleWayBillRepository", "app.data.request.MibedexRepository",
            "app.data.request.OrderRepository", "app.data.request.ContactsRepository",
            // keeps the first test's Application, whose preferences every later view model would read
            "androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory",
            // keeps the last test's Snackbar on show, so the next test's first one waits its turn
            "com.google.android.material.snackbar.SnackbarManager"};
    /**
     * These are the account startLoggedIn() signs in with through the server's login-tokens
     * endpoint.
     */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    protected DlmsServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so each test gets its own URL.
        server = DlmsServer.start(0);
        System.setProperty("dlms.api.url", server.baseUrl());
        // JUnit 4 runs this before any subclass @Before. A class absent from the build is skipped,
        // so the list may name optional classes.
        for (String name : SINGLETONS) {
            try {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    int mod = field.getModifiers();
                    // Final statics cannot be set by reflection, and primitives cannot take null.
                    // Both stay as they are.
                    if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            } catch (ClassNotFoundException ignored) {
                // not in the build
            }
        }
    }

    @After
    public void stopServer() {
        // let the calls in flight land here rather than in the next test
        waitForIdle();
        // This is null when the test never started the app.
        if (controller != null) {
            // The activity is torn down while the server is still up, so its last calls get real
            // answers.
            controller.pause().stop().destroy();
        }
        server.stop();
        // This second wait drains the failures of calls cut off by stopping the server, so they
        // land in this test.
        waitForIdle();
    }

    /** Starts the app as it starts on a phone, after the welcome screen's two seconds. */
    protected MainActivity startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // 2100 ms passes the welcome screen's two-second delay with a 100 ms margin.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitForIdle();
        return activity;
    }

    /** Starts the app with the token of a login already saved, as after an earlier session. */
    protected MainActivity startLoggedIn() throws Exception {
        String body = post("login-tokens", "account=" + PHONE + "&password=" + PASSWORD);
        // "(?s)" lets the pattern span line breaks. Without a "token" key nothing matches, and the
        // whole body is kept as the token.
        String token = body.replaceAll("(?s).*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        // commit() writes synchronously, so the token is there before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("token", token).commit();
        return startApp();
    }

    /** The region of this code in the local database (filled by the app's download after login), or null. */
    protected static Area area(String code) {
        try {
            // Room refuses queries on the main thread by default, so this runs on its own thread.
            // Any failure, including the 5 s timeout, becomes an AssertionError.
            return Executors.newSingleThreadExecutor()
                    .submit(() -> DLMSDb.Companion.getInstance(context()).areaDao().findByCode(code))
                    .get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper and the network run until the condition holds (10 s at most). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // This is a wall-clock deadline. The condition is checked before the deadline, so one that
        // turns true on the last round still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // The real sleep gives the network threads time to deliver answers the looper then
                // runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the message on show go, as a user sees it go before tapping again: a Snackbar waiting its turn is only
     * weakly held, so a garbage collection meanwhile would lose it.
     */
    protected static void letTheMessageGo() {
        // This advances the paused main looper's clock by 4 s without real waiting.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    /** Runs the main looper and waits a moment for the answers of calls in flight. */
    protected static void waitForIdle() {
        // That is 15 rounds of 20 ms, about 300 ms of real time. The final idle runs whatever the
        // last sleep let arrive.
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    protected NavController nav() {
        return activity.getNavController();
    }

    protected int destination() {
        return nav().getCurrentDestination().getId();
    }

    protected void waitForDestination(int id) {
        waitUntil("destination " + activity.getResources().getResourceEntryName(id), () -> destination() == id);
    }

    /** The screen on show. */
    protected Fragment screen() {
        // The primary navigation fragment of the nav host is the current destination's fragment.
        return activity.getSupportFragmentManager().findFragmentById(com.jalvera.dlms_hg.R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected <T extends View> T view(int id) {
        // Only the current screen's views are searched, never a dialog's or the activity's.
        T view = screen().requireView().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }

    /** The toolbar's search: expand it, type, press the keyboard's search key. */
    protected void searchInToolbar(String text) {
        Toolbar toolbar = view(com.jalvera.dlms_hg.R.id.toolbar);
        MenuItem item = toolbar.getMenu().findItem(com.jalvera.dlms_hg.R.id.actionSearch);
        item.expandActionView();
        SearchView searchView = (SearchView) item.getActionView();
        // false sets the text without submitting. The editor action below submits it as the
        // keyboard would.
        searchView.setQuery(text, false);
        EditText edit = searchView.findViewById(com.jalvera.dlms_hg.R.id.search_src_text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForIdle();
    }

    protected void click(int id) {
        // performClick() returns false when no click listener is set, which fails the assertion.
        assertTrue("click on " + activity.getResources().getResourceEntryName(id), view(id).performClick());
        waitForIdle();
    }

    protected void type(int id, String text) {
        TextView view = view(id);
        view.setText(text);
        waitForIdle();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Every text the screen shows, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so "" never appears in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A form post straight to the stand-in server, as another client would send it. */
    protected String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // "\\A" makes the whole body one token, and an empty body gives "". HttpURLConnection
        // throws on an error status instead of returning.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** Clicks the view showing the text (or the nearest clickable parent). */
    protected void clickShown(String text) {
        clickShownIn(screen().requireView(), text);
    }

    protected static void clickShownIn(View root, String text) {
        View found = findShown(root, text);
        assertNotNull("no view shows " + text, found);
        View clickable = found;
        // This climbs to the nearest ancestor with a click listener. If none has one, it clicks
        // the topmost view reached, which fails the assertion.
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        assertTrue("click on " + text, clickable.performClick());
        waitForIdle();
    }

    protected static View findShown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match, and contentEquals compares styled texts by their characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first in child order, so the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

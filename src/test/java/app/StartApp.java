package app;

import android.view.View;

import org.junit.Test;

/**
 * The README's start command: the stand-in server plus MainActivity, printing the texts of each screen it shows
 * (`mvn test -Dtest=StartApp`). With -Dstart.login=true it starts with a saved login token.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        // The URL is printed so the server can be reached while the test runs.
        System.out.println("DLMS stand-in server at " + server.baseUrl());
        if (Boolean.getBoolean("start.login")) {
            startLoggedIn();
        } else {
            controller = org.robolectric.Robolectric.buildActivity(com.jalvera.dlms.ui.MainActivity.class).setup();
            activity = controller.get();
            waitForIdle();
            show();
            // The main looper's clock is moved 2100 ms so the welcome screen's delayed move to
            // login runs.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
            waitForIdle();
        }
        // This prints the screen reached after start.
        show();
    }

    private void show() {
        View root = screen().requireView();
        System.out.println("== " + activity.getResources().getResourceEntryName(destination()) + ": "
                + String.join(" | ", texts(root)));
    }
}

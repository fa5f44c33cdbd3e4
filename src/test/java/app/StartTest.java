/*
 * Checks the start-up route: with no saved token MainActivity opens on the welcome screen, then
 * moves to login once 2.1 seconds of delayed main-looper work has run; with a saved token it
 * reaches the dashboard.
 */
package app;

import com.jalvera.dlms_hg.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The welcome screen, then login without a saved token, or the dashboard with one. */
public class StartTest extends AppTestBase {
    @Test
    public void withoutTokenTheWelcomeScreenLeadsToLogin() {
        controller = org.robolectric.Robolectric.buildActivity(com.jalvera.dlms.ui.MainActivity.class).setup();
        activity = controller.get();
        assertEquals(R.id.welcomeFragment, destination());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitForDestination(R.id.loginFragment);
    }

    @Test
    public void withSavedTokenTheWelcomeScreenLeadsToTheDashboard() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
    }
}

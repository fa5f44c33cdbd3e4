package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvera.dlms_hg.R;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * Log in, forgotten password, web pages, dashboard; then the rules they rest on.
 */
public class LoginJobsTest extends AppTestBase {

    private String savedToken() {
        // The token is kept in the default shared preferences under "token"; null means none was
        // saved.
        return PreferenceManager.getDefaultSharedPreferences(context()).getString("token", null);
    }

    private boolean shows(String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private void logIn(String phone, String password) {
        type(R.id.editAccount, phone);
        type(R.id.editPassword, password);
        click(R.id.btnLogin);
    }

    @Test
    public void logIn_opensTheDashboardAndSavesTheToken() {
        startApp();
        // Without a saved token the app opens on the login screen.
        assertEquals(R.id.loginFragment, destination());

        logIn(PHONE, PASSWORD);

        waitForDestination(R.id.mainFragment);
        assertNotNull(savedToken());
    }

    @Test
    public void forgottenPassword_resetBySmsCode_thenTheNewPasswordLogsIn() {
        startApp();
        click(R.id.txtForgetPassword);
        waitForDestination(R.id.forgetPasswordFragment);

        type(R.id.editAccount, PHONE);
        // Eleven digits are enough to enable sending the code.
        assertTrue(view(R.id.btnSendCode).isEnabled());
        click(R.id.btnSendCode);
        waitUntil("the code sent", () -> server.smsCode(PHONE) != null);
        // After sending, the button counts down from 60 seconds and stays disabled meanwhile.
        waitUntil("the countdown", () -> text(R.id.btnSendCode).equals(activity.getString(R.string.after_x_second_get, 60)));
        assertFalse(view(R.id.btnSendCode).isEnabled());

        // The code is read from the test server, where it was stored when the code was sent.
        type(R.id.editCode, server.smsCode(PHONE));
        type(R.id.editPassword, "654321");
        type(R.id.editPassword2, "654321");
        click(R.id.btnConfirm);

        waitForDestination(R.id.loginFragment);
        logIn(PHONE, "654321");
        waitForDestination(R.id.mainFragment);
    }

    @Test
    public void webPages_serviceAgreementAndPrivacyPolicyFromTheConfig() {
        startApp();
        click(R.id.txtAgreement);
        waitForDestination(R.id.webFragment);
        WebView page = view(R.id.webView);
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().endsWith("/pages/service-agreement"));

        nav().navigateUp();
        waitForDestination(R.id.loginFragment);
        click(R.id.txtPrivacy);
        waitForDestination(R.id.webFragment);
        page = view(R.id.webView);
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().endsWith("/pages/privacy-policy"));
    }

    @Test
    public void dashboard_showsUserStationBannerAndReceivedReports() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);

        waitUntil("the user's name", () -> "张三".equals(text(R.id.txtUserName)));
        waitUntil("the station's name", () -> "广州天河站".equals(text(R.id.txtStationName)));
        // The banner holds one child per picture; the seed has two.
        waitUntil("the banner's pictures", () -> ((android.view.ViewGroup) view(R.id.banner)).getChildCount() == 2);
        waitUntil("the received report in the ticker", () -> texts(view(R.id.marqueeView)).contains("外包装破损"));
        androidx.recyclerview.widget.RecyclerView menu = view(R.id.recyclerMenu);
        // Seven menu entries, one for each destination in the menu walk of the shortcut test.
        assertEquals(7, menu.getAdapter().getItemCount());
    }

    @Test
    public void dashboard_shortcutsAndMenuOpenTheirScreens() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);

        // Each pair is a clickable view and the orderType argument it must pass: 0 all, 1 pending
        // send, 2 pending arrive, 3 pending sign.
        int[][] shortcuts = {{R.id.imgWhole, 0}, {R.id.imgPendingSend, 1}, {R.id.imgPendingArrive, 2},
                {R.id.txtPendingSign, 3}};
        for (int[] shortcut : shortcuts) {
            click(shortcut[0]);
            waitForDestination(R.id.orderFragment);
            // The argument is read from the back stack entry, which shows what was actually
            // passed.
            assertEquals(shortcut[1], nav().getBackStackEntry(R.id.orderFragment).getArguments().getInt("orderType"));
            nav().popBackStack();
            waitForDestination(R.id.mainFragment);
        }

        int[] menu = {R.id.createOrderFragment, R.id.traceFragment, R.id.mibedexFragment, R.id.signInFragment,
                R.id.contactsFragment, R.id.customerFragment, R.id.saleWayBillListFragment};
        for (int i = 0; i < menu.length; i++) {
            // Looked up again on each pass, since the dashboard's view can be rebuilt after
            // returning and an old reference would be stale.
            androidx.recyclerview.widget.RecyclerView grid = view(R.id.recyclerMenu);
            // All seven items must be laid out at once, or the view holder is null.
            assertTrue(grid.findViewHolderForAdapterPosition(i).itemView.performClick());
            waitForDestination(menu[i]);
            nav().popBackStack();
            waitForDestination(R.id.mainFragment);
        }

        click(R.id.lytMibedex);
        waitForDestination(R.id.mibedexFragment);
        nav().popBackStack();
        waitForDestination(R.id.mainFragment);
        click(R.id.txtUserName);
        waitForDestination(R.id.userInfoFragment);
        nav().popBackStack();
        waitForDestination(R.id.mainFragment);
        click(R.id.imgSetting);
        waitForDestination(R.id.settingFragment);
    }

    // ---------------------------------------------------------------- the rules the jobs rest on

    @Test
    public void loginButton_enabledOnlyFor11DigitsAndAPasswordOf6OrMore() {
        startApp();
        // Ten digits are one short.
        type(R.id.editAccount, "1380000000");
        type(R.id.editPassword, PASSWORD);
        assertFalse("10 digits", view(R.id.btnLogin).isEnabled());

        type(R.id.editAccount, PHONE);
        assertTrue("11 digits", view(R.id.btnLogin).isEnabled());

        // Five characters are one short of the six needed.
        type(R.id.editPassword, "12345");
        assertFalse("5 characters", view(R.id.btnLogin).isEnabled());
    }

    @Test
    public void wrongPassword_showsTheServersMessageAndStaysOnLogin() {
        startApp();
        logIn(PHONE, "000000");

        waitUntil("the server's message", () -> shows("账号或密码错误"));
        assertEquals(R.id.loginFragment, destination());
        // A failed login saves no token.
        assertNull(savedToken());
    }

    @Test
    public void clearIconsAndShowPassword() {
        startApp();
        type(R.id.editAccount, PHONE);
        // The clear icon shows only while the field has focus and text.
        view(R.id.editAccount).requestFocus();
        waitForIdle();
        assertEquals(android.view.View.VISIBLE, view(R.id.imgAccountClear).getVisibility());
        click(R.id.imgAccountClear);
        assertEquals("", text(R.id.editAccount));

        type(R.id.editPassword, PASSWORD);
        TextView password = view(R.id.editPassword);
        // A non-null transformation masks the password; the checkbox removes it to show plain
        // text.
        assertNotNull(password.getTransformationMethod());
        view(R.id.checkboxPassword).performClick();
        assertNull(password.getTransformationMethod());
    }

    @Test
    public void resetPassword_wrongCodeShowsTheServersMessageAndStays() {
        startApp();
        click(R.id.txtForgetPassword);
        waitForDestination(R.id.forgetPasswordFragment);
        type(R.id.editAccount, PHONE);
        click(R.id.btnSendCode);
        waitUntil("the code sent", () -> server.smsCode(PHONE) != null);

        // Picks a code that differs from the one sent, whatever was sent.
        String wrong = server.smsCode(PHONE).equals("000000") ? "111111" : "000000";
        type(R.id.editCode, wrong);
        type(R.id.editPassword, "654321");
        type(R.id.editPassword2, "65432");
        // Confirm stays disabled while the two passwords differ.
        assertFalse("passwords differ", view(R.id.btnConfirm).isEnabled());
        type(R.id.editPassword2, "654321");
        assertTrue(view(R.id.btnConfirm).isEnabled());
        click(R.id.btnConfirm);

        waitUntil("the server's message", () -> shows("验证码错误"));
        assertEquals(R.id.forgetPasswordFragment, destination());
    }
}

/*
 * Exercises the settings screens and the jobs behind them end to end: each test starts
 * MainActivity, taps views by id, waits for a navigation destination, then checks the screen, the
 * shown dialogs, the saved token and the records held by the test server. The private helpers wrap
 * steps the tests repeat: reaching settings from the dashboard, firing toolbar menu items, finding
 * a shown AlertDialog by its text, pressing its buttons and filling the login form. Whether a
 * session ended is read from the "token" key in the default SharedPreferences. The update test
 * also plays through the system download manager and its completion broadcast using Robolectric
 * shadows.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadCompleteReceiver;

import com.jalvera.dlms.service.DownloadService;
import com.jalvera.dlms_hg.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.Map;

/**
 * Settings and log out, my info, change password, reset password by SMS, wallet, app
 * update; then the rules they rest on (the password checks, a 401 from the server, a forced update).
 */
public class SettingsJobsTest extends AppTestBase {

    /**
     * Null means no login token is stored, which the tests take as the sign that the session
     * ended.
     */
    private String savedToken() {
        return PreferenceManager.getDefaultSharedPreferences(context()).getString("token", null);
    }

    /**
     * Searches the texts gathered from the activity's whole decor view, so it also finds messages
     * drawn over the current screen, not only views of the current fragment.
     */
    private boolean shows(String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /**
     * Each wait makes sure the next click lands on the screen it is meant for: first the
     * dashboard's settings icon, then the settings screen itself.
     */
    private void openSettings() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        click(R.id.imgSetting);
        waitForDestination(R.id.settingFragment);
    }

    /**
     * performIdentifierAction returns false when the toolbar menu has no item with that id, so the
     * assert catches a missing item. waitForIdle then lets the work the item started run.
     */
    private void menu(int itemId) {
        Toolbar toolbar = view(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        waitForIdle();
    }

    /** The dialog on show that shows this text, or null. */
    private static AlertDialog dialogShowing(String text) {
        // isShowing skips listed dialogs that are no longer on screen. Only AlertDialogs count, so
        // callers can use getButton on the result.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog
                    && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private AlertDialog waitForDialog(String text) {
        // The wait keeps only the condition, not the dialog it found, so the dialog is looked up
        // once more.
        waitUntil("a dialog showing " + text, () -> dialogShowing(text) != null);
        return dialogShowing(text);
    }

    /** Clicks a button of the dialog (DialogInterface.BUTTON_POSITIVE...). */
    private static void clickDialogButton(AlertDialog dialog, int which) {
        // getButton gives null for a button the dialog lacks; performClick returns true only when
        // a click listener ran.
        Button button = dialog.getButton(which);
        assertTrue(button.performClick());
        waitForIdle();
    }

    /**
     * Only fills and submits the form; callers wait for the screen the login leads to.
     */
    private void logIn(String password) {
        type(R.id.editAccount, PHONE);
        type(R.id.editPassword, password);
        click(R.id.btnLogin);
    }

    @Test
    public void settings_logOutAfterConfirming_returnsToLogin() throws Exception {
        openSettings();
        click(R.id.txtLogout);
        // The confirmation is found by its question text, and BUTTON_POSITIVE confirms the logout.
        clickDialogButton(waitForDialog(activity.getString(R.string.do_confirm_want_to_logout)), Dialog.BUTTON_POSITIVE);

        waitForDestination(R.id.loginFragment);
        // Clearing the token may finish after the navigation, so it is polled rather than checked
        // once.
        waitUntil("the token cleared", () -> savedToken() == null);
        // Navigating up from login must stay on login, which shows the back stack was emptied down
        // to it.
        nav().navigateUp();
        assertEquals("nothing behind the login screen", R.id.loginFragment, destination());
    }

    @Test
    public void settings_aboutUs_opensTheWebPage() throws Exception {
        openSettings();
        click(R.id.txtAboutUs);
        waitForDestination(R.id.webFragment);
        WebView page = view(R.id.webView);
        // getLastLoadedUrl records the address the WebView was asked to load: the server root
        // followed by pages/about-us.
        assertEquals(server.rootUrl() + "pages/about-us", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void myInfo_changeTheNameAndSwitchTheStation_theDashboardShowsThem() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        click(R.id.txtUserName);
        waitForDestination(R.id.userInfoFragment);
        // The profile comes from the server, so the phone and station show up later and are waited
        // for.
        waitUntil("the user's phone", () -> PHONE.equals(text(R.id.txtPhone)));
        waitUntil("the station", () -> "广州天河站".equals(text(R.id.txtStationLabel)));

        click(R.id.txtStationLabel);
        // The station picker is a DialogFragment held by the screen's child fragment manager under
        // "tag_station_dialog", and its Dialog holds the list.
        Dialog stationDialog = ((androidx.fragment.app.DialogFragment) screen().getChildFragmentManager()
                .findFragmentByTag("tag_station_dialog")).getDialog();
        assertTrue(texts(stationDialog.getWindow().getDecorView()).contains(activity.getString(R.string.station_choose)));
        RecyclerView stations = stationDialog.findViewById(R.id.recyclerView);
        // Measuring and laying out by hand makes the RecyclerView bind its rows; without a layout,
        // findViewHolderForAdapterPosition finds no holder in the test.
        stations.measure(0, 0);
        stations.layout(0, 0, 1000, 1000);
        // The server offers two stations. Clicking position 1 picks the second, and its name must
        // replace the label.
        assertEquals(2, stations.getAdapter().getItemCount());
        assertTrue(stations.findViewHolderForAdapterPosition(1).itemView.performClick());
        waitForIdle();
        assertEquals("北京朝阳中转站", text(R.id.txtStationLabel));

        type(R.id.editNickname, "张小三");
        menu(R.id.actionSave);
        waitForDestination(R.id.mainFragment);
        // The save reached the server, since the first users record now holds the new name. The
        // dashboard must then show both the name and the chosen station.
        assertEquals("张小三", server.records("users").get(0).get("name"));
        waitUntil("the new name", () -> "张小三".equals(text(R.id.txtUserName)));
        waitUntil("the new station", () -> "北京朝阳中转站".equals(text(R.id.txtStationName)));
    }

    @Test
    public void changePassword_withTheOldOne_logsOut_andTheNewOneLogsIn() throws Exception {
        openSettings();
        click(R.id.txtResetPsd);
        waitForDestination(R.id.modifyPasswordFragment);
        type(R.id.editOriginalPassword, PASSWORD);
        type(R.id.editNewPassword, "abcdef");
        type(R.id.editNewPassword2, "abcdef");
        // All four input checks pass here, so the request goes out. Success ends the session and
        // lands on login.
        menu(R.id.actionComplete);

        waitForDestination(R.id.loginFragment);
        // The server's user record now holds the new password, and logging in with it reaches the
        // dashboard.
        assertEquals("abcdef", server.records("users").get(0).get("password"));
        logIn("abcdef");
        waitForDestination(R.id.mainFragment);
    }

    @Test
    public void resetPasswordBySms_whileLoggedIn_logsOut_andTheNewOneLogsIn() throws Exception {
        openSettings();
        click(R.id.txtResetPsd);
        waitForDestination(R.id.modifyPasswordFragment);
        click(R.id.txtUsePhoneVerify);
        waitForDestination(R.id.resetPasswordFragment);
        // The reset screen's message names the logged-in user's phone.
        waitUntil("the phone in the message", () -> text(R.id.txtMessage).contains(PHONE));

        click(R.id.btnSendCode);
        // Polled until the server has issued a code for this phone.
        waitUntil("the code sent", () -> server.smsCode(PHONE) != null);
        // While the 60-second countdown runs, the button shows its count and stays disabled.
        waitUntil("the countdown", () -> text(R.id.btnSendCode).equals(activity.getString(R.string.after_x_second_get, 60)));
        assertFalse(view(R.id.btnSendCode).isEnabled());

        // The code entered is the one the server issued.
        type(R.id.editCode, server.smsCode(PHONE));
        type(R.id.editNewPassword, "654321");
        type(R.id.editNewPassword2, "654321");
        click(R.id.btnSubmit);

        waitForDestination(R.id.loginFragment);
        logIn("654321");
        waitForDestination(R.id.mainFragment);
    }

    @Test
    public void wallet_openRecharge_pickingAnAmountFillsTheField() throws Exception {
        openSettings();
        click(R.id.txtMyWallet);
        waitForDestination(R.id.walletFragment);
        click(R.id.txtRecharge);
        waitForDestination(R.id.rechargeFragment);

        RecyclerView amounts = view(R.id.amountRecyclerView);
        // Six preset amounts are listed. Clicking position 2, the third, must put 3000 in
        // editAmount and mark that row's txtAmount as selected.
        assertEquals(6, amounts.getAdapter().getItemCount());
        assertTrue(amounts.findViewHolderForAdapterPosition(2).itemView.performClick());
        waitForIdle();
        assertEquals("3000", text(R.id.editAmount));
        assertTrue(amounts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txtAmount).isSelected());
    }

    @Test
    public void appUpdate_newerVersion_dialogThenDownloadThenInstaller() throws Exception {
        // Raising the server's version record to code 2 with a name and message makes the app
        // offer the update at start-up, with the message shown in the dialog.
        Map<String, Object> version = server.records("version").get(0);
        version.put("version_code", 2);
        version.put("version_name", "2.0.0");
        version.put("message", "修复了一些问题");
        startLoggedIn();

        AlertDialog dialog = waitForDialog(activity.getString(R.string.find_new_version, "2.0.0"));
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("修复了一些问题"));
        clickDialogButton(dialog, Dialog.BUTTON_POSITIVE);
        // An update that is not forced closes its dialog once accepted.
        assertFalse(dialog.isShowing());

        // the system's download manager was asked for the package the server offers
        DownloadManager manager = (DownloadManager) context().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowManager = Shadows.shadowOf(manager);
        // Exactly one download was enqueued. Its id, read from a query, fetches the request so its
        // URI can be checked: download/dlms_2.0.0.apk under the server root.
        assertEquals(1, shadowManager.getRequestCount());
        android.database.Cursor downloads = manager.query(new DownloadManager.Query());
        assertTrue(downloads.moveToFirst());
        long id = downloads.getLong(downloads.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowManager.getRequest(id);
        assertEquals(server.rootUrl() + "download/dlms_2.0.0.apk", Shadows.shadowOf(request).getUri().toString());
        // Besides enqueuing the download, the activity started DownloadService.
        Intent service = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());

        // the download completes: the service's receiver opens the package with the installer
        Robolectric.buildService(DownloadService.class).create();
        // Robolectric only records started services, so the service is created before this point
        // so that it can receive the broadcast. The request is marked successful first, so the
        // completion broadcast reports a finished download.
        Shadows.shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        context().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitForIdle();
        // The installer is started from the application context, as an ACTION_VIEW intent carrying
        // the APK MIME type.
        Intent install = Shadows.shadowOf((android.app.Application) context()).getNextStartedActivity();
        assertNotNull("the installer", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(DownloadCompleteReceiver.APK_MIME_TYPE, install.getType());
    }

    // ---------------------------------------------------------------- the rules the jobs rest on

    @Test
    public void appUpdate_noNewerVersion_noDialog() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        // With the server's version record left unchanged, no dialog offering update_now appears.
        assertNull(dialogShowing(activity.getString(R.string.update_now)));
    }

    @Test
    public void appUpdate_forced_cantBeDismissed() throws Exception {
        Map<String, Object> version = server.records("version").get(0);
        version.put("version_code", 2);
        // is_force_upgrade turns the offer into one the user cannot refuse.
        version.put("is_force_upgrade", true);
        startLoggedIn();
        AlertDialog dialog = waitForDialog(activity.getString(R.string.update_now));

        // A forced update hides the negative button, ignores back, and stays up after being
        // accepted to show that the download is running.
        assertEquals(View.GONE, dialog.getButton(Dialog.BUTTON_NEGATIVE).getVisibility());
        dialog.onBackPressed();
        assertTrue("back doesn't close it", dialog.isShowing());
        clickDialogButton(dialog, Dialog.BUTTON_POSITIVE);
        assertTrue("it stays while downloading", dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.downloading_new_version)));
    }

    @Test
    public void changePassword_theFourChecksInOrder() throws Exception {
        openSettings();
        click(R.id.txtResetPsd);
        waitForDestination(R.id.modifyPasswordFragment);

        // Each submit adds input only for the check just reported, proving the order: original
        // password, new password, length under six, then a mismatch.
        menu(R.id.actionComplete);
        assertTrue(shows(activity.getString(R.string.please_input_original_password_first)));
        letTheMessageGo();
        type(R.id.editOriginalPassword, PASSWORD);
        menu(R.id.actionComplete);
        assertTrue(shows(activity.getString(R.string.please_input_new_password_first)));
        letTheMessageGo();
        type(R.id.editNewPassword, "12345");
        menu(R.id.actionComplete);
        assertTrue(shows(activity.getString(R.string.password_cant_be_less_than_six)));
        letTheMessageGo();
        type(R.id.editNewPassword, "123457");
        type(R.id.editNewPassword2, "123458");
        menu(R.id.actionComplete);
        assertTrue(shows(activity.getString(R.string.the_two_password_is_different)));

        // No check let a request through: the server still holds the old password and the screen
        // stays.
        assertEquals(PASSWORD, server.records("users").get(0).get("password"));
        assertEquals(R.id.modifyPasswordFragment, destination());
    }

    @Test
    public void changePassword_wrongOldPassword_showsTheServersMessageAndStays() throws Exception {
        openSettings();
        click(R.id.txtResetPsd);
        waitForDestination(R.id.modifyPasswordFragment);
        // "000000" is not the user's password, so the server refuses the change.
        type(R.id.editOriginalPassword, "000000");
        type(R.id.editNewPassword, "abcdef");
        type(R.id.editNewPassword2, "abcdef");
        menu(R.id.actionComplete);

        // The refusal shows the server's own message, and the user stays logged in on the same
        // screen.
        waitUntil("the server's message", () -> shows("原密码错误"));
        assertEquals(R.id.modifyPasswordFragment, destination());
        assertNotNull(savedToken());
    }

    @Test
    public void resetPassword_submitNeedsASixDigitCodeAndTwoEqualPasswords() throws Exception {
        openSettings();
        click(R.id.txtResetPsd);
        waitForDestination(R.id.modifyPasswordFragment);
        click(R.id.txtUsePhoneVerify);
        waitForDestination(R.id.resetPasswordFragment);

        // The submit button stays enabled only with a six-digit code and two equal new passwords
        // of at least six characters; each step below breaks one of these.
        type(R.id.editCode, "12345");
        type(R.id.editNewPassword, "654321");
        type(R.id.editNewPassword2, "654321");
        assertFalse("5-digit code", view(R.id.btnSubmit).isEnabled());
        type(R.id.editCode, "123456");
        assertTrue(view(R.id.btnSubmit).isEnabled());
        type(R.id.editNewPassword2, "654320");
        assertFalse("passwords differ", view(R.id.btnSubmit).isEnabled());
        type(R.id.editNewPassword, "65432");
        type(R.id.editNewPassword2, "65432");
        assertFalse("5 characters", view(R.id.btnSubmit).isEnabled());
    }

    @Test
    public void http401_endsTheSession() throws Exception {
        // commit writes the value before startApp runs. The server rejects this unknown token, and
        // the 401 it answers with must send the app to login and clear the token.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("token", "expired").commit();
        startApp();
        waitForDestination(R.id.loginFragment);
        waitUntil("the token cleared", () -> savedToken() == null);
    }
}

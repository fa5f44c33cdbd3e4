/*
 * Exercises the abnormality-report screens from the dashboard card: the received and registered
 * tabs, search by waybill number, the detail with its replies, and registering a new report.
 * Registration fills the form field by field; the waybill lookup must finish before the other
 * fields count. Pictures are PNG files written to a temporary folder, whose path is passed to the
 * picker through a system property. The picker's result is fed back to the activity by hand.
 * Results are checked both on screen and in the server's "abnormal_problems" and "abnormal_posts"
 * records.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.jalvera.dlms.ui.mibedex.MibedexFragment;
import com.jalvera.dlms.ui.mibedex.MibedexRegisterFragment;
import com.jalvera.dlms_hg.R;

import app.mibedex.MibedexListFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Abnormality reports. The seed has report 1 (waybill 1000000007, registered by the other station,
 * to be handled by ours, with one reply) and report 2 (waybill 1000000008, registered by ours).
 */
public class MibedexJobsTest extends AppTestBase {
    /**
     * Holds the picture files of a test; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Lets the calls in flight end while their server still runs, so that none lands in the next test. */
    @After
    public void settle() {
        waitForIdle();
        // Removes the folder path set by pictures(), so a later test's picker does not read a
        // deleted folder.
        System.clearProperty(BoxingActivity.PICTURES_DIR_PROPERTY);
    }

    /** The dashboard's card opens "received"; the tabs list by kind; the filter finds by waybill number. */
    @Test
    public void listByKindAndFilterByWaybill() throws Exception {
        openReports();
        ViewPager pager = view(R.id.viewPager);
        // The pager's page index equals the kind's ordinal, so the card opens on the received
        // page.
        assertEquals(MibedexFragment.MibedexType.RECEIVED.ordinal(), pager.getCurrentItem());
        waitUntil("received reports", () -> shown(page(MibedexFragment.MibedexType.RECEIVED)).contains("1000000007"));
        assertFalse(shown(page(MibedexFragment.MibedexType.RECEIVED)).contains("1000000008"));

        pager.setCurrentItem(MibedexFragment.MibedexType.REGISTERED.ordinal());
        // The page's fragment is looked up next, so the pager must settle and attach it first.
        waitForIdle();
        MibedexListFragment registered = page(MibedexFragment.MibedexType.REGISTERED);
        waitUntil("registered reports", () -> shown(registered).contains("1000000008"));
        assertFalse(shown(registered).contains("1000000007"));

        // A number with no report of this kind shows the empty view instead of rows.
        search(registered, "1000000001");
        waitUntil("the empty view", () -> registered.requireView().findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        search(registered, "1000000008");
        waitUntil("the filtered report", () -> shown(registered).contains("1000000008"));
    }

    /** A report's detail, its replies, an empty reply refused, a reply posted and shown. */
    @Test
    public void detailRepliesAndPostingAReply() throws Exception {
        openReports();
        MibedexListFragment received = page(MibedexFragment.MibedexType.RECEIVED);
        waitUntil("received reports", () -> shown(received).contains("1000000007"));
        RecyclerView list = received.requireView().findViewById(R.id.mibedexRecyclerView);
        // Report 1 is the only received report, so the first row is its row.
        assertTrue(list.getChildAt(0).performClick());
        waitForDestination(R.id.mibedexDetailFragment);
        waitUntil("the detail", () -> text(R.id.txtOrderNo).equals("1000000007"));
        assertEquals("外包装破损", text(R.id.txtDescribe));
        assertEquals("广州天河站", text(R.id.txtHandleStation));

        click(R.id.btnReply);
        waitForDestination(R.id.mibedexReplyFragment);
        waitUntil("the seeded reply", () -> texts(screen().requireView()).contains("已联系收货人"));

        click(R.id.txtReply);
        // An empty reply is refused before any request is made.
        assertTrue(shownAnywhere().contains(activity.getString(R.string.please_input_reply_content_first)));

        type(R.id.editReply, "已重新发货");
        click(R.id.txtReply);
        waitUntil("the new reply", () -> texts(screen().requireView()).contains("已重新发货"));
        // After a successful post the reply field is cleared.
        assertEquals("", text(R.id.editReply));
        // The reply is checked in the server's records too, not only on screen.
        assertTrue(String.valueOf(server.records("abnormal_posts")).contains("已重新发货"));
    }

    /** Register a report with two pictures; it shows in "registered" and its detail shows both pictures. */
    @Test
    public void registerWithTwoPictures() throws Exception {
        // Two pictures must exist before the picker runs.
        pictures(2);
        openReports();
        click(R.id.btnRegister);
        waitForDestination(R.id.mibedexRegisterFragment);

        fillRegisterForm("1000000003");
        pickPictures();
        RecyclerView images = view(R.id.recyclerView);
        assertEquals(3, images.getAdapter().getItemCount()); // two pictures and the camera
        click(R.id.btnSubmit);
        waitForDestination(R.id.mibedexFragment);

        MibedexListFragment registered = page(MibedexFragment.MibedexType.REGISTERED);
        ((ViewPager) view(R.id.viewPager)).setCurrentItem(MibedexFragment.MibedexType.REGISTERED.ordinal());
        search(registered, "1000000003"); // the list as it was: the filter finds the new report
        waitUntil("the new report", () -> shown(registered).contains("1000000003"));
        RecyclerView list = registered.requireView().findViewById(R.id.mibedexRecyclerView);
        assertTrue(list.getChildAt(0).performClick());
        waitForDestination(R.id.mibedexDetailFragment);
        waitUntil("the detail", () -> text(R.id.txtOrderNo).equals("1000000003"));
        RecyclerView pictures = view(R.id.recyclerView);
        // The detail loads its pictures after showing, so the count is polled.
        waitUntil("two pictures", () -> pictures.getAdapter().getItemCount() == 2);
        assertEquals("坏了两件", text(R.id.txtDescribe));
        // The seed holds two reports, so the new one is the record at index 2.
        Object codes = server.records("abnormal_problems").get(2).get("pictures");
        assertEquals(2, ((List<?>) codes).size());
        // Each entry in pictures is a code the server resolves to a stored image.
        assertNotNull(server.image(String.valueOf(((List<?>) codes).get(0))));
    }

    /** The register checks: each missing field is refused with its message, in the form's order. */
    @Test
    public void registerRefusesMissingFields() throws Exception {
        openReports();
        click(R.id.btnRegister);
        waitForDestination(R.id.mibedexRegisterFragment);

        submitExpecting(R.string.please_input_transport_order_first);
        // The waybill lookup must succeed before the handle station is checked.
        lookUp("1000000003");
        submitExpecting(R.string.please_select_handle_station_first);
        choose(R.id.txtHandleStationLabel, "广州天河站");
        submitExpecting(R.string.please_select_mibedex_type_first);
        choose(R.id.txtMibedexTypeLabel, "破损");
        submitExpecting(R.string.please_input_mibedex_amount_first);
        type(R.id.edtAmount, "2");
        submitExpecting(R.string.please_input_mibedex_desc_first);
        // No refusal leaves the register screen.
        assertEquals(R.id.mibedexRegisterFragment, destination());
    }

    // ---------------------------------------------------------------- helpers

    /** Logged in, from the dashboard's card of received reports. */
    private void openReports() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        click(R.id.lytMibedex);
        waitForDestination(R.id.mibedexFragment);
    }

    private void fillRegisterForm(String waybill) {
        // The lookup comes first; the later checks assume the order was found.
        lookUp(waybill);
        choose(R.id.txtHandleStationLabel, "北京朝阳中转站");
        choose(R.id.txtMibedexTypeLabel, "破损");
        type(R.id.edtAmount, "2");
        click(R.id.txtNoticeStationLabel);
        clickText(dialogView("tag_notice_station_dialog"), "北京朝阳中转站");
        // Choosing the notice station takes a confirm press in its dialog, and only then does the
        // row's text update.
        assertTrue(dialogView("tag_notice_station_dialog").findViewById(R.id.btnConfirm).performClick());
        waitForIdle();
        assertEquals("北京朝阳中转站", text(R.id.txtNoticeStation));
        type(R.id.edtDescription, "坏了两件");
    }

    /** Types a waybill number and presses the keyboard's done key: the order is looked up. */
    private void lookUp(String waybill) {
        EditText edit = view(R.id.edtTransportOrder);
        edit.setText(waybill);
        // The done key triggers the lookup; the wait polls the fragment until its orderInfo is
        // set.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("the order " + waybill, () -> ((MibedexRegisterFragment) screen()).orderInfo != null);
    }

    /** Opens a row's choice dialog and picks the item with that text. */
    private void choose(int row, String item) {
        click(row);
        // Only the handle-station row maps to its own dialog tag; any other row uses the
        // abnormality-type dialog.
        String tag = row == R.id.txtHandleStationLabel ? "tag_handle_station_dialog" : "tag_mibedex_type_dialog";
        waitUntil("the choice dialog", () -> dialogView(tag) != null);
        clickText(dialogView(tag), item);
        // The row's value text must now equal the picked item.
        assertEquals(item, text(row == R.id.txtHandleStationLabel ? R.id.txtHandleStation : R.id.txtMibedexType));
    }

    private View dialogView(String tag) {
        Fragment dialog = screen().getChildFragmentManager().findFragmentByTag(tag);
        // Returns null while the dialog is not added or its view not yet created, which the waits
        // rely on.
        return dialog == null ? null : dialog.getView();
    }

    private void submitExpecting(int message) {
        click(R.id.btnSubmit);
        assertTrue(activity.getString(message), shownAnywhere().contains(activity.getString(message)));
        // submitExpecting leaves the register screen in place, so the next field can be filled
        // right away.
        letTheMessageGo();
    }

    /** The camera tile opens the picker (the stand-in returns the pictures of the folder); its result comes back. */
    private void pickPictures() {
        RecyclerView images = view(R.id.recyclerView);
        // The first tile of the image list is the camera tile that opens the picker.
        assertTrue(images.getChildAt(0).performClick());
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull("the picker was started", request);
        // setup runs the picker through its lifecycle, after which its result code and data are
        // set.
        ActivityController<BoxingActivity> picker = Robolectric.buildActivity(BoxingActivity.class, request.intent).setup();
        ShadowActivity pickerShadow = shadowOf(picker.get());
        assertEquals(Activity.RESULT_OK, pickerShadow.getResultCode());
        Intent result = pickerShadow.getResultIntent();
        // receiveResult hands the picker's result to the activity that asked for it, as the system
        // would.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, result);
        waitForIdle();
    }

    private void pictures(int count) throws Exception {
        File dir = folder.newFolder("pictures");
        for (int i = 0; i < count; i++) {
            // Each file is a small 8 by 8 bitmap saved as PNG, named p0.png, p1.png and so on.
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The picker reads the folder from this property.
        System.setProperty(BoxingActivity.PICTURES_DIR_PROPERTY, dir.getAbsolutePath());
    }

    private MibedexListFragment page(MibedexFragment.MibedexType type) {
        for (Fragment f : screen().getChildFragmentManager().getFragments()) {
            if (f instanceof MibedexListFragment && ((MibedexListFragment) f).mibedexType == type) {
                return (MibedexListFragment) f;
            }
        }
        // No page of that kind attached fails the test.
        throw new AssertionError("no page " + type);
    }

    private static List<String> shown(Fragment page) {
        return texts(page.requireView().findViewById(R.id.mibedexRecyclerView));
    }

    private void search(MibedexListFragment page, String text) {
        EditText edit = page.requireView().findViewById(R.id.editOrderNo);
        edit.setText(text);
        // The search key triggers the list's filter.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForIdle();
    }

    private List<String> shownAnywhere() {
        waitForIdle();
        return texts(activity.getWindow().getDecorView());
    }

    private static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view showing " + text, found);
        View clickable = found;
        // Climbs from the matched text view to the nearest clickable ancestor, stopping at the
        // root when none is found.
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        // performClick returns true only if a click listener ran, so the assertion fails when
        // nothing handles the click.
        assertTrue(clickable.performClick());
        waitForIdle();
    }

    private static View find(View view, String text) {
        // Matches the whole text exactly, not a part of it; contentEquals compares the characters
        // of any CharSequence, including styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order, so the first match in layout order wins.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

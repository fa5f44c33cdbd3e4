/*
 * Covers signing for an order on the sign screen: scanning a QR code into the order number,
 * attaching and deleting photos, the order of the field checks and the server's refusal of a
 * second signature, plus the load-truck scan screen and a refused camera permission. Images are
 * generated at run time in a temporary folder and handed to the scanner view and the photo picker
 * through JVM-wide system properties, cleared after every test. Views are found by shown text or
 * hint and clicked on their nearest ancestor with a click listener, and server state is read from
 * the recorded orders.
 */
package app;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvera.dlms.ui.scan.ScanFragment;
import com.jalvera.dlms_hg.R;
import com.jalvera.zxingscanner.ScannerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan a code, sign for a receipt with photos, preview and delete a photo, the load-truck scan. */
public class ScanJobsTest extends AppTestBase {
    /** A seeded order that is not signed yet. */
    private static final String ORDER_NO = "1000000001";

    /**
     * A fresh temporary folder per test holds the generated QR image and photos, and JUnit deletes
     * it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearProperties() {
        // System properties are shared by every test in the JVM, so they are removed to keep a
        // scan image or pictures folder from reaching the next test.
        System.clearProperty(ScannerView.IMAGE_PROPERTY);
        System.clearProperty(BoxingActivity.PICTURES_DIR_PROPERTY);
    }

    // ------------------------------------------------------------------ the jobs

    /** The sign screen asks for a scan; the QR code's text comes back into its order number. */
    @Test
    public void scanningAQrCodeFillsTheOrderNumber() throws Exception {
        openSignScreen();
        // The scanner view is given the generated QR image's path through this property, so the
        // scan yields ORDER_NO.
        System.setProperty(ScannerView.IMAGE_PROPERTY, qrImage(ORDER_NO).getPath());
        // Granting the camera lets the scan screen proceed instead of showing the refusal covered
        // by refusedCameraPermissionShowsItsMessage.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        click(R.id.imgScan);
        // Returning to the sign screen marks the end of the scan; the decoded text lands in the
        // first text field.
        waitUntil("the scan to finish", () -> destination() == R.id.signInFragment);

        assertEquals(ORDER_NO, edits().get(0).getText().toString());
    }

    /** Typed number, sign type, signer and two photos, one deleted in the preview: stored as signed. */
    @Test
    public void signingWithPhotosStoresTheOrderAsSigned() throws Exception {
        openSignScreen();
        fillOrderTypeAndSigner(ORDER_NO, "张三");
        pickPhotos(2);
        // The adapter holds one item per photo plus the trailing camera tile, so two photos give
        // 3.
        assertEquals("two photos and the camera tile", 3, pictures().getAdapter().getItemCount());

        // preview the first photo, delete it after confirming; back on the sign screen one is left
        pictures().findViewHolderForAdapterPosition(0).itemView.performClick();
        waitForDestination(R.id.pictureFragment);
        // The preview titles itself position/total, 1/2 for the first of two; after the delete it
        // reads 1/1.
        assertEquals("1/2", toolbar().getTitle().toString());
        assertEquals(2, ((ViewPager) view(R.id.viewPager)).getAdapter().getCount());
        deleteShownPicture();
        assertEquals("1/1", toolbar().getTitle().toString());
        activity.onBackPressed();
        waitForDestination(R.id.signInFragment);
        assertEquals("one photo and the camera tile", 2, pictures().getAdapter().getItemCount());

        clickText("确认签收");
        // The server record becomes signed, with the signer's name and one picture.
        waitUntil("the order to be signed", () -> "signed".equals(order(ORDER_NO).get("status")));
        Map<?, ?> sign = (Map<?, ?>) order(ORDER_NO).get("sign");
        assertEquals("张三", sign.get("sign_name"));
        assertEquals(1, ((List<?>) sign.get("pictures")).size());
        // Only the kept photo is uploaded, so the image store holds one record.
        assertEquals(1, server.records("images").size());
        waitForDestination(R.id.mainFragment);
    }

    /** The load-truck scan lists its child orders; "check data" opens the check-data screen. */
    @Test
    public void loadTruckScanListsItsOrdersThenOpensTheCheckData() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        // nothing in the app navigates to this screen: it is opened by its destination id
        activity.runOnUiThread(() -> nav().navigate(R.id.scanFragment));
        waitForDestination(R.id.scanFragment);
        assertTrue(texts(screen().requireView()).contains(context().getString(R.string.load_truck_scan)));
        // The load-truck scan lists two child orders in its adapter.
        assertEquals(2, ((ScanFragment) screen()).adapter.getCurrentList().size());

        click(R.id.btnCheckData);
        waitForDestination(R.id.scanResultFragment);
        assertTrue(texts(screen().requireView()).contains(context().getString(R.string.scan_data)));
    }

    // ------------------------------------------------------------------ the checks they rest on

    /** The sign checks: order number, then sign type, then signer; nothing is sent until all are there. */
    @Test
    public void signingIsRefusedWithoutNumberTypeOrSigner() throws Exception {
        openSignScreen();
        clickText("确认签收");
        // The checks run in order and stop at the first gap: number, then type, then signer; each
        // fill reveals the next message.
        assertShown("请先输入运单号");

        edits().get(0).setText(ORDER_NO);
        clickText("确认签收");
        assertShown("请先选择签收类型");

        chooseSignType("本人签收");
        clickText("确认签收");
        assertShown("请先输入签收人");

        // The order stays pending send and the screen stays open, showing nothing was sent.
        assertEquals("pending_send", order(ORDER_NO).get("status"));
        assertEquals(R.id.signInFragment, destination());
    }

    /** The server's refusal (an order already signed) is shown, and the screen stays. */
    @Test
    public void signingAnOrderTwiceShowsTheServersMessage() throws Exception {
        openSignScreen();
        fillOrderTypeAndSigner(ORDER_NO, "张三");
        clickText("确认签收");
        // The first signature succeeds and returns to the dashboard; the second, with another
        // signer, is refused.
        waitForDestination(R.id.mainFragment);

        clickText(context().getString(R.string.sign_in));
        waitForDestination(R.id.signInFragment);
        fillOrderTypeAndSigner(ORDER_NO, "李四");
        clickText("确认签收");
        waitUntil("the server's message", () -> texts(activity.getWindow().getDecorView()).contains("运单已签收"));
        assertEquals(R.id.signInFragment, destination());
        // The stored signature keeps the first signer.
        assertEquals("张三", ((Map<?, ?>) order(ORDER_NO).get("sign")).get("sign_name"));
    }

    /** Camera permission refused: the scan screen says so and nothing comes back. */
    @Test
    public void refusedCameraPermissionShowsItsMessage() throws Exception {
        openSignScreen();
        // Denying the permission is not enough: the request is captured and answered with
        // PERMISSION_DENIED by hand, as the system dialog would.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(R.id.imgScan);
        waitForDestination(R.id.scanCodeFragment);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the camera permission is asked for", request);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitForIdle();
        assertShown(context().getString(R.string.you_have_disabled_the_camera_permission));
        // The scan screen shows the refusal and stays open, so no number returns to the sign
        // screen.
        assertEquals(R.id.scanCodeFragment, destination());
    }

    // ------------------------------------------------------------------ helpers

    private void openSignScreen() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        clickText(context().getString(R.string.sign_in));
        waitForDestination(R.id.signInFragment);
    }

    private void fillOrderTypeAndSigner(String orderNo, String signer) {
        // Index 0 is the order number and index 1 the signer, following the order edits collects
        // them in.
        edits().get(0).setText(orderNo);
        chooseSignType("本人签收");
        edits().get(1).setText(signer);
        waitForIdle();
    }

    /** The type row opens the choice of the config's sign types. */
    private void chooseSignType(String name) {
        // The type row is found by its prompt, as text or as hint while empty.
        clickText("请选择签收类型");
        DialogFragment dialog = (DialogFragment) screen().getChildFragmentManager()
                .findFragmentByTag("tag_sign_in_type_dialog");
        assertNotNull("the sign type dialog", dialog);
        View item = find(dialog.requireView(), name);
        assertNotNull("the type " + name, item);
        // A dialog item may not take clicks itself, so clickable climbs to the view with a
        // listener; afterwards the chosen name must appear on the sign screen.
        clickable(item).performClick();
        waitForIdle();
        assertTrue(texts(screen().requireView()).contains(name));
    }

    /** The camera tile opens the photo picker (stand-in), whose pictures come back to the screen. */
    private void pickPhotos(int count) throws Exception {
        // Photos are written as PNGs into a "pictures" subfolder; newFolder refuses an existing
        // name, so this helper runs once per test.
        File dir = folder.newFolder("pictures");
        for (int i = 0; i < count; i++) {
            writePng(new File(dir, "photo" + i + ".png"), 64, 64, i);
        }
        System.setProperty(BoxingActivity.PICTURES_DIR_PROPERTY, dir.getPath());
        RecyclerView list = pictures();
        // The last adapter item is the camera tile; clicking it starts the picker for a result.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the photo picker is started", request);
        // The picker is built by Robolectric from the captured intent, and its result code and
        // intent are delivered back to the activity as the system would.
        Activity picker = Robolectric.buildActivity(BoxingActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        waitForIdle();
    }

    private void deleteShownPicture() {
        // The preview's delete action asks for confirmation in a dialog fragment whose message
        // must be the delete-picture prompt.
        assertTrue(toolbar().getMenu().performIdentifierAction(R.id.actionDelete, 0));
        waitForIdle();
        DialogFragment dialog = (DialogFragment) screen().getChildFragmentManager().findFragmentByTag("tag_delete_dialog");
        assertNotNull("the delete confirmation", dialog);
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView())
                .contains(context().getString(R.string.whether_delete_this_picture)));
        // An AppCompat AlertDialog is confirmed through its positive button; any other dialog
        // through the view showing the confirm text.
        if (dialog.getDialog() instanceof AlertDialog) {
            ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else {
            clickable(find(dialog.getDialog().getWindow().getDecorView(), "确定")).performClick();
        }
        waitForIdle();
    }

    private RecyclerView pictures() {
        return view(R.id.recyclerView);
    }

    private Toolbar toolbar() {
        return view(R.id.toolbar);
    }

    /** The screen's text fields in order: order number, signer, remark, phone, plate. */
    private List<EditText> edits() {
        List<EditText> out = new ArrayList<>();
        collectEdits(screen().requireView(), out);
        return out;
    }

    private static void collectEdits(View view, List<EditText> out) {
        // Depth first in child order, so fields come in layout-tree order; an EditText's own
        // children are not searched.
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectEdits(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void clickText(String text) {
        // Fails when no visible view shows the text; the click goes to the nearest ancestor with a
        // listener.
        View found = find(screen().requireView(), text);
        assertNotNull("no view shows " + text, found);
        assertTrue("click on " + text, clickable(found).performClick());
        waitForIdle();
    }

    /** The first view showing the text (or with it as hint). */
    private static View find(View view, String text) {
        // Invisible or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view matches by its text, or by its hint only while its text is empty, so a filled
        // field no longer matches its prompt.
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || (((TextView) view).getText().length() == 0 && ((TextView) view).getHint() != null
                && text.contentEquals(((TextView) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The first match in depth-first order wins.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        // Falls back to the view itself when no ancestor has a listener, so the caller's
        // performClick then returns false.
        return v != null ? v : view;
    }

    /** A message (snackbar or toast) with the text is on show. */
    private void assertShown(String message) {
        waitForIdle();
        // A message counts if any view in the window shows it or it is the text of the latest
        // toast.
        boolean shown = texts(activity.getWindow().getDecorView()).contains(message)
                || message.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue("shown: " + message + " in " + texts(activity.getWindow().getDecorView()), shown);
        letTheMessageGo();
    }

    private Map<String, Object> order(String no) {
        for (Map<String, Object> o : server.records("orders")) {
            if (no.equals(o.get("waybill_uuid"))) {
                return o;
            }
        }
        // An unknown order number fails the test at once instead of returning null.
        throw new AssertionError("no order " + no);
    }

    private File qrImage(String text) throws Exception {
        // Encodes the text as a 300 × 300 QR matrix, then paints set modules black and the rest
        // white into an RGB image.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // newFile fails if the name exists, so one QR image per test.
        File file = folder.newFile("qr.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    private static void writePng(File file, int width, int height, int shade) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Even shades paint the whole image green, odd ones blue, so consecutive photos
                // differ.
                image.setRGB(x, y, shade % 2 == 0 ? 0x2E7D32 : 0x1565C0);
            }
        }
        ImageIO.write(image, "png", file);
    }
}

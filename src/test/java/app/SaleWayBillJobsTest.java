/*
 * Exercises the sale-waybill screens: the station's bill list and its search, creating and editing
 * a bill through separate step screens, and printing labels and receipts over Bluetooth. Tests
 * reach the list from the dashboard through openList, read bills from the list view model's paged
 * list, and act on rows by finding their text among the attached rows. Creating and editing move
 * between the bill summary and each step screen with step and saveStep, so a step must be saved or
 * navigated up before the next one opens. Printed output collects in the printer class's static
 * PRINTED_PAGES, cleared before each test.
 */
package app;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PrinterController;
import app.viewmodel.SaleBillViewModel;

import com.google.android.material.snackbar.Snackbar;
import com.jalvera.dlms.ui.salewaybill.SaleWayBillListFragment;
import com.jalvera.dlms.vo.SaleWayBill;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms_hg.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sale waybills. The seed gives our station (s-0001) SW00000001 (吴六 → 郑七, 广州 荔湾区, 冰箱) and
 * SW00000002 (王八 → 冯九).
 */
public class SaleWayBillJobsTest extends AppTestBase {
    /**
     * Bluetooth address given to the paired printer by pairPrinter and used again when
     * printerErrors connects directly.
     */
    private static final String PRINTER = "00:11:22:33:44:55";

    @Before
    public void clearPrinter() {
        // PRINTED_PAGES is static and so outlives a test; clearing it lets each test count pages
        // from zero.
        zpBluetoothPrinter.PRINTED_PAGES.clear();
    }

    /** The dashboard's 开票 opens the list of the station's bills; a search keeps the ones that match. */
    @Test
    public void listAndSearch() throws Exception {
        openList();
        // The list shows newest first, so SW00000002 comes before SW00000001.
        waitUntil("the station's bills", () -> numbers().equals(Arrays.asList("SW00000002", "SW00000001")));

        EditText search = view(R.id.searchEt);
        search.setText("郑七");
        // The field submits through its search action, and only the bill naming that person is
        // kept.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the bill found", () -> numbers().equals(Collections.singletonList("SW00000001")));
        // A row shows the consignee's name and phone separated by two spaces.
        assertTrue(texts(view(R.id.saleWayBillList)).contains("郑七  13500000002"));
    }

    /** A new bill made through the steps is sent, then shows in the list; the print prompt follows. */
    @Test
    public void createInSteps() throws Exception {
        openList();
        waitUntil("the list", () -> numbers().size() == 2);
        Toolbar toolbar = view(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.actionAddTicket, 0);
        waitForDestination(R.id.saleWayBillFragment);

        // Submitting before any step is filled is refused with a message asking for the delivery
        // address first.
        click(R.id.btnSwbSubmit);
        assertSnackbar("请先填写收货地址");

        step(R.id.inputAddress, R.id.swbAddressFragment);
        click(R.id.txtAreaLabel);
        // The area picker is one dialog that steps from province to city to district, so each
        // level is clicked in turn in the same list.
        DialogFragment areas = dialog("tag_area_dialog");
        for (String name : new String[]{"广东省", "广州市", "天河区"}) {
            clickItem(areas.requireView().findViewById(R.id.areaRecyclerView), name);
        }
        type(R.id.editAddressDetail, "体育西路1号");
        saveStep(R.id.saleWayBillFragment);

        step(R.id.inputCustomer, R.id.swbCustomerFragment);
        type(R.id.editContactName, "李四");
        type(R.id.editContactPhone, "13600000001");
        saveStep(R.id.saleWayBillFragment);
        step(R.id.inputConsignee, R.id.swbCustomerFragment);
        type(R.id.editContactName, "赵五");
        type(R.id.editContactPhone, "13600000002");
        saveStep(R.id.saleWayBillFragment);

        fillCargo("洗衣机", "2", "50", "0.5");
        saveStep(R.id.saleWayBillFragment);
        fillBillInfo("粤B54321");
        saveStep(R.id.saleWayBillFragment);
        // The summary shows each saved step: address, customer as name and phone, consignee, cargo
        // with its packing, service mode, payment and plate.
        assertTrue(texts(screen().requireView()).containsAll(Arrays.asList("体育西路1号", "李四  13600000001",
                "赵五", "洗衣机  纸箱无价保", "送货上门", "现付", "粤B54321")));

        click(R.id.btnSwbSubmit);
        waitForDestination(R.id.saleWayBillListFragment);
        // After a successful submit the app returns to the list and offers to print; the prompt is
        // only waited for, not answered.
        waitUntil("the print prompt", () -> dialogOrNull("tag_print_notice_dialog") != null);
        waitUntil("the new bill listed", () -> numbers().size() == 3);
        // The new bill is listed first, with the consignee typed in the steps.
        assertEquals("赵五", consigneeOf(numbers().get(0)));
    }

    /** A bill's edit opens the steps filled in; the changed consignee is sent (PATCH) and listed. */
    @Test
    public void editABill() throws Exception {
        openList();
        waitUntil("the list", () -> numbers().size() == 2);
        clickInRow("SW00000001", R.id.txtEditBill);
        waitForDestination(R.id.saleWayBillFragment);
        // Editing fills the summary from the bill: address, consignee, and cargo with packing and
        // insured value.
        assertTrue(texts(screen().requireView()).containsAll(Arrays.asList("荔湾路7号", "郑七", "冰箱  木箱  保¥200.0")));

        step(R.id.inputConsignee, R.id.swbCustomerFragment);
        assertEquals("郑七", text(R.id.editContactName));
        type(R.id.editContactName, "郑七七");
        saveStep(R.id.saleWayBillFragment);
        click(R.id.btnSwbSubmit);
        waitForDestination(R.id.saleWayBillListFragment);
        // The list reloads with the changed consignee while the count stays at 2, so the edit
        // changed the bill rather than adding one.
        waitUntil("the changed bill", () -> "郑七七".equals(consigneeOf("SW00000001")));
        assertEquals(2, numbers().size());
    }

    /** A row's label is printed on the paired printer, with the consignee's city from the local areas. */
    @Test
    public void printLabelOnPairedPrinter() throws Exception {
        pairPrinter(true);
        openList();
        // The label's city is looked up in the local areas, downloaded after login, so printing
        // waits until that area code is stored.
        waitUntil("the regions downloaded after login", () -> area("440103") != null);
        waitUntil("the list", () -> numbers().size() == 2);

        clickInRow("SW00000001", R.id.txtPrintLabel);
        confirmAndChoosePrinter();
        waitUntil("the printed label", () -> zpBluetoothPrinter.PRINTED_PAGES.size() == 1);
        // A printed page is a list of lines; joining them gives one string for the checks that
        // also serves as the failure message.
        String page = String.join("\n", zpBluetoothPrinter.PRINTED_PAGES.get(0));
        assertTrue(page, page.contains("示例货运系统"));
        assertTrue(page, page.contains(" >>> 广州市"));
        assertTrue(page, page.contains("货物名称:冰箱"));
        assertTrue(page, page.contains("收件人:郑七"));
        // The barcode command and the waybill number must both appear on the page.
        assertTrue(page, page.contains("BARCODE") && page.contains("SW00000001"));

        clickInRow("SW00000002", R.id.txtPrintReceipt);
        confirmAndChoosePrinter();
        waitUntil("the printed receipt", () -> zpBluetoothPrinter.PRINTED_PAGES.size() == 2);
        // The second print, a receipt for the other bill, adds a second page to the same list.
        assertTrue(String.join("\n", zpBluetoothPrinter.PRINTED_PAGES.get(1)).contains("销售小票"));
    }

    // ---------------------------------------------------------------- the rules the jobs rest on

    /** Each step refuses what it lacks, with its message; the cargo step refuses a cargo without weight. */
    @Test
    public void stepsRefuseMissingFields() throws Exception {
        openList();
        waitUntil("the list", () -> numbers().size() == 2);
        // An existing bill is edited so every step starts filled; each check then blanks a single
        // field.
        clickInRow("SW00000002", R.id.txtEditBill);
        waitForDestination(R.id.saleWayBillFragment);

        step(R.id.inputCargo, R.id.swbCargoFragment);
        type(R.id.editWeight, "");
        click(R.id.btnStepSave);
        assertSnackbar("请先输入重量");
        // A refused save keeps the step screen open; navigateUp leaves it without saving.
        assertEquals(R.id.swbCargoFragment, destination());
        nav().navigateUp();
        waitForDestination(R.id.saleWayBillFragment);

        step(R.id.inputCustomer, R.id.swbCustomerFragment);
        type(R.id.editContactPhone, "");
        click(R.id.btnStepSave);
        assertSnackbar("请先输入联系电话");
        nav().navigateUp();
        waitForDestination(R.id.saleWayBillFragment);

        step(R.id.inputBill, R.id.swbBillInfoFragment);
        type(R.id.editPlateNumber, "");
        click(R.id.btnStepSave);
        assertSnackbar("请先输入车牌号");
    }

    /** Printing needs Bluetooth on and a printer that answers; the controller needs a print mode. */
    @Test
    public void printerErrors() throws Exception {
        pairPrinter(false);
        openList();
        waitUntil("the list", () -> numbers().size() == 2);
        clickInRow("SW00000001", R.id.txtPrintLabel);
        ((AlertDialog) dialog("tag_print_notice_dialog").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForIdle();
        // With Bluetooth off, confirming the print prompt stops at the message asking to turn
        // Bluetooth on, before any printer choice.
        assertSnackbar("请打开蓝牙模块");

        SaleBillViewModel viewModel = ((SaleWayBillListFragment) screen()).getViewModel();
        // The controller is then driven directly, without the dialogs: it needs a bill and a print
        // mode set before connectAndPrint, and reports its outcome through printResult.
        PrinterController printer = viewModel.saleBillPager;
        printer.saleWayBill = viewModel.getPagedList().getValue().get(0);
        printer.printMode = 1;
        // An address that is not a Bluetooth address cannot connect, so the result carries the
        // connection-failure message.
        printer.connectAndPrint(new Type(12, "坏的打印机", "not-an-address"));
        waitUntil("the failed connection", () -> printer.printResult.getValue() != null
                && "打印机连接失败".equals(printer.printResult.getValue().status.message));

        // With a valid address but print mode -1, the controller reports that no print mode was
        // chosen; no page is printed in either case.
        printer.printMode = -1;
        printer.connectAndPrint(new Type(12, "打印机", PRINTER));
        waitUntil("no print mode", () -> printer.printResult.getValue() != null
                && "未选择打印模式".equals(printer.printResult.getValue().status.message));
        assertTrue(zpBluetoothPrinter.PRINTED_PAGES.isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    private void openList() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        // The dashboard menu is a RecyclerView, so the entry is found by its text through
        // clickItem.
        RecyclerView menu = view(R.id.recyclerMenu);
        clickItem(menu, "开票");
        waitForDestination(R.id.saleWayBillListFragment);
    }

    private SaleWayBillListFragment list() {
        return (SaleWayBillListFragment) screen();
    }

    private List<SaleWayBill> bills() {
        PagedList<SaleWayBill> paged = list().getViewModel().getPagedList().getValue();
        // snapshot copies the loaded items, with null for positions not yet loaded; an empty list
        // is returned before the first value arrives.
        return paged == null ? Collections.emptyList() : new ArrayList<>(paged.snapshot());
    }

    private List<String> numbers() {
        List<String> out = new ArrayList<>();
        for (SaleWayBill bill : bills()) {
            if (bill != null) {
                // Null placeholders are skipped, so only loaded bills give numbers.
                out.add(bill.getSaleWaybillUuid());
            }
        }
        return out;
    }

    private String consigneeOf(String number) {
        for (SaleWayBill bill : bills()) {
            if (bill != null && number.equals(bill.getSaleWaybillUuid())) {
                return bill.getConsignee();
            }
        }
        // No loaded bill has that number.
        return null;
    }

    private void clickInRow(String number, int buttonId) {
        RecyclerView rows = view(R.id.saleWayBillList);
        // Only rows currently attached to the RecyclerView are searched, so the bill must be on
        // screen; the wait covers the list's first bind.
        waitUntil("the row of " + number, () -> rowOf(rows, number) != null);
        assertTrue(rowOf(rows, number).findViewById(buttonId).performClick());
        waitForIdle();
    }

    private static View rowOf(RecyclerView rows, String number) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (texts(row).contains(number)) {
                return row;
            }
        }
        return null;
    }

    private static void clickItem(RecyclerView items, String text) {
        waitUntil("the item " + text, () -> {
            // Forces a measure and layout pass at a fixed 1080 × 1920 size on each poll, so the
            // RecyclerView creates and binds its rows even when nothing has laid it out; without
            // it getChildCount can stay 0.
            items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            items.layout(0, 0, 1080, 1920);
            for (int i = 0; i < items.getChildCount(); i++) {
                if (texts(items.getChildAt(i)).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        // Clicks the first matching row once the wait has seen one.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).contains(text)) {
                items.getChildAt(i).performClick();
                break;
            }
        }
        waitForIdle();
    }

    private void step(int rowId, int destinationId) {
        // Opens a step screen from its row on the summary and waits for its destination.
        click(rowId);
        waitForDestination(destinationId);
    }

    private void saveStep(int backTo) {
        // Saving only leaves a step when its checks pass, so reaching backTo also proves the step
        // was accepted.
        click(R.id.btnStepSave);
        waitForDestination(backTo);
    }

    private void fillCargo(String name, String count, String weight, String volume) {
        step(R.id.inputCargo, R.id.swbCargoFragment);
        type(R.id.editCargoName, name);
        type(R.id.editCount, count);
        type(R.id.editWeight, weight);
        type(R.id.editVolume, volume);
        // The packing type is picked from a dialog; the weight is required, as
        // stepsRefuseMissingFields shows.
        chooseFromDialog(R.id.txtPkgType, "tag_pack_type_dialog", "纸箱");
    }

    private void fillBillInfo(String plate) {
        step(R.id.inputBill, R.id.swbBillInfoFragment);
        chooseFromDialog(R.id.serviceMode, "tag_service_mode_dialog", "送货上门");
        chooseFromDialog(R.id.payType, "tag_pay_type_dialog", "现付");
        // Carriage 30 and agency fund 0 fill the remaining money fields.
        type(R.id.editCarriage, "30");
        type(R.id.editAgencyFund, "0");
        type(R.id.editPlateNumber, plate);
    }

    /** Clicks the picker (again once the config has come) and picks the item from its dialog. */
    private void chooseFromDialog(int pickerId, String tag, String item) {
        click(pickerId);
        // If the first click raised no dialog, the UI thread is drained and the picker is clicked
        // once more.
        if (dialogOrNull(tag) == null) {
            waitForIdle();
            click(pickerId);
        }
        DialogFragment dialog = dialog(tag);
        clickItem(dialog.requireView().findViewById(R.id.recyclerView), item);
    }

    private DialogFragment dialogOrNull(String tag) {
        Fragment found = screen().getChildFragmentManager().findFragmentByTag(tag);
        // A fragment counts only once its Dialog exists and is showing, so one that is added but
        // not yet shown, or already dismissed, gives null.
        return found instanceof DialogFragment && ((DialogFragment) found).getDialog() != null
                && ((DialogFragment) found).getDialog().isShowing() ? (DialogFragment) found : null;
    }

    private DialogFragment dialog(String tag) {
        // Unlike dialogOrNull, waits for the showing dialog instead of returning null.
        waitUntil("the dialog " + tag, () -> dialogOrNull(tag) != null);
        return dialogOrNull(tag);
    }

    private void confirmAndChoosePrinter() {
        ((AlertDialog) dialog("tag_print_notice_dialog").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForIdle();
        // Once the print prompt is accepted, the printer list offers the paired devices, and the
        // one named by pairPrinter is picked.
        clickItem(dialog("tag_bluetooth_type_dialog").requireView().findViewById(R.id.recyclerView), "标签打印机");
    }

    private void assertSnackbar(String message) {
        // The message is searched among the texts of the whole window's views, so a snackbar
        // outside the screen's fragment is found.
        waitUntil("the message " + message, () -> texts(activity.getWindow().getDecorView()).contains(message));
        letTheMessageGo();
    }

    /** A label printer paired with the phone, with Bluetooth on or off. */
    private void pairPrinter(boolean enabled) {
        // The connect permission is granted first; then the shadow adapter reports a single bonded
        // device at PRINTER with the printer's name, enabled or not as asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadow = shadowOf(adapter);
        shadow.setEnabled(enabled);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(PRINTER);
        shadowOf(device).setName("标签打印机");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadow.setBondedDevices(new HashSet<>(Collections.singletonList(device)));
    }
}

/*
 * Drives the order-entry screens end to end from a logged-in start and checks what lands on the
 * test server. Each test opens either the create screen from the dashboard or an order's detail
 * from the order list. It then fills the sub-screens (cargo, fees, requirements) through the
 * helpers below, each of which returns to the create screen before the next one starts. Results
 * are read back from the server's "orders" records by waybill number, and refusals are read from
 * the window text or the latest toast.
 */
package app;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalvera.dlms.ui.order.OrderFragment;
import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms_hg.R;

import app.order.nav.OrderListFragment;
import app.ui.adapter.OrderListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Create, edit or copy an order from the dashboard; choose its shipper and consignee among the
 * customers or the address book. The seed gives station s-0001 the customers 广州示例贸易有限公司 and 钱二 and the
 * contacts 孙三 (shipper) and 李四 (consignee); its parent station is s-0002.
 */
public class CreateOrderJobsTest extends AppTestBase {

    /** An order with a chosen customer, two cargo lines, fees and requirements is created. */
    @Test
    public void createOrderWithChosenCustomersCargoFeesAndRequirements() throws Exception {
        openCreateOrder();
        type(R.id.editWaybillNo, "2000000011");
        chooseCustomer(R.id.imgSendContacts, "广州示例贸易有限公司");
        assertEquals("赵一 13900000000", text(R.id.txtShipperDesc));
        chooseCustomer(R.id.imgReceiveContacts, "钱二");
        addCargo(0, "衣服", "100", "2", "10", "0.5");
        addCargo(1, "鞋子", "50", "1", "3", "0.1");
        editFees("现付", "20");
        click(R.id.lytFee);
        waitForDestination(R.id.costEditFragment);
        // The information fee adds to the carriage: 20 typed earlier plus 5 here gives the ¥25
        // total checked below.
        type(R.id.editInfoFee, "5");
        click(R.id.btnSave);
        waitForDestination(R.id.createOrderFragment);
        assertEquals("¥25/现付", text(R.id.txtFeeDesc)); // the total counts the information fee
        editRequirements("送货上门", "普通快运", "本人签收");
        assertFalse(texts(screen().requireView()).stream().anyMatch(t -> t.startsWith("请填写"))); // filled: no tips

        // Submitting returns to the dashboard, so the stored order can only be checked after that
        // navigation ends.
        click(R.id.btnSubmit);
        waitForDestination(R.id.mainFragment);
        Map<String, Object> order = order("2000000011");
        assertEquals("13900000000", order.get("shipper_phone"));
        assertEquals("13900000001", order.get("consignee_phone"));
        assertEquals(2, ((List<?>) order.get("waybill_cargoes")).size());
        // The carriage typed as "20" is stored as 2000, a factor of 100.
        assertEquals(2000.0, ((Number) order.get("freight_fees")).doubleValue(), 0);
        assertEquals(20.0, ((Number) order.get("service_mode")).doubleValue(), 0);
    }

    /** Edit from the order detail's menu: the number stays, a changed fee is stored on the same order. */
    @Test
    public void editOrderFromDetail() throws Exception {
        openDetail("1000000006");
        Toolbar toolbar = view(R.id.toolbar);
        // performIdentifierAction returns true only when an item with that id ran its action, so
        // this also proves the edit entry exists.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.actionEdit, 0));
        waitForDestination(R.id.createOrderFragment);
        assertEquals("1000000006", text(R.id.editWaybillNo));
        // In edit mode the waybill number field is disabled, so the number of the stored order
        // cannot change.
        assertFalse(view(R.id.editWaybillNo).isEnabled());
        editFees("到付", "35");
        click(R.id.btnSubmit);
        waitForDestination(R.id.orderDetailFragment);
        // 35 typed becomes 3500, the same factor of 100 as in the create test.
        assertEquals(3500.0, ((Number) order("1000000006").get("freight_fees")).doubleValue(), 0);
        assertEquals(20.0, ((Number) order("1000000006").get("pay_type")).doubleValue(), 0);
    }

    /** Copy from the order detail starts a new order with the old one's parts; a new number makes a new order. */
    @Test
    public void copyOrderMakesANewOne() throws Exception {
        openDetail("1000000006");
        click(R.id.btnOrderAgain);
        waitForDestination(R.id.createOrderFragment);
        // Unlike edit, the copy leaves the number editable; typing a fresh number is what makes
        // the submit create a second record.
        assertTrue(view(R.id.editWaybillNo).isEnabled());
        type(R.id.editWaybillNo, "2000000009");
        click(R.id.btnSubmit);
        waitForDestination(R.id.orderDetailFragment);
        Map<String, Object> copy = order("2000000009");
        assertEquals(order("1000000006").get("consignee"), copy.get("consignee"));
        // The copy carries over the one cargo line of order 1000000006.
        assertEquals(1, ((List<?>) copy.get("waybill_cargoes")).size());
    }

    /** The consignee chosen from the address book tab of the chooser. */
    @Test
    public void chooseConsigneeFromAddressBook() throws Exception {
        openCreateOrder();
        click(R.id.imgReceiveContacts);
        waitForDestination(R.id.customerChooseFragment);
        TabLayout tabs = view(R.id.tabLayout);
        // The TabLayout's first child holds the tab views; its second child is the address-book
        // tab, clicked directly because the test has no touch input.
        assertTrue(((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick());
        waitForIdle();
        waitUntil("the contact 李四", () -> findShown(screen().requireView(), "李四 13900000003") != null);
        clickShown("李四 13900000003");
        waitForDestination(R.id.createOrderFragment);
        assertTrue(text(R.id.txtRecipientDesc).contains("李四"));
    }

    /** Rebuilt with the phone turned, the chooser's search still reaches the customer list on show. */
    @Test
    public void chooserSearchesAfterTheScreenIsRebuilt() throws Exception {
        openCreateOrder();
        click(R.id.imgReceiveContacts);
        waitForDestination(R.id.customerChooseFragment);
        // recreate destroys the activity and builds a new one, so the field must be refreshed;
        // assertShown and other lookups through activity would otherwise read the dead window.
        controller.recreate();
        activity = controller.get();
        waitUntil("the customer 广州示例贸易有限公司", () -> findShown(screen().requireView(), "广州示例贸易有限公司") != null);
        searchInToolbar("钱二");
        // Waiting for the other customer to disappear proves the search reached the list; checking
        // only that 钱二 is present would pass even without filtering.
        waitUntil("only 钱二", () -> findShown(screen().requireView(), "广州示例贸易有限公司") == null);
        assertNotNull(findShown(screen().requireView(), "钱二"));
    }

    /** Submit refuses a missing waybill number, consignee or cargo, each with its message. */
    @Test
    public void submitChecksNumberConsigneeAndCargo() throws Exception {
        openCreateOrder();
        // The checks run in a fixed order: with nothing filled, the waybill number is refused
        // first.
        click(R.id.btnSubmit);
        assertShown(activity.getString(R.string.please_input_transport_order_first));
        type(R.id.editWaybillNo, "2000000002");
        chooseCustomer(R.id.imgSendContacts, "钱二");
        // A shipper alone is not enough; the consignee is the next field checked.
        click(R.id.btnSubmit);
        assertShown(activity.getString(R.string.please_input_recipient_contact_info));
        chooseCustomer(R.id.imgReceiveContacts, "广州示例贸易有限公司");
        click(R.id.btnSubmit);
        assertShown(activity.getString(R.string.please_add_cargo_info));
        // No refusal navigates away, so the create screen stays the current destination.
        assertEquals(R.id.createOrderFragment, destination());
    }

    /** The sub-screens' checks: cargo type first; pay type and carriage; a receipt number and count for "签回单". */
    @Test
    public void subScreensCheckTheirFields() throws Exception {
        openCreateOrder();
        androidx.recyclerview.widget.RecyclerView list = view(R.id.cargoRecyclerView);
        // With no cargo yet, the first row of the cargo list opens an empty cargo screen.
        assertTrue(list.getChildAt(0).performClick());
        waitForDestination(R.id.cargoEditFragment);
        click(R.id.btnSave);
        assertShown(activity.getString(R.string.please_choose_cargo_type_first));
        nav().navigateUp();
        waitForDestination(R.id.createOrderFragment);

        click(R.id.lytFee);
        waitForDestination(R.id.costEditFragment);
        click(R.id.btnSave);
        assertShown(activity.getString(R.string.please_choose_pay_type_first));
        // The title row of the fee screen opens the pay-type dialog; carriage is checked only
        // after a pay type is chosen.
        click(R.id.txtTitle);
        chooseInDialog("tag_pay_type_dialog", "现付");
        click(R.id.btnSave);
        assertShown(activity.getString(R.string.please_input_carriage));
        nav().navigateUp();
        waitForDestination(R.id.createOrderFragment);

        click(R.id.lytRequirement);
        waitForDestination(R.id.requirementEditFragment);
        click(R.id.txtServiceMode);
        chooseInDialog("tag_service_mode_dialog", "自提");
        click(R.id.txtProductType);
        chooseInDialog("tag_product_type_dialog", "普通快运");
        click(R.id.txtSignType);
        // Choosing "签回单" makes the receipt number and a receipt count above zero required.
        chooseInDialog("tag_sign_require_dialog", "签回单");
        click(R.id.btnSave);
        assertShown(activity.getString(R.string.please_input_receipt_no_first));
        type(R.id.editReceiptNo, "R1");
        click(R.id.btnSave);
        assertShown(activity.getString(R.string.receipt_count_must_larger_than_zero));
        type(R.id.editReceiptCount, "2");
        click(R.id.btnSave);
        waitForDestination(R.id.createOrderFragment);
        // The requirement summary on the create screen shows the chosen sign type.
        assertTrue(texts(screen().requireView()).toString().contains("签回单"));
    }

    /** The quote asks the parent station, then shows the server's computed fees. */
    @Test
    public void quoteShowsTheComputedFees() throws Exception {
        openCreateOrder();
        type(R.id.editWaybillNo, "2000000003");
        chooseCustomer(R.id.imgReceiveContacts, "钱二");
        addCargo(0, "衣服", "100", "2", "10", "0.5");
        editFees("现付", "20");
        editRequirements("自提", "普通快运", "本人签收");
        click(R.id.btnQuote);
        // The quote dialog is added to the create screen's child fragment manager once the parent
        // station answers, so the test polls for its tag.
        waitUntil("the quote dialog", () -> screen().getChildFragmentManager().findFragmentByTag("tag_quote_dialog") != null);
        Dialog dialog = ((DialogFragment) screen().getChildFragmentManager().findFragmentByTag("tag_quote_dialog")).getDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).toString().contains("总费用"));
    }

    // ---------------------------------------------------------------- helpers

    private void openDetail(String number) throws Exception {
        // Reaches the detail through the dashboard's "whole" entry, then the ALL tab of the order
        // list, then the row's detail button.
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        click(R.id.txtWhole);
        waitForDestination(R.id.orderFragment);
        OrderListFragment all = null;
        // The loop keeps the last OrderListFragment whose tab is ALL; the lines after it expect
        // one to exist.
        for (Fragment f : screen().getChildFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && ((OrderListFragment) f).orderType == OrderFragment.OrderTab.ALL) {
                all = (OrderListFragment) f;
            }
        }
        RecyclerView list = all.requireView().findViewById(R.id.orderRecyclerView);
        waitUntil("the order " + number, () -> position(list, number) >= 0);
        // The position is looked up again because the wait only tests it and keeps no value.
        int position = position(list, number);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list scrolls there and settles first.
        list.scrollToPosition(position);
        waitForIdle();
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.orderItemDetail).performClick());
        waitForDestination(R.id.orderDetailFragment);
        // The detail screen is shown before its order loads; the order is only there once its
        // number appears as text.
        waitUntil("the order loaded", () -> findShown(screen().requireView(), number) != null);
    }

    /**
     * Returns the index of the order whose UUID equals the number, or -1; for example, with orders
     * [A, null, 1000000006] it returns 2.
     */
    private static int position(RecyclerView list, String number) {
        PagedList<Order> orders = ((OrderListAdapter) list.getAdapter()).getCurrentList();
        // getCurrentList is null before the adapter receives its first list, and entries are null
        // while their page is still loading.
        for (int i = 0; orders != null && i < orders.size(); i++) {
            if (orders.get(i) != null && number.equals(orders.get(i).getUUID())) {
                return i;
            }
        }
        return -1;
    }

    private void assertShown(String message) {
        waitForIdle();
        // A refusal may appear either as text in the window or as a toast, so both places are
        // checked.
        boolean shown = texts(activity.getWindow().getDecorView()).contains(message)
                || message.equals(ShadowToast.getTextOfLatestToast());
        assertTrue("shown: " + message + " in " + texts(activity.getWindow().getDecorView()), shown);
        letTheMessageGo();
    }

    private void openCreateOrder() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        // The dashboard entry is found by its shown label, not by an id.
        clickShown(activity.getString(R.string.type_in_transport_order));
        waitForDestination(R.id.createOrderFragment);
    }

    /** The contacts icon of the shipper or consignee row opens the chooser; the customer tab lists the customers. */
    private void chooseCustomer(int icon, String name) {
        // The chooser opens on the customer tab, where the seeded customers are listed by name.
        click(icon);
        waitForDestination(R.id.customerChooseFragment);
        waitUntil("the customer " + name, () -> findShown(screen().requireView(), name) != null);
        clickShown(name);
        waitForDestination(R.id.createOrderFragment);
    }

    /** The cargo row (or the plus of the first row) opens the cargo screen; types come from the config. */
    private void addCargo(int row, String name, String protect, String count, String weight, String volume) {
        androidx.recyclerview.widget.RecyclerView list = view(R.id.cargoRecyclerView);
        // Both cases use the first child: row 0 clicks that row itself, and any other row value
        // clicks the plus icon on it, adding a new line.
        View item = list.getChildAt(0);
        assertTrue(row == 0 ? item.performClick() : item.findViewById(R.id.imgPlus).performClick());
        waitForDestination(R.id.cargoEditFragment);
        click(R.id.txtCargoType);
        // Cargo type must be chosen before saving; the cargo screen refuses the save without it.
        chooseInDialog("tag_type_dialog", "普通货物");
        click(R.id.txtPackType);
        chooseInDialog("tag_pack_type_dialog", "纸箱");
        type(R.id.editCargoName, name);
        type(R.id.editProtectPrice, protect);
        type(R.id.editCount, count);
        type(R.id.editWeight, weight);
        type(R.id.editVolume, volume);
        click(R.id.btnSave);
        waitForDestination(R.id.createOrderFragment);
    }

    private void editFees(String payType, String carriage) {
        click(R.id.lytFee);
        waitForDestination(R.id.costEditFragment);
        // The title row opens the pay-type dialog, and the choice must come before the carriage is
        // typed and saved.
        click(R.id.txtTitle);
        chooseInDialog("tag_pay_type_dialog", payType);
        type(R.id.editCarriage, carriage);
        click(R.id.btnSave);
        waitForDestination(R.id.createOrderFragment);
    }

    private void editRequirements(String serviceMode, String productType, String signType) {
        click(R.id.lytRequirement);
        waitForDestination(R.id.requirementEditFragment);
        click(R.id.txtServiceMode);
        chooseInDialog("tag_service_mode_dialog", serviceMode);
        click(R.id.txtProductType);
        chooseInDialog("tag_product_type_dialog", productType);
        click(R.id.txtSignType);
        chooseInDialog("tag_sign_require_dialog", signType);
        click(R.id.btnSave);
        waitForDestination(R.id.createOrderFragment);
    }

    private void chooseInDialog(String tag, String item) {
        // The dialog must already have been opened by a click on the screen; it is looked up among
        // the current screen's child fragments, and a missing tag fails the assertion.
        DialogFragment dialog = (DialogFragment) screen().getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull("the dialog " + tag, dialog);
        clickShownIn(dialog.requireView(), item);
    }

    /**
     * Scans the server's order records for the first one whose waybill_uuid matches; none found
     * fails the test.
     */
    private Map<String, Object> order(String number) {
        for (Map<String, Object> o : server.records("orders")) {
            if (number.equals(o.get("waybill_uuid"))) {
                return o;
            }
        }
        throw new AssertionError("no order " + number + " on the server");
    }
}

/*
 * Drives the address book and customer screens from a logged-in start by tapping views and typing,
 * then checks both the rows on screen and the records the test server stored. The region tests
 * check that region data reaches the local database after login and that the picker's path list
 * lets the user step back up a level. One test serves a region request from a local HttpServer and
 * reads the token header it arrives with. The check tests press save again and again, filling in
 * one field each time. They confirm the order of the messages and that nothing reached the server.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import app.data.DlmsApi;
import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms_hg.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

/**
 * The address book, the customers, the region picker and the region download;
 * then the checks they rest on.
 */
public class ContactsJobsTest extends AppTestBase {

    /**
     * Runs before each test and clears the static instance field of ContactsRepository by
     * reflection. getField finds only public fields, and any reflection failure becomes an
     * AssertionError, so the test stops instead of running against stale state.
     */
    @Before
    public void forgetRepositories() {
        // process-wide like the singletons AppTestBase clears: bound to the previous test's server otherwise
        try {
            java.lang.reflect.Field instance = Class.forName("app.data.request.ContactsRepository").getField("instance");
            // Passing null as the target sets a static field.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void addressBook_addSearchEditAndDeleteAConsignee() throws Exception {
        openAddressBook();
        // The tab shown on opening is checked for a shipper, and index 1 holds consignees. A
        // contact added from tab 1 is saved with type 20, while the shipper test adds from the
        // default tab and gets 10.
        waitUntil("the shippers", () -> rows().contains("孙三 13900000002"));
        selectTab(1);
        waitUntil("the consignees", () -> rows().contains("李四 13900000003"));

        click(R.id.btnAdd);
        waitForDestination(R.id.contactsEditFragment);
        type(R.id.editName, "蒋十二");
        type(R.id.editPhone, "13900000009");
        // chooseArea opens the picker from the form's region row and taps one name per level.
        chooseArea("广东省", "广州市", "天河区");
        assertEquals("广东省广州市天河区", text(R.id.txtAreaName));
        type(R.id.editAddressDetail, "林和西路5号");
        click(R.id.btnSave);

        waitForDestination(R.id.contactsFragment);
        waitUntil("the new consignee in its tab", () -> rows().contains("蒋十二 13900000009"));
        assertTrue(rows().contains("广东省广州市天河区林和西路5号"));
        // The server keeps the chosen district as a code; the regions test shows 440106 is 天河区
        // under 440100.
        Map<String, Object> saved = record("contacts", "name", "蒋十二");
        assertEquals(saved.toString(), "440106", saved.get("address_code"));
        assertEquals(20, ((Number) saved.get("type")).intValue());

        searchInToolbar("蒋十二");
        // Both conditions are checked together so the wait ends only once the filter has removed
        // the other rows.
        waitUntil("only the match", () -> rows().contains("蒋十二 13900000009") && !rows().contains("李四 13900000003"));

        clickRow("蒋十二 13900000009");
        waitForDestination(R.id.contactsEditFragment);
        assertEquals("林和西路5号", text(R.id.editAddressDetail));
        type(R.id.editName, "蒋十三");
        click(R.id.btnSave);
        waitForDestination(R.id.contactsFragment);
        searchInToolbar("蒋十三");
        waitUntil("the edited name", () -> rows().contains("蒋十三 13900000009"));

        deleteRow("蒋十三 13900000009");
        waitUntil("the row gone", () -> !rows().contains("蒋十三 13900000009"));
        // recordOrNull returns null once no stored contact has that name.
        assertEquals(null, recordOrNull("contacts", "name", "蒋十三"));
    }

    @Test
    public void customers_addFindAndEdit() {
        openCustomers();
        waitUntil("the customers", () -> rows().contains("广州示例贸易有限公司") && rows().contains("钱二"));

        click(R.id.btnAdd);
        waitForDestination(R.id.customerEditFragment);
        type(R.id.editCustomerName, "吴七商行");
        chooseType(R.id.txtTypeName, "tag_customer_type_dialog", "企业客户");
        chooseType(R.id.txtPayTypeName, "tag_pay_type_dialog", "月结");
        type(R.id.editInsuranceRate, "0.29");
        type(R.id.editContactName, "吴七");
        type(R.id.editContactPhone, "13900000007");
        chooseArea("广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", text(R.id.txtAddressName));
        type(R.id.editAddressDetail, "科技园6号");
        click(R.id.btnSave);

        waitForDestination(R.id.customerFragment);
        waitUntil("the new customer listed", () -> rows().contains("吴七商行"));
        Map<String, Object> saved = record("customers", "customer_name", "吴七商行");
        assertEquals(20, ((Number) saved.get("type")).intValue());
        assertEquals(20, ((Number) saved.get("pay_type")).intValue());
        // The rate typed as "0.29" is stored as 29, and the edit form shows it again as "0.29".
        assertEquals(29, ((Number) saved.get("premium_rate")).intValue());
        assertEquals("440305", saved.get("address_code"));

        searchInToolbar("吴七");
        waitUntil("only the match", () -> rows().contains("吴七商行") && !rows().contains("钱二"));

        clickRow("吴七商行");
        waitForDestination(R.id.customerEditFragment);
        // The edit form fills its fields after loading the customer, so the test waits for the
        // contact name instead of reading it at once.
        waitUntil("the customer loaded", () -> "吴七".equals(text(R.id.editContactName)));
        assertEquals("企业客户", text(R.id.txtTypeName));
        assertEquals("0.29", text(R.id.editInsuranceRate));
        type(R.id.editContactName, "吴八");
        click(R.id.btnSave);
        waitForDestination(R.id.customerFragment);
        waitUntil("the edited contact", () -> rows().contains("吴八"));
        assertEquals("吴八", record("customers", "customer_name", "吴七商行").get("contact_name"));
    }

    @Test
    public void regions_downloadedAfterLoginAndPickedFromTheTree() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        // The download starts by itself after login, so the test polls the local database until
        // the district code appears.
        waitUntil("the regions in the local database", () -> area("440106") != null);
        Area area = area("440106");
        assertEquals("天河区", area.getName());
        assertEquals("440100", area.getParentCode());
        assertTrue(area.isLast());
        // A district is the last level and a province is not, so the picker closes only on a
        // last-level tap.
        assertFalse(area("440000").isLast());

        // the picker: the path chosen so far above, a tap on it goes back up; a last-level area closes it
        clickShown(activity.getString(R.string.address_book));
        waitForDestination(R.id.contactsFragment);
        click(R.id.btnAdd);
        waitForDestination(R.id.contactsEditFragment);
        chooseArea("广东省", "广州市");
        View dialog = areaDialog().requireView();
        // After a province and a city, the path list shows both names plus a "please choose" entry
        // for the level still open.
        assertEquals(java.util.Arrays.asList("广东省", "广州市", activity.getString(R.string.please_choose)),
                texts(dialog.findViewById(R.id.treeRecyclerView)));
        waitUntil("the districts", () -> texts(dialog.findViewById(R.id.areaRecyclerView)).contains("荔湾区"));
        // A tap on the city in the path returns to the city level, so the area list again shows
        // the province's cities. The region text stays empty because no last-level area has been
        // picked.
        clickShownIn(dialog.findViewById(R.id.treeRecyclerView), "广州市");
        waitUntil("back to the cities", () -> texts(dialog.findViewById(R.id.areaRecyclerView)).contains("深圳市"));
        assertEquals("", text(R.id.txtAreaName));
        // The dialog is still open, so chooseArea does not reopen it and goes on from the city
        // level.
        chooseArea("深圳市", "福田区");
        assertEquals("广东省深圳市福田区", text(R.id.txtAreaName));
    }

    @Test
    public void regionCodes_fromAnotherServer_areAskedForWithoutTheSessionToken() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        // An array lets the handler lambda write the header. If the handler never runs, "not
        // asked" stays and the final assertNull fails.
        String[] token = {"not asked"};
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer areaServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        areaServer.createContext("/", exchange -> {
            token[0] = exchange.getRequestHeaders().getFirst("X-Api-Token");
            // The length 2 matches the two bytes of "[]".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        areaServer.start();
        try {
            // The full URL points at another host, and execute runs the call on this thread, so
            // the handler has run before stop.
            DlmsApi.factory.getInstance(context())
                    .getRegionCodes("http://127.0.0.1:" + areaServer.getAddress().getPort() + "/areas", null, 0, 1, 0, 0)
                    .execute();
        } finally {
            // Stopping in finally frees the port even when the request throws.
            areaServer.stop(0);
        }
        assertNull(token[0]);
    }

    // ---------------------------------------------------------------- the checks the jobs rest on

    @Test
    public void contactChecks_recipientNeedsAPhoneAndEveryContactARegionAndAddress() throws Exception {
        openAddressBook();
        selectTab(1);
        click(R.id.btnAdd);
        waitForDestination(R.id.contactsEditFragment);
        // The count taken here lets the last line prove that no failed save wrote a contact.
        int before = server.records("contacts").size();

        // Each save lacks one field, so the messages show the check order: name, phone, region,
        // then detail address.
        click(R.id.btnSave);
        assertShown(R.string.please_input_name_first);
        type(R.id.editName, "郑九");
        click(R.id.btnSave);
        assertShown(R.string.please_input_phone_no_first);
        type(R.id.editPhone, "13900000019");
        click(R.id.btnSave);
        assertShown(R.string.please_choose_area_first);
        chooseArea("北京市", "北京市", "朝阳区");
        click(R.id.btnSave);
        assertShown(R.string.please_input_detail_address_first);
        assertEquals(R.id.contactsEditFragment, destination());
        assertEquals(before, server.records("contacts").size());
    }

    @Test
    public void contactChecks_aShipperMayHaveNoPhone() throws Exception {
        openAddressBook();
        click(R.id.btnAdd);
        waitForDestination(R.id.contactsEditFragment);
        type(R.id.editName, "冯十");
        chooseArea("北京市", "北京市", "东城区");
        type(R.id.editAddressDetail, "东城街10号");
        click(R.id.btnSave);
        waitForDestination(R.id.contactsFragment);
        waitUntil("the shipper saved", () -> recordOrNull("contacts", "name", "冯十") != null);
        // Saved from the default tab with no phone, the shipper gets type 10.
        assertEquals(10, ((Number) record("contacts", "name", "冯十").get("type")).intValue());
    }

    @Test
    public void customerChecks_eachRequiredFieldHasItsMessage() {
        openCustomers();
        click(R.id.btnAdd);
        waitForDestination(R.id.customerEditFragment);
        int before = server.records("customers").size();

        click(R.id.btnSave);
        assertShown(R.string.please_input_customer_name_first);
        type(R.id.editCustomerName, "陈十一");
        click(R.id.btnSave);
        assertShown(R.string.please_choose_customer_type_first);
        chooseType(R.id.txtTypeName, "tag_customer_type_dialog", "个人客户");
        click(R.id.btnSave);
        assertShown(R.string.please_choose_pay_type_first);
        chooseType(R.id.txtPayTypeName, "tag_pay_type_dialog", "现付");
        // A new customer form starts the rate at "0". An empty rate gives its own message, while
        // "0" passes that check.
        assertEquals("0", text(R.id.editInsuranceRate));
        type(R.id.editInsuranceRate, "");
        click(R.id.btnSave);
        assertShown(R.string.please_input_insurance_rate_first);
        type(R.id.editInsuranceRate, "0");
        click(R.id.btnSave);
        assertShown(R.string.please_input_contacts_name_first);
        type(R.id.editContactName, "陈十一");
        click(R.id.btnSave);
        assertShown(R.string.please_input_contacts_phone_first);
        type(R.id.editContactPhone, "13900000011");
        click(R.id.btnSave);
        assertShown(R.string.please_choose_contact_address_first);
        chooseArea("北京市", "北京市", "东城区");
        click(R.id.btnSave);
        // The customer form's address message uses please_input_detail_address, not the "_first"
        // form the contact form uses.
        assertShown(R.string.please_input_detail_address);
        assertEquals(R.id.customerEditFragment, destination());
        assertEquals(before, server.records("customers").size());
    }

    @Test
    public void insuranceRate_takesAtMostTwoDecimals() {
        openCustomers();
        click(R.id.btnAdd);
        waitForDestination(R.id.customerEditFragment);
        EditText rate = view(R.id.editInsuranceRate);
        rate.setText("");
        // Typing one character at a time, the third decimal is refused, so "0.125" ends as "0.12".
        for (char c : "0.125".toCharArray()) {
            rate.append(String.valueOf(c));
        }
        assertEquals("0.12", rate.getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    private void openAddressBook() throws Exception {
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        clickShown(activity.getString(R.string.address_book));
        waitForDestination(R.id.contactsFragment);
    }

    private void openCustomers() {
        try {
            startLoggedIn();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        waitForDestination(R.id.mainFragment);
        clickShown(activity.getString(R.string.customer_manage));
        waitForDestination(R.id.customerFragment);
    }

    /** The texts of the list on show (the visible tab's page for the address book). */
    private List<String> rows() {
        // Runs pending main-looper tasks so posted list updates are on screen before the texts are
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return texts(screen().requireView());
    }

    private void selectTab(int index) {
        TabLayout tabs = view(R.id.tabLayout);
        // The first child of the TabLayout is the strip holding one view per tab, and clicking the
        // view at index selects that tab.
        assertTrue(((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick());
        waitForIdle();
    }

    private void clickRow(String text) {
        clickShown(text);
    }

    /** The delete button behind the swiped row. */
    private void deleteRow(String text) {
        // findShown returns the view holding the text. The loop climbs its parents to the
        // SwipeLayout that also holds the delete button.
        View row = findShown(screen().requireView(), text);
        assertNotNull("no row " + text, row);
        while (!(row instanceof com.daimajia.swipe.SwipeLayout)) {
            row = (View) row.getParent();
        }
        assertTrue(row.findViewById(R.id.txtDelete).performClick());
        waitForIdle();
    }

    /** Opens the region picker from the screen's region row and taps the areas, one level after the other. */
    private void chooseArea(String... names) {
        // The picker is opened only when no dialog view is showing, so a second call goes on
        // inside the open dialog. The contact form has txtAreaLabel; without it, the customer
        // form's txtAddressName opens the picker.
        if (areaDialog() == null || !areaDialog().isAdded() || areaDialog().getView() == null) {
            View row = screen().requireView().findViewById(R.id.txtAreaLabel);
            click(row != null ? R.id.txtAreaLabel : R.id.txtAddressName);
        }
        waitUntil("the region picker", () -> areaDialog() != null && areaDialog().getView() != null);
        for (String name : names) {
            // The list is looked up again for each level, and each name is waited for because the
            // next level loads after the previous tap.
            View list = areaDialog().requireView().findViewById(R.id.areaRecyclerView);
            waitUntil("the area " + name, () -> texts(list).contains(name));
            clickShownIn(list, name);
        }
    }

    private Fragment areaDialog() {
        // The picker is a child fragment of the current screen, found by its tag.
        return screen().getChildFragmentManager().findFragmentByTag("tag_area_dialog");
    }

    private void chooseType(int row, String tag, String name) {
        click(row);
        waitUntil("the choice dialog", () -> dialogView(tag) != null);
        clickShownIn(dialogView(tag), name);
        // After the tap, the row shows the chosen name, which confirms that the dialog handed back
        // the value.
        assertEquals(name, text(row));
    }

    private View dialogView(String tag) {
        Fragment dialog = screen().getChildFragmentManager().findFragmentByTag(tag);
        // Returns null while the dialog is missing or has no view yet, so callers can poll on it.
        return dialog == null ? null : dialog.getView();
    }

    private void assertShown(int message) {
        String text = activity.getString(message);
        // Searches every view in the window, not just the screen fragment. letTheMessageGo then
        // clears the message so the next check cannot match it.
        waitUntil("the message " + text, () -> texts(activity.getWindow().getDecorView()).contains(text));
        letTheMessageGo();
    }

    private Map<String, Object> record(String kind, String key, String value) {
        Map<String, Object> found = recordOrNull(kind, key, value);
        assertNotNull(kind + " " + value + " on the server", found);
        return found;
    }

    private Map<String, Object> recordOrNull(String kind, String key, String value) {
        // Returns the first record whose field equals value. Calling equals on value means a
        // record with a null field never matches.
        for (Map<String, Object> r : server.records(kind)) {
            if (value.equals(r.get(key))) {
                return r;
            }
        }
        return null;
    }
}

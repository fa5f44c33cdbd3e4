/*
 * Drives the order screens end to end against the seeded server data, then checks both what the UI
 * lists and what the server's records hold afterwards. Every test starts from a logged-in
 * dashboard through openOrders, and openDetail builds on it to reach one order's detail through
 * its row in the "all" tab. List contents are read from each RecyclerView's paged adapter rather
 * than from drawn rows, so placeholders for unloaded rows are skipped. Server state is read
 * through order and changed behind the app's back through asAnotherClient. Search history is
 * checked twice: through the search screen's view model and directly in the local database.
 */
package app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.jalvera.dlms.ui.order.OrderFragment;
import com.jalvera.dlms.ui.order.OrderSearchFragment;
import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms_hg.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.order.nav.OrderListFragment;
import app.ui.adapter.OrderListAdapter;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Orders. The seed gives our station (s-0001) 19 orders, 1000000001 to 1000000019: 6 pending send,
 * 6 pending arrival, 5 pending signature, 2 signed; 1000000014 (pending signature) is unpaid and waits for a delivery
 * notice; 1000000005 is pending send (can be deleted).
 */
public class OrderJobsTest extends AppTestBase {

    /** The dashboard's tiles open the tabs; "all" comes in two pages (15 + 4); each tab lists its own. */
    @Test
    public void listByTabWithPaging() throws Exception {
        openOrders(R.id.txtWhole);
        ViewPager pager = view(R.id.viewPager);
        // The "all" tile must land the pager on the ALL tab, compared by the enum ordinal, which
        // is the same index setCurrentItem takes below.
        assertEquals(OrderFragment.OrderTab.ALL.ordinal(), pager.getCurrentItem());
        OrderListFragment all = page(OrderFragment.OrderTab.ALL);
        // Only the first page has loaded at this point: 15 of the 19 seeded orders, newest number
        // first.
        waitUntil("the first page", () -> numbers(all).size() == 15);
        assertEquals("1000000019", numbers(all).get(0));

        RecyclerView list = all.requireView().findViewById(R.id.orderRecyclerView);
        // Scrolling to position 14, the last loaded row, lets the paged list fetch the next page;
        // 15 + 4 gives all 19, and the last one (index 18) is the oldest number.
        list.scrollToPosition(14);
        waitUntil("the second page", () -> loaded(all).size() == 19);
        assertEquals("1000000001", loaded(all).get(18));

        pager.setCurrentItem(OrderFragment.OrderTab.PENDING_SIGN.ordinal());
        // The pager may only build the tab's fragment once it settles, so the UI thread is drained
        // before page looks it up; otherwise page would throw for a missing tab.
        waitForIdle();
        OrderListFragment sign = page(OrderFragment.OrderTab.PENDING_SIGN);
        waitUntil("pending signature", () -> numbers(sign).size() == 5);
        // Newest first within the tab: the five pending-signature orders, 1000000017 down to
        // 1000000013.
        assertEquals(Arrays.asList("1000000017", "1000000016", "1000000015", "1000000014", "1000000013"), numbers(sign));
    }

    /** A tile opens its own tab; pull-to-refresh shows what changed on the server meanwhile. */
    @Test
    public void tileOpensItsTabAndPullToRefreshReloads() throws Exception {
        openOrders(R.id.txtPendingSend);
        assertEquals(OrderFragment.OrderTab.PENDING_SEND.ordinal(), ((ViewPager) view(R.id.viewPager)).getCurrentItem());
        OrderListFragment send = page(OrderFragment.OrderTab.PENDING_SEND);
        waitUntil("pending send", () -> numbers(send).size() == 6);

        // Deleting 1000000006 on the server leaves the shown list stale until a refresh, which the
        // next steps prove.
        asAnotherClient("DELETE", "sites/s-0001/waybills/1000000006");
        SwipeRefreshLayout swipe = send.requireView().findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout.setRefreshing does not call the listener, so the pull gesture is
        // simulated by calling the app's own listener directly.
        refreshListener(swipe).onRefresh();
        waitUntil("the refreshed list", () -> numbers(send).size() == 5);
        assertFalse(numbers(send).contains("1000000006"));
        // The list can update before the refresh indicator is cleared, hence a separate wait.
        waitUntil("the spinner stops", () -> !swipe.isRefreshing());
    }

    /** Search by text; the text is kept as history, searched again from its tag, and cleared after confirming. */
    @Test
    public void searchWithHistory() throws Exception {
        openOrders(R.id.txtWhole);
        ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.actionSearch, 0);
        waitForDestination(R.id.orderSearchFragment);

        // A search is submitted through the field's search action (see search) and saved as a
        // history key.
        search("李四");
        RecyclerView results = view(R.id.recyclerView);
        waitUntil("the results", () -> numbers(results).size() == 4);
        assertEquals(Arrays.asList("1000000014", "1000000011", "1000000004", "1000000001"), numbers(results));
        // The history is read through the screen's view model, then the same key is checked in the
        // database itself.
        waitUntil("the history", () -> keys().equals(Arrays.asList("李四")));
        assertEquals(Arrays.asList("李四"), storedKeys());

        // A search with no match still becomes a second history key, and the empty view replaces
        // the list.
        search("没有这个人");
        waitUntil("the empty view", () -> view(R.id.lytEmpty).getVisibility() == View.VISIBLE);

        // Focusing the search field shows the history panel again with its tags.
        view(R.id.editSearchText).requestFocus();
        waitForIdle();
        assertEquals(View.VISIBLE, view(R.id.lytRecord).getVisibility());
        TagFlowLayout tags = view(R.id.tagFlowLayout);
        waitUntil("two tags", () -> tags.getChildCount() == 2);
        View first = tags.getChildAt(0);
        // Tag order is not asserted, so the tag for the first key is picked by its text.
        View lisi = texts(first).contains("李四") ? first : tags.getChildAt(1);
        assertTrue(lisi.performClick());
        waitUntil("the results again", () -> numbers(results).size() == 4);

        view(R.id.editSearchText).requestFocus();
        // Clearing asks for confirmation first; only the dialog's positive button empties both the
        // view model's list and the table.
        click(R.id.txtClear);
        confirm("tag_clear_dialog");
        waitUntil("no history", () -> keys().isEmpty());
        assertTrue(storedKeys().isEmpty());
        waitUntil("no tags", () -> tags.getChildCount() == 0);
    }

    /** An empty search is run but not kept. */
    @Test
    public void emptySearchIsNotKept() throws Exception {
        openOrders(R.id.txtWhole);
        ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.actionSearch, 0);
        waitForDestination(R.id.orderSearchFragment);
        // An empty search returns the first page of all orders (15) instead of filtering, and the
        // next wait shows only the second key was stored.
        search("");
        RecyclerView results = view(R.id.recyclerView);
        waitUntil("every order", () -> numbers(results).size() == 15);
        search("赵一");
        waitUntil("the history", () -> keys().equals(Arrays.asList("赵一")));
    }

    /** The detail of an order; pay and notify delivery; the buttons follow the order's flags. */
    @Test
    public void detailPayAndNotifyDelivery() throws Exception {
        openDetail("1000000014");
        waitUntil("the detail", () -> text(R.id.txtOrderNo).equals("1000000014"));
        // Order 1000000014 is pending signature and unpaid, so it cannot be deleted but offers
        // both pay and delivery notice.
        assertEquals("待签收", text(R.id.txtStatus));
        assertEquals(View.GONE, view(R.id.btnDelete).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.btnPay).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.btnNotice).getVisibility());

        click(R.id.btnPay);
        // Each action is checked first on the server's record, then in the detail, whose button
        // hides once the flag is set.
        waitUntil("paid on the server", () -> Boolean.TRUE.equals(order("1000000014").get("is_paid")));
        waitUntil("the pay button goes", () -> view(R.id.btnPay).getVisibility() == View.GONE);

        click(R.id.btnNotice);
        waitUntil("noticed on the server", () -> Boolean.TRUE.equals(order("1000000014").get("delivery_noticed")));
        waitUntil("the notice button goes", () -> view(R.id.btnNotice).getVisibility() == View.GONE);
    }

    /** Delete after confirming: back to the list, and the order is gone from the server. */
    @Test
    public void deleteAfterConfirming() throws Exception {
        openDetail("1000000005");
        waitUntil("the detail", () -> text(R.id.txtOrderNo).equals("1000000005"));
        click(R.id.btnDelete);
        // The delete only happens after the confirmation's positive button; the app then returns
        // to the order list.
        confirm("tag_delete_dialog");
        waitForDestination(R.id.orderFragment);
        // order returns null when no record has that waybill number, which is how a deleted order
        // shows.
        assertTrue(order("1000000005") == null);
    }

    /** An order's trace from its detail; the dashboard's trace screen finds one by a typed number. */
    @Test
    public void traceFromAnOrderAndByNumber() throws Exception {
        openDetail("1000000009");
        waitUntil("the detail", () -> text(R.id.txtOrderNo).equals("1000000009"));
        click(R.id.btnTrace);
        waitForDestination(R.id.traceFragment);
        // Opened from a detail, the trace screen hides its number search since the order is
        // already known.
        assertEquals(View.GONE, view(R.id.lytSearch).getVisibility());
        waitUntil("the trace", () -> texts(view(R.id.recyclerView)).containsAll(Arrays.asList("已开单", "已发车")));
        // 1000000009 is pending arrival, so its trace holds the opening and departure events but
        // no arrival.
        assertFalse(texts(view(R.id.recyclerView)).contains("已到达"));

        // Pops back to the dashboard, keeping it, so the trace screen can be reopened from the
        // menu.
        nav().popBackStack(R.id.mainFragment, false);
        waitForDestination(R.id.mainFragment);
        RecyclerView menu = view(R.id.recyclerMenu);
        clickText(menu, activity.getString(R.string.trace_query));
        waitForDestination(R.id.traceFragment);
        assertEquals(View.VISIBLE, view(R.id.lytSearch).getVisibility());
        EditText number = view(R.id.editOrderNo);
        number.setText("1000000018");
        // The keyboard's search action runs the lookup; 1000000018 is signed, so its trace reaches
        // the signed event.
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the signed order's trace", () -> texts(view(R.id.recyclerView)).contains("已签收"));
    }

    // ---------------------------------------------------------------- helpers

    private void openOrders(int tile) throws Exception {
        // Logs in, then opens the orders screen from the given dashboard tile, which also selects
        // that tile's tab.
        startLoggedIn();
        waitForDestination(R.id.mainFragment);
        click(tile);
        waitForDestination(R.id.orderFragment);
    }

    /** From the "all" tab, the row's detail button. */
    private void openDetail(String number) throws Exception {
        openOrders(R.id.txtWhole);
        OrderListFragment all = page(OrderFragment.OrderTab.ALL);
        waitUntil("the list", () -> numbers(all).contains(number));
        RecyclerView list = all.requireView().findViewById(R.id.orderRecyclerView);
        // After scrolling to the row and idling, the row is bound, so its view holder can be found
        // and its detail button clicked.
        int position = numbers(all).indexOf(number);
        list.scrollToPosition(position);
        waitForIdle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertTrue(row.itemView.findViewById(R.id.orderItemDetail).performClick());
        waitForDestination(R.id.orderDetailFragment);
    }

    private OrderListFragment page(OrderFragment.OrderTab tab) {
        // Looks among the current screen's child fragments for the list whose orderType matches;
        // throws AssertionError when the pager has not built that tab.
        for (Fragment f : screen().getChildFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && ((OrderListFragment) f).orderType == tab) {
                return (OrderListFragment) f;
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /** The waybill numbers the list holds (loaded rows only). */
    private static List<String> numbers(OrderListFragment page) {
        // Waybill numbers come from the adapter's current PagedList, not from drawn rows, so rows
        // scrolled out of view still count.
        return numbers((RecyclerView) page.requireView().findViewById(R.id.orderRecyclerView));
    }

    private static List<String> loaded(OrderListFragment page) {
        return numbers(page);
    }

    private static List<String> numbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        PagedList<Order> orders = ((OrderListAdapter) list.getAdapter()).getCurrentList();
        // Before the first load the adapter has no list and an empty result comes back; null
        // entries are PagedList placeholders for unloaded positions and are skipped.
        if (orders != null) {
            for (Order order : orders) {
                if (order != null) {
                    out.add(order.getUUID());
                }
            }
        }
        return out;
    }

    private void search(String text) {
        EditText edit = view(R.id.editSearchText);
        edit.setText(text);
        // IME_ACTION_SEARCH triggers the field's editor action listener as the keyboard's search
        // key would, then the UI thread is drained.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForIdle();
    }

    /** The search history as the screen reads it from the local database (search_keys), newest first. */
    private List<String> keys() {
        List<String> texts = OrderSearchFragment.getViewModel((OrderSearchFragment) screen()).getSearchKeyTexts().getValue();
        // When the view model has no value yet, a one-item list is returned instead of null, so
        // equality waits keep polling and isEmpty stays false.
        return texts == null ? Arrays.asList("(not loaded)") : texts;
    }

    /** The texts of the search_keys table of the local database. */
    private static List<String> storedKeys() {
        List<String> out = new ArrayList<>();
        // Queries the table directly through the database's open helper, newest first by time;
        // try-with-resources closes the cursor.
        try (android.database.Cursor c = com.jalvera.dlms.db.DLMSDb.Companion.getInstance(context()).getOpenHelper()
                .getReadableDatabase().query("SELECT text FROM search_keys ORDER BY time DESC")) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    /** Presses the positive button of the confirm dialog shown under that tag. */
    private void confirm(String tag) {
        waitUntil("the dialog " + tag, () -> dialog(tag) != null);
        Dialog dialog = dialog(tag);
        // The dialog may be the AppCompat AlertDialog or the platform one; either way the positive
        // button is clicked and must report a handled click.
        if (dialog instanceof AlertDialog) {
            assertTrue(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        } else {
            assertTrue(((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        }
        waitForIdle();
    }

    private Dialog dialog(String tag) {
        Fragment f = screen().getChildFragmentManager().findFragmentByTag(tag);
        // Yields null while no fragment has the tag or it is not a dialog fragment, which keeps
        // confirm's wait polling.
        return f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
    }

    private Map<String, Object> order(String number) {
        // Scans the server's stored orders for the record whose waybill_uuid equals the number;
        // null when none matches.
        for (Map<String, Object> o : server.records("orders")) {
            if (number.equals(o.get("waybill_uuid"))) {
                return o;
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            View v = root;
            // Climbs from the matching text view to its nearest clickable ancestor, since the
            // label itself may not take clicks.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            assertTrue(v.performClick());
            waitForIdle();
            return;
        }
        // Otherwise searches the children depth first.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                clickText(group.getChildAt(i), text);
            }
        }
    }

    /** A call to the stand-in server as another logged-in client would make it. */
    private void asAnotherClient(String method, String path) throws Exception {
        // Logs in again with the test account to get a separate token, as a second device would.
        String body = post("login-tokens", "account=" + PHONE + "&password=" + PASSWORD);
        // Pulls the token out of the JSON body with a regex: for {"token":"abc"} the result is
        // abc; a body with no token field is left unchanged by replaceAll.
        String token = body.replaceAll("(?s).*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Api-Token", token);
        // getResponseCode sends the request; any status of 300 or more fails the test with method,
        // path and code.
        assertTrue(method + " " + path + ": " + c.getResponseCode(), c.getResponseCode() < 300);
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        // The listener is held in SwipeRefreshLayout's private field mListener, which has no
        // public getter, so reflection reads it.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }
}

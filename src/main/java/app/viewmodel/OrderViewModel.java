/*
 * Backs an order list with text search, search history and per-order actions at the selected
 * station. A search sets the query text, which maps to a repository Listing over all orders. The
 * paged list, the empty flag and the resource state then follow the newest listing. Search keys
 * are written through the DAO on an executor and exposed as plain strings. Each order action finds
 * the station UUID the same way and passes the repository's result to observeResource.
 */
package app.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.data.Listing;
import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import app.common.core.db.OrderDao;
import app.util.AppExecutors;
import com.jalvera.dlms.db.DLMSDb;
import com.jalvera.dlms.ui.order.OrderFragment;
import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms.vo.SearchKey;
import com.jalvera.dlms.vo.Station;

import java.util.List;

public final class OrderViewModel extends BaseViewModel {
  public final UserViewModel userRepository;
  public final OrderRepository orderRepository;
  public final MediatorLiveData<Station> station;
  public final OrderDao orderDao;
  public final MutableLiveData<String> queryText;
  public final LiveData<Listing<Order>> results;
  public final LiveData<PagedList<Order>> pagedList;
  public final LiveData<Boolean> showEmpty;
  public final LiveData<Boolean> loading2;
  public final LiveData<List<SearchKey>> searchKeys;
  public final LiveData<List<String>> searchKeyTexts;

  public OrderViewModel(Application application) {
    super(application);
    userRepository = UserViewModel.Companion.getInstance(application.getApplicationContext());
    orderRepository =
        OrderRepository.Companion.getInstance(application.getApplicationContext());
    station = userRepository.selectedStation;
    // The DAO comes from the database's searchKeyDao accessor, and in this class it serves only
    // the search history.
    orderDao = DLMSDb.Companion.getInstance(application.getApplicationContext()).searchKeyDao();

    queryText = new MutableLiveData<>();
    // queryText starts without a value, so no orders load until search is first called. The
    // station is read at that moment, with an empty UUID as the fallback.
    results = Transformations.map(queryText, new Function<String, Listing<Order>>() {
      @Override
      public Listing<Order> apply(String it) {
        Station value = station.getValue();
        String uuid;
        if (value == null || (uuid = value.getUUID()) == null) {
          uuid = "";
        }
        return orderRepository.getOrders(uuid, OrderFragment.OrderTab.ALL, it);
      }
    });

    pagedList = Transformations.switchMap(results, PagedListMapper.INSTANCE);
    showEmpty = Transformations.switchMap(results, ShowEmptyMapper.INSTANCE);
    loading2 = orderRepository.successFlag;

    searchKeys = orderDao.getSearchKeys();
    searchKeyTexts = Transformations.map(searchKeys, SearchKeyTextMapper.INSTANCE);

    observeStatus(Transformations.switchMap(results, ResourceStateMapper.INSTANCE));
  }

  /**
   * Runs the current listing's refresh callback again. Nothing happens before the first search, or
   * when the listing has no callback.
   */
  public final void retryLoad() {
    Listing<Order> value = results.getValue();
    if (value != null && value.getRefresh() != null) {
      value.getRefresh().invoke();
    }
  }

  public final void deleteOrder(String orderUUID) {
    Station value = station.getValue();
    String uuid;
    if (value == null || (uuid = value.getUUID()) == null) {
      uuid = "";
    }
    // Passes the station and order UUIDs to the repository's confirmOrder and lets observeResource
    // track the outcome.
    observeResource(orderRepository.confirmOrder(uuid, orderUUID));
  }

  public final void cancelOrder(String orderUUID) {
    Station value = station.getValue();
    String uuid;
    if (value == null || (uuid = value.getUUID()) == null) {
      uuid = "";
    }
    // Sends the same pair of UUIDs to the repository's refreshOrder.
    observeResource(orderRepository.refreshOrder(uuid, orderUUID));
  }

  public final void completeOrder(String orderUUID) {
    Station value = station.getValue();
    String uuid;
    if (value == null || (uuid = value.getUUID()) == null) {
      uuid = "";
    }
    // Sends the same pair of UUIDs to the repository's fetchOrderStatus.
    observeResource(orderRepository.fetchOrderStatus(uuid, orderUUID));
  }

  public final void search(String text) {
    queryText.setValue(text);
    // The query is set before this check, so empty text still reloads the list but is not saved to
    // the history. A null text throws at length() after the query has already been set.
    if (text.length() > 0) {
      // The insert is handed to the executor from AppExecutors instead of running inline.
      AppExecutors.Companion.get().execute(() -> orderDao.insert(new SearchKey(text)));
    }
  }

  public final void clearSearchHistory() {
    // Clearing the history is also handed to the executor.
    AppExecutors.Companion.get().execute(() -> orderDao.deleteAll());
  }

  public final LiveData<List<String>> getSearchKeyTexts() {
    return searchKeyTexts;
  }

  public final LiveData<PagedList<Order>> getPagedList() {
    return pagedList;
  }

  public final LiveData<Boolean> getLoading2() {
    return loading2;
  }

  public final LiveData<Boolean> getShowEmpty() {
    return showEmpty;
  }
}

/*
 * Drives a sale-bill search and the printing of a chosen bill. The selected station and the search
 * keyword are merged into searchParams, a pair of station UUID and keyword. Every change runs a
 * new repository search, and its Listing feeds the empty flag, the paged list and the refresh
 * state through switchMap. Printing goes through a PrinterController: setFilter stores the mode
 * and the bill on it, and setType asks it to connect to a device and print. Print results go to
 * the inherited event observer.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data.Listing;
import app.data.ResourceStatus;
import app.data.request.SaleWayBillRepository;
import app.data.request.UserViewModel;
import app.util.PrinterController;
import com.jalvera.dlms.vo.SaleWayBill;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.Type;
import androidx.paging.PagedList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SaleBillViewModel extends BaseViewModel {

    public final UserViewModel userRepository;

    public final SaleWayBillRepository saleBillRepository;

    public final MediatorLiveData<Station> station;
    public final MutableLiveData<String> keyWord;

    public final LiveData<Boolean> loading;

    public final MediatorLiveData<Pair<String,String>> searchParams;

    public final PrinterController saleBillPager;
    public final LiveData<Listing<SaleWayBill>> searchResult;
    public final LiveData<Boolean> showEmpty;
    public final LiveData<PagedList<SaleWayBill>> pagedList;
    public final LiveData<ResourceStatus> refreshState;

    public SaleBillViewModel(@NonNull Application application) {
        super(application);
        userRepository = UserViewModel.Companion.getInstance(application.getApplicationContext());
        saleBillRepository = SaleWayBillRepository.companion.getInstance(application.getApplicationContext());
        station = userRepository.selectedStation;
        keyWord = new MutableLiveData<>();
        loading = saleBillRepository.loading;
        searchParams = new MediatorLiveData<>();

        saleBillPager = new PrinterController(application);

        // 未选站点时不查询
        searchResult = Transformations.map(searchParams, params -> {
            // Example: params (null, "abc") or ("", "abc") give null, so no search runs until a
            // station UUID is present. A null keyword is sent as an empty string.
            if (params != null && params.getFirst() != null && params.getFirst().length() > 0)
                return saleBillRepository.searchBills(params.getFirst() == null ? "" : params.getFirst(), params.getSecond() == null ? "" : params.getSecond());
            else
                return null;
        });
        showEmpty = Transformations.switchMap(searchResult, ShowEmptyMapper.INSTANCE);
        pagedList = Transformations.switchMap(searchResult, PagedListMapper.INSTANCE);
        refreshState = Transformations.switchMap(searchResult, RefreshStateMapper.REFRESH_STATE);

        // Each source rebuilds the pair and keeps the other half from the current value, so a
        // station change and a keyword change never overwrite each other. Example: a keyword set
        // before any station gives (null, keyword), which maps to no search.
        searchParams.addSource(station, station -> {
            Pair<String, String> value = searchParams.getValue();
            searchParams.setValue(new Pair<>(station == null ? null : station.getUUID(), value == null ? null : value.getSecond()));
        });
        searchParams.addSource(keyWord, keyWord -> {
            Pair<String, String> value = searchParams.getValue();
            searchParams.setValue(new Pair<>(value == null ? null : value.getFirst(), keyWord));
        });

        // Print outcomes from the controller are reported through the inherited observer, not
        // through a field of this model.
        observeResourceEvents(saleBillPager.printResult);
    }

    public final void search(@NonNull String keyWord) {
        // Only updates the keyword LiveData. The searchParams source picks the change up and
        // triggers a new search.
        this.keyWord.setValue(keyWord);
    }

    public final ArrayList<Type> getTypes() {
        return saleBillPager.listDevices();
    }

    public final LiveData<Boolean> getLoading5() {
        return this.loading;
    }

    public final LiveData<ResourceStatus> getRefreshState() {
        return refreshState;
    }

    public final LiveData<PagedList<SaleWayBill>> getPagedList() {
        return pagedList;
    }

    public final LiveData<Boolean> getShowEmpty() {
        return showEmpty;
    }

    public final void retry() {
        // Does nothing while no search has produced a Listing, or when the Listing has no refresh
        // callback.
        Listing<SaleWayBill> v = searchResult.getValue();
        if (v != null) {
            Function0<Unit> refresh = v.refresh;
            if (refresh != null)
                refresh.invoke();
        }
    }

    public final void setFilter(int printMode, @NonNull SaleWayBill saleWayBill) {
        saleBillPager.printMode = printMode;
        saleBillPager.saleWayBill = saleWayBill;
    }

    public final void setType(@NonNull Type type) {
        saleBillPager.connectAndPrint(type);
    }

}

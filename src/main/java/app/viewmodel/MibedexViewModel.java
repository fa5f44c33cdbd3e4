/*
 * Exposes the paged replies for one mibedex id under the currently selected station, and lets the
 * user submit a reply. Each station change asks the repository for a new Listing. The paged list,
 * refresh state and resource state are switched off that Listing, so all three follow the latest
 * station. A submission builds a request whose LiveData feeds both a one-shot Boolean result and
 * the shared status observer.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import app.data.Listing;
import app.data.ResourceStatus;
import app.data.SingleSourceLiveData;
import app.data.request.MibedexRepository;
import app.data.request.StationUpdateRequest;
import app.data.request.UserViewModel;
import com.jalvera.dlms.vo.MibedexReply;
import com.jalvera.dlms.vo.Station;
import androidx.paging.PagedList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MibedexViewModel extends PlainViewModel {

    public final int mibedexId;
    public final MediatorLiveData<Station> station;
    public final MibedexRepository mibedexRepository;
    public final LiveData<Listing<MibedexReply>> mibedexResource;
    public final LiveData<PagedList<MibedexReply>> pagedList;
    public final LiveData<ResourceStatus> refreshState;

    public final SingleSourceLiveData<Boolean> submitResult;

    public MibedexViewModel(int mibedexId, @NonNull UserViewModel userRepository, @NonNull MibedexRepository mibedexRepository) {
        super();
        this.mibedexId = mibedexId;
        this.mibedexRepository = mibedexRepository;
        station = userRepository.selectedStation;
        // A null station yields a null Listing instead of a query, so nothing downstream has a
        // source until a station is chosen.
        mibedexResource = Transformations.map(station, station -> station != null ? mibedexRepository.getMibedexReply(station.getUUID(), MibedexViewModel.this.mibedexId) : null);
        pagedList = Transformations.switchMap(mibedexResource, ReplyPagedListMapper.instance);
        refreshState = Transformations.switchMap(mibedexResource, StateMapper.refreshStateMapper);
        submitResult = new SingleSourceLiveData<>();
        // The resource state is not kept in a field; it is only handed to the inherited status
        // observer.
        LiveData resourceState = Transformations.switchMap(mibedexResource, StateMapper.resourceStateMapper);
        observeStatus(resourceState);
    }

    public final void submit(@NonNull String content) {
        // A missing station or UUID falls back to an empty string, so the request is still built.
        String uuid = station.getValue() == null || station.getValue().getUUID() == null ? "" : station.getValue().getUUID();
        LiveData result = new StationUpdateRequest(mibedexRepository, uuid, mibedexId, content, mibedexRepository.api.postMibedexReply(uuid, mibedexId, content)).asLiveData();
        // Replacing the source means observers of submitResult see only the latest submission's
        // outcome: true or false from isOk(), or null when there is no status.
        submitResult.setSource(Transformations.map(result, ResultStateMapper.instance));
        observeResource(result);
    }

    public final LiveData<ResourceStatus> getRefreshState() {
        return refreshState;
    }

    public final LiveData<PagedList<MibedexReply>> getPagedList() {
        return pagedList;
    }

    public final LiveData<Boolean> getSubmitResult() {
        return this.submitResult;
    }

    public final void retry() {
        // Does nothing until a Listing exists, or when the Listing carries no refresh callback.
        Listing<MibedexReply> v = mibedexResource.getValue();
        if (v != null) {
            Function0<Unit> refresh = v.refresh;
            if (refresh != null)
                refresh.invoke();
        }
    }
}

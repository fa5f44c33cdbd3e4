/*
 * Loads one detail record for the selected station at a fixed page number and keeps the last
 * loaded record for the UI. The station mediator copies the user repository's selected station.
 * Each new station value switches results to a fresh MibedexRequest, or to an ImmediateLiveData
 * when the station is null. mibedex follows results but takes only non-null data, so a loading or
 * failed resource leaves the previous record in place. Status messages from results go to
 * observeMessage, and getPictureUrls combines the config's image host with the record's picture
 * names.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.data.Resource;
import app.data.request.MibedexRepository;
import app.data.request.MibedexRequest;
import app.data.request.ConfigRepository;
import app.data.request.UserViewModel;
import app.util.ImmediateLiveData;
import com.jalvera.dlms.vo.Mibedex;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.UrlSet;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MibedexDetailViewModel extends PlainViewModel {

    public final MediatorLiveData<Station> station;
    public final LiveData<Resource<Mibedex>> results;
    public final LiveData<Config> config;
    public final MediatorLiveData<Mibedex> mibedex;

    public final MibedexRepository mibedexRepository;

    public MibedexDetailViewModel(
            int page,
            UserViewModel userRepository,
            ConfigRepository configRepository,
            MibedexRepository mibedexRepository
    ) {
        super();
        this.mibedexRepository = mibedexRepository;
        config = configRepository.config;
        station = new MediatorLiveData<>();
        // switchMap drops the previous request's LiveData whenever station emits, so only the
        // latest station's request reaches observers of results.
        results = Transformations.switchMap(station, new Function() {
            @Override
            public Object apply(Object station) {
                if (station == null) {
                    return ImmediateLiveData.FACTORY.create();
                } else {
                    MibedexRepository repository = mibedexRepository;
                    String stationUUID = ((Station) station).getUUID();
                    // The page is captured from the constructor, so every request made by this
                    // instance uses the same page number.
                    int pageNo = page;
                    return (new MibedexRequest(
                            repository,
                            stationUUID,
                            pageNo,
                            repository.api.getMibedex(stationUUID, pageNo)
                    )).asLiveData();
                }
            }
        });
        mibedex = new MediatorLiveData<>();
        station.addSource(userRepository.selectedStation, new Observer() {
            @Override
            public void onChanged(Object object) {
                station.setValue((Station) object);
            }
        });
        // The message LiveData is derived from results, so a new message can appear on every
        // request, including those started by refreshStation.
        observeMessage(Transformations.map(results, MibedexMessageFunction.INSTANCE));
        mibedex.addSource(results, new Observer() {
            @Override
            public void onChanged(Object object) {
                Mibedex detail = object != null ? (Mibedex) ((Resource) object).data : null;
                if (detail != null) {
                    mibedex.setValue(detail);
                }
            }
        });
    }

    public final LiveData<Mibedex> getMibedex() {
        return this.mibedex;
    }

    public final LiveData<Resource<Mibedex>> getResults() {
        return this.results;
    }


    public final LiveData<Config> getConfig() {
        return this.config;
    }

    /**
     * Returns null when no record is loaded or it has no picture list; otherwise it gives one URL
     * per file name, for example host "h" and pictures ["a.jpg", "b.jpg"] give ["h/a.jpg",
     * "h/b.jpg"].
     */
    public final List<String> getPictureUrls() {
        Config configValue = this.config.getValue();
        ArrayList<String> urls = null;
        UrlSet urlSet;
        String imageHost;
        if (configValue != null && (urlSet = configValue.getUrls()) != null) {
            imageHost = urlSet.getImageHost();
        } else {
            imageHost = null;
        }

        Mibedex detail = this.getMibedex().getValue();
        Iterable<String> pictures;
        if (detail != null) {
            pictures = detail.getPictures();
        } else {
            pictures = null;
        }

        if (pictures != null) {
            // collectionSizeOrDefault returns the real size when pictures is a Collection and 10
            // otherwise; the value is only the list's initial capacity.
            urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pictures, 10));
            for (String fileName : pictures) {
                urls.add(imageHost + "/" + fileName);
            }
        }

        return urls;
    }

    // Re-emits the current station so the detail is loaded again.
    public final void refreshStation() {
        Station value = this.station.getValue();
        // With no station yet there is nothing to reload, so nothing is emitted; setting the same
        // station again still notifies the switchMap, which builds a new request.
        if (value != null) {
            this.station.setValue(value);
        }
    }
}

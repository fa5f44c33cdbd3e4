/*
 * Holds the server configuration in a LiveData and fetches region lists from the host that
 * configuration names. Construction starts a config request at once, and its success fills config
 * on the main thread. loadAreas reads that value, so it works only after a config has arrived;
 * before that it answers with an error and requests the config again. The factory hands out one
 * instance per process.
 */
package app.data.request;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.common.core.db.AreaDao;
import app.data.DlmsApi;
import app.data.Resource;
import app.data.ResourceLiveData;

import com.jalvera.dlms.db.DLMSDb;
import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.UrlSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's config (GET configs) and the region data it points at.
 */
public final class ConfigRepository {
    public static volatile ConfigRepository instance;

    public final DlmsApi api;

    public final AreaDao areaDao;

    /** the last config loaded, null until then */
    public final MutableLiveData<Config> config = new MutableLiveData<>();

    public ConfigRepository(Context context) {
        this.api = DlmsApi.factory.getInstance(context);
        this.areaDao = DLMSDb.Companion.getInstance(context).areaDao();
        loadConfig();
    }

    /** Loads the config again; {@link #config} takes it on success. */
    public final LiveData<Resource<Config>> loadConfig() {
        ResourceLiveData<Config> request = new ResourceLiveData<Config>(api.getConfig()) {
            @Override
            public void onSuccess(Config data) {
                // ResourceLiveData calls this on the main thread, so setValue is allowed here.
                config.setValue(data);
            }
        };
        return request.getLiveData();
    }

    /** The regions directly below parentCode, from the area host the config names. */
    public final LiveData<Resource<List<Area>>> loadAreas(final String parentCode) {
        Config current = config.getValue();
        UrlSet urls = current != null ? current.getUrls() : null;
        // Before any config has arrived there is no area host. The caller gets an already failed
        // Resource with code -1 at once, and a new config load starts so that a later call can
        // succeed.
        if (urls == null) {
            MutableLiveData<Resource<List<Area>>> none = new MutableLiveData<>();
            none.setValue(Resource.Companion.error(null, -1, "配置未加载"));
            loadConfig();
            return none;
        }
        LiveData<Resource<List<List<String>>>> rows = new ResourceLiveData<List<List<String>>>(
                api.getRegionCodes(urls.getAreasHost(), parentCode, 0, 1, 0, 0)).getLiveData();
        // While the request is loading, resource.data is null, and the mapped Resource keeps that
        // null list with the same status; rows become Area objects only once they arrive.
        return Transformations.map(rows, resource -> {
            List<Area> areas = null;
            if (resource.data != null) {
                areas = new ArrayList<>();
                for (List<String> row : resource.data) {
                    // This keeps rows whose third column equals parentCode: with parentCode "A", a
                    // row whose parent column is "B" is dropped. A null parentCode keeps every
                    // row.
                    if (parentCode == null || parentCode.equals(row.get(2))) {
                        areas.add(new Area(row.get(0), row.get(1), row.get(2), row.get(3), row.get(4)));
                    }
                }
            }
            return new Resource<>(resource.status, areas);
        });
    }

    public static final class SingletonFactory {
        public final ConfigRepository getInstance(Context context) {
            // Double-checked locking: the volatile field is read once without the lock and again
            // inside it, so two racing threads build only one repository. The application context
            // is stored so the singleton holds no Activity.
            ConfigRepository result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = instance = new ConfigRepository(context.getApplicationContext());
                    }
                }
            }
            return result;
        }
    }

    /**
     * companion and Companion are one object, so both names share the same lock and the same
     * instance.
     */
    public static final SingletonFactory companion = new SingletonFactory();

    /** the same factory, under the other name callers use */
    public static final SingletonFactory Companion = companion;
}

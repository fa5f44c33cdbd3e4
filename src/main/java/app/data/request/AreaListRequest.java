/*
 * Request for the area list; a successful body, a list of rows, is handed to an AreaSaveTask on
 * the executor from AppExecutors.getSingleThread, so the database work happens there.
 */
package app.data.request;

import app.data.ResourceLiveData;
import app.util.AppExecutors;

import java.util.List;

public final class AreaListRequest extends ResourceLiveData {
    public final ConfigRepository service;

    public AreaListRequest(ConfigRepository service, String parentCode, retrofit2.Call withReboot) {
        super(withReboot);
        this.service = service;
    }

    @Override
    public void onSuccess(Object data) {
        List regionResponse = (List) data;
        if (regionResponse != null) {
            // A null body skips saving, so the stored areas stay as they were.
            AppExecutors.provider.getSingleThread().execute(new AreaSaveTask(regionResponse, this));
        }
    }
}

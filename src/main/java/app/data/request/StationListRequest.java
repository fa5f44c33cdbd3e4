/*
 * Types a ResourceLiveData to a list of Station and hands the given retrofit call to the
 * superclass constructor.
 */
package app.data.request;

import com.jalvera.dlms.vo.Station;

import java.util.List;

import app.data.ResourceLiveData;

public final class StationListRequest extends ResourceLiveData<List<? extends Station>> {
    public StationListRequest(StationSearchMapper mapper, retrofit2.Call call) {
        super(call);
    }
}

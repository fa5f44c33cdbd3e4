/*
 * Types a ResourceLiveData to Void, so the resource carries no body value, and passes the given
 * retrofit call to the superclass.
 */
package app.data.request;

import app.data.ResourceLiveData;

public final class TimestampActionRequest extends ResourceLiveData<Void> {
    public TimestampActionRequest(ContactsRepository repository, String stationUuid, long timestamp, retrofit2.Call call) {
        super(call);
    }
}

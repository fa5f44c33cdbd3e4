/*
 * Observer that re-emits each cached value as a loading Resource through setResultValue while a
 * NetworkBoundResource's network call is in flight.
 */
package app.data;

import androidx.lifecycle.Observer;

public final class ResultForwarder<T> implements Observer<Object> {
    // NetworkBoundResource owner
    public final NetworkBoundResource owner;

    public ResultForwarder(NetworkBoundResource owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object newValue) {
        // 以loading状态转发缓存数据
        NetworkBoundResource.setResultValue(owner, Resource.Companion.loading(newValue));
    }
}

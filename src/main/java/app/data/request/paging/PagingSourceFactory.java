package app.data.request.paging;

import androidx.lifecycle.MutableLiveData;

public abstract class PagingSourceFactory<T> extends androidx.paging.DataSource.Factory<Integer, T> {
    /**
     * Holds the newest source. Because it is posted, observers see it only after create has
     * returned.
     */
    public final MutableLiveData<PagedListSource<T>> sourceLiveData = new MutableLiveData<>();

    // Creates the page source.
    public abstract PagedListSource<T> a();

    // Creates the page source and publishes it, so its load states can be followed.
    @Override
    public androidx.paging.DataSource<Integer, T> create() {
        PagedListSource<T> source = a();
        sourceLiveData.postValue(source);
        return source;
    }
}

package app.data.request.paging;

import androidx.lifecycle.MutableLiveData;

public abstract class PagingSourceFactory<T> extends e.p.e_2.a_2<Integer, T> {
    public final MutableLiveData<PagedListSource<T>> sourceLiveData = new MutableLiveData<>();

    // Creates the page source.
    public abstract PagedListSource<T> a();
}

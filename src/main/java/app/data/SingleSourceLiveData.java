package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * A LiveData class that can be assigned a LiveData<T>.
 * Only one source can be live at the same time.
 */
public final class SingleSourceLiveData<T> extends MediatorLiveData<T> {

    public LiveData<T> source;

    /**
     * 设置当前需要监控的数据源.
     * 如果源改变,前一个源将被移除
     * 如果源不为null，则该类会将新源的值发送给调用方
     */
    public final void setSource(final LiveData<T> source) {
        if (this.source != null) {
            removeSource(this.source);
        }

        if (source != null) {
            // Each value of the current source is copied into this LiveData. The old source was
            // removed first, so only one feeds it.
            addSource(source, t -> {
                setValue(t);
            });
            this.source = source;
        }
    }
}

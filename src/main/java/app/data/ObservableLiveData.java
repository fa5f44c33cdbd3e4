/*
 * A MutableLiveData that re-emits its current data-binding object whenever one of that object's
 * properties changes, so observers see in-place edits.
 */
package app.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

/**
 * 对{@link BaseObservable}进行了一层封装
 * 使其实现主动观测被监听model类的数据变化
 */

public final class ObservableLiveData<T extends BaseObservable> extends MutableLiveData<T> {

    @Override
    public void setValue(T value) {
        super.setValue(value);
        // Each non-null value gets a callback that re-emits the LiveData's current value, not the
        // value captured here.
        if (value != null) {
            // 被观察对象的属性变化时刷新LiveData
            value.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int i) {
                    // 刷新
                    ObservableLiveData.super.setValue(getValue());
                }
            });
        }
    }
}

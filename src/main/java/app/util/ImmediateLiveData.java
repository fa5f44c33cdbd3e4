/*
 * LiveData that starts out holding a given value, created through the Factory and delivered with
 * postValue rather than set synchronously.
 */
package app.util;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImmediateLiveData<T> extends LiveData<T> {
    public static final Factory FACTORY = new Factory(null);

    public ImmediateLiveData(Object bean, DefaultConstructorMarker marker) {
        // postValue hands the value to the main thread, so getValue() still returns null right
        // after construction. empty() posts null, and observers then receive that null.
        postValue((T) bean);
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
        }

        public final <T> LiveData<T> of(T bean) {
            return new ImmediateLiveData<>(bean, null);
        }

        public final <T> LiveData<T> empty() {
            return new ImmediateLiveData<>(null, null);
        }

        public final <T> LiveData<T> create() {
            return empty();
        }
    }
}

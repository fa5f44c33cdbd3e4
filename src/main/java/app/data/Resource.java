/*
 * Pairs a ResourceStatus with optional data, and compares as a value so that callers can skip
 * repeated states. Factory builds the loading, success, cached and error forms.
 */
package app.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {

    public final ResourceStatus status;

    public final T data;

    /**
     * A null status is rejected with an exception. data may be null.
     */
    public Resource(ResourceStatus status, T data) {
        if (status == null) {
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        }
        this.status = status;
        this.data = data;
    }

    public static final Factory Companion = new Factory(null);

    /** the same factory, under the names some callers use */
    public static final Factory companion = Companion, factory = Companion;

    public static final class Factory {

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * success and cached both build a status of code 200 with no message, so success(x) equals
         * cached(x).
         */
        public final <T> Resource<T> success(T data) {
            return new Resource<>(ResourceStatus.Companion.success(), data);
        }

        public final <T> Resource<T> loading(T data) {
            return new Resource<>(ResourceStatus.Companion.loading(), data);
        }

        /**
         * The code and message go into the status. For example, error(null, 404, "x") has status
         * code 404 and message "x", and is neither loading nor ok.
         */
        public final <T> Resource<T> error(T data, int code, String message) {
            return new Resource<>(ResourceStatus.Companion.of(code, message), data);
        }

        public final <T> Resource<T> cached(T data) {
            return new Resource<>(ResourceStatus.Companion.ok(), data);
        }

    }

    /**
     * Two Resources are equal when both status and data are equal, with null matching null. The
     * view model relies on this to drop repeated values.
     */
    @Override
    public boolean equals(Object object) {
        if (this != object) {
            final Resource<?> value;
            return object instanceof Resource && Intrinsics.areEqual(status, (value = (Resource) object).status)
                    && Intrinsics.areEqual(data, value.data);
        }
        return true;
    }

    @Override
    public int hashCode() {
        ResourceStatus status = this.status;
        // Consistent with equals: 31 times the status hash plus the data hash, where null counts
        // as 0.
        int hashCode = 31 * (status != null ? status.hashCode() : 0);

        T detail = this.data;
        return hashCode + (detail != null ? detail.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Resource(status=" + status + ", data=" + data + ")";
    }

}

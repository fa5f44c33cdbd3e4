/*
 * Holds a nullable integer code and a message that describe a request's state: 0 is loading, 200
 * is ok, and codes passed to error or of describe failures. Equality compares both fields, so
 * instances work as values.
 */
package app.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceStatus {

    /**
     * Null only through the no-argument constructor or a direct null. In that case both isLoading
     * and isOk return false.
     */
    public final Integer code;

    public final String message;

    /** code 0: the call is still running */
    public final boolean isLoading() {
        return code != null && code == 0;
    }

    /**
     * Only exactly 200 counts as ok. A status built by error(201, ...) is not ok.
     */
    public final boolean isOk() {
        return code != null && code == 200;
    }

    public ResourceStatus(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public ResourceStatus() {
        this(null, null);
    }

    public static final StatusFactory Companion = new StatusFactory(null);

    /** the same factory, under the name the paging sources use */
    public static final StatusFactory factory = Companion;

    public static final class StatusFactory {

        public StatusFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * success and ok build equal instances (200, no message). error and of also build equal
         * instances for the same arguments.
         */
        public final ResourceStatus success() {
            return new ResourceStatus(200, null);
        }

        public final ResourceStatus loading() {
            return new ResourceStatus(0, null);
        }

        public final ResourceStatus error(int code, String message) {
            return new ResourceStatus(code, message);
        }

        public final ResourceStatus of(int code, String message) {
            return new ResourceStatus(code, message);
        }

        public final ResourceStatus ok() {
            return new ResourceStatus(200, null);
        }

    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            final ResourceStatus value;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so Integer
            // codes compare by value, not by identity.
            return object instanceof ResourceStatus && Intrinsics.areEqual(code, (value = (ResourceStatus) object).code)
                    && Intrinsics.areEqual(message, value.message);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer code = this.code;
        // Same scheme as Resource: 31 times the code hash plus the message hash. For example, code
        // 200 with no message gives 31 × 200 = 6200.
        int hashCode = 31 * (code != null ? code.hashCode() : 0);

        String message = this.message;
        return hashCode + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResourceStatus(code=" + code + ", message=" + message + ")";
    }
}

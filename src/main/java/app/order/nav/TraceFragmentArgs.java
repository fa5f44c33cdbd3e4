/*
 * Holds the single navigation argument orderUUID, which must be non-null. fromBundle rebuilds the
 * args from a navigation Bundle and fails with IllegalArgumentException when the key is missing or
 * holds null. equals, hashCode and toString depend only on that string.
 */
package app.order.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TraceFragmentArgs implements NavArgs {
    public static final TraceFragmentArgs.Companion companion = new TraceFragmentArgs.Companion((DefaultConstructorMarker) null);
    public final String orderUUID;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TraceFragmentArgs) {
                TraceFragmentArgs args = (TraceFragmentArgs) other;
                // areEqual compares the strings null-safely, so two args are equal when their
                // UUIDs have the same content.
                if (Intrinsics.areEqual((Object) this.orderUUID, (Object) args.orderUUID)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public TraceFragmentArgs(String orderUUID) {
        // A null UUID fails here with the parameter name, so a constructed instance always holds a
        // string.
        if (orderUUID == null) {
            Intrinsics.checkNotNullParameter(null, "orderUUID");
            throw null;
        }
        this.orderUUID = orderUUID;
    }

    @Override
    public int hashCode() {
        String uuid = this.orderUUID;
        return uuid != null ? uuid.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("TraceFragmentArgs(orderUUID=");
        sb.append(this.orderUUID);
        sb.append(")");
        return sb.toString();
    }

    public static final TraceFragmentArgs fromBundle(Bundle bundle) {
        // Static entry point for Java callers; it delegates to the companion.
        return TraceFragmentArgs.companion.fromBundle(bundle);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final TraceFragmentArgs fromBundle(Bundle bundle) {
            if (bundle == null) {
                Intrinsics.checkNotNullParameter(null, "bundle");
                throw null;
            }

            // The class loader is set before any value is read, so bundle contents are
            // unmarshalled with this class's loader.
            bundle.setClassLoader(TraceFragmentArgs.class.getClassLoader());
            String uuid;
            // A missing key and a key present with a null value are told apart: both throw, but
            // with different messages. For example, a bundle holding orderUUID as null gets the
            // "marked as non-null" message.
            if (bundle.containsKey("orderUUID")) {
                uuid = bundle.getString("orderUUID");
                if (uuid == null) {
                    throw new IllegalArgumentException("Argument \"orderUUID\" is marked as non-null but was passed a null value.");
                }

            } else {
                throw new IllegalArgumentException("Required argument \"orderUUID\" is missing and does not have an android:defaultValue");
            }

            return new TraceFragmentArgs(uuid);

        }
    }
}

/*
 * Reads the required int mibedexId for the detail destination from its argument Bundle, under the
 * same key that MibedexDetailDirections and MibedexReplyDirections write. fromBundle throws
 * IllegalArgumentException when the key is absent. Equality, hash and text form use only the id.
 */
package app.mibedex;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MibedexDetailFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final int mibedexId;

    public static final MibedexDetailFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public MibedexDetailFragmentArgs(int i) {
        this.mibedexId = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MibedexDetailFragmentArgs) || this.mibedexId != ((MibedexDetailFragmentArgs) obj).mibedexId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.mibedexId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MibedexDetailFragmentArgs(mibedexId=");
        builder.append(this.mibedexId);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final MibedexDetailFragmentArgs fromBundle(Bundle bundle) {
            if (bundle == null) {
                Intrinsics.checkParameterIsNotNull(bundle, "bundle");
                throw null;
            }
            bundle.setClassLoader(MibedexDetailFragmentArgs.class.getClassLoader());
            // The key test is needed because getInt returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("mibedexId")) {
                return new MibedexDetailFragmentArgs(bundle.getInt("mibedexId"));
            }
            throw new IllegalArgumentException("Required argument \"mibedexId\" is missing and does not have an android:defaultValue");
        }
    }
}

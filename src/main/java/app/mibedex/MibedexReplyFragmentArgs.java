/*
 * Carries the single required mibedexId navigation argument. It is read from a Bundle through the
 * companion, and equality and hashing depend only on that id.
 */
package app.mibedex;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MibedexReplyFragmentArgs implements NavArgs {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Both names refer to the same companion instance.
     */
    public static final Companion Companion = COMPANION;
    public final int mibedexId;

    public MibedexReplyFragmentArgs(int mibedexId) {
        this.mibedexId = mibedexId;
    }

    /**
     * Static entry point that delegates to the companion, so callers need no instance.
     */
    public static final MibedexReplyFragmentArgs fromBundle(Bundle bundle) {
        return COMPANION.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when they are the same object or both hold the same mibedexId.
        if(this != obj) {
            if(obj instanceof MibedexReplyFragmentArgs) {
                MibedexReplyFragmentArgs args = (MibedexReplyFragmentArgs)obj;
                if(this.mibedexId == args.mibedexId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, which stays consistent with equals.
        return this.mibedexId;
    }

    @Override
    public String toString() {
        return "MibedexReplyFragmentArgs(mibedexId=" + this.mibedexId + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final MibedexReplyFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // Sets the class loader before reading so the bundle can unparcel its contents.
            bundle.setClassLoader(MibedexReplyFragmentArgs.class.getClassLoader());
            // The key must be present even though getInt would return 0 without it. This keeps a
            // missing argument from passing silently as id 0.
            if(!bundle.containsKey("mibedexId")) {
                throw new IllegalArgumentException("Required argument \"mibedexId\" is missing and does not have an android:defaultValue");
            }

            int mibedexId = bundle.getInt("mibedexId");
            return new MibedexReplyFragmentArgs(mibedexId);
        }
    }
}

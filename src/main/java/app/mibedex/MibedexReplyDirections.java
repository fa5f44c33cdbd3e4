/*
 * Builds the single navigation action to the mibedex reply screen, carrying the mibedexId under
 * the same key the detail screen's arguments use. Its action id is a fixed resource id. Each call
 * to getArguments builds a new Bundle. Equality and hash depend only on the id, and callers create
 * instances through the companion's factory method.
 */
package app.mibedex;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MibedexReplyDirections {
    public static final Companion Companion = new Companion(null);

    public static final class ActionMibedexReply implements NavDirections {
        public final int mibedexId;

        public ActionMibedexReply(int i) {
            this.mibedexId = i;
        }

        @Override
        public int getActionId() {
            return R.id.actionMibedexReply;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Each call builds a new Bundle holding only this one key.
            bundle.putInt("mibedexId", this.mibedexId);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionMibedexReply) || this.mibedexId != ((ActionMibedexReply) obj).mibedexId) {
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
            StringBuilder builder = new StringBuilder("ActionMibedexReply(mibedexId=");
            builder.append(this.mibedexId);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Declared as NavDirections, so callers depend only on the action id and arguments, not on
         * this concrete class.
         */
        public final NavDirections actionMibedexReply(int i) {
            return new ActionMibedexReply(i);
        }
    }
}

/*
 * Builds the navigation actions that leave a mibedex detail screen. One leads to another detail
 * screen carrying a mibedexId, the other to code scanning carrying a scanCodeType. Each action is
 * a small value object: its action id is a fixed resource id, its arguments are a new Bundle
 * holding the one int under a fixed key, and equality and hash use only that int. Callers obtain
 * them through the companion's factory methods.
 */
package app.mibedex;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MibedexDetailDirections {
    public static final Companion Companion = new Companion(null);

    public static final class ActionMibedexDetail implements NavDirections {
        public final int mibedexId;

        public ActionMibedexDetail(int mibedexId) {
            this.mibedexId = mibedexId;
        }

        @Override
        public int getActionId() {
            return R.id.actionMibedexDetail;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Written under "mibedexId", the key MibedexDetailFragmentArgs.fromBundle requires, so
            // the detail screen can read it back.
            bundle.putInt("mibedexId", this.mibedexId);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionMibedexDetail) || this.mibedexId != ((ActionMibedexDetail) obj).mibedexId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The id itself serves as the hash, so id 42 hashes to 42, consistent with equals
            // comparing only the id.
            return this.mibedexId;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ActionMibedexDetail(mibedexId=");
            builder.append(this.mibedexId);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class ActionScanCode implements NavDirections {
        public final int scanCodeType;

        public ActionScanCode(int scanCodeType) {
            this.scanCodeType = scanCodeType;
        }

        @Override
        public int getActionId() {
            return R.id.actionScanCode;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changing one returned bundle leaves later
            // calls unaffected.
            Bundle bundle = new Bundle();
            bundle.putInt("scanCodeType", this.scanCodeType);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionScanCode) || this.scanCodeType != ((ActionScanCode) obj).scanCodeType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.scanCodeType;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ActionScanCode(scanCodeType=");
            builder.append(this.scanCodeType);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * The int is stored unchanged as the scan type; no range check is applied.
         */
        public final NavDirections actionScanCode(int i) {
            return new ActionScanCode(i);
        }

        public final NavDirections actionMibedexDetail(int i) {
            return new ActionMibedexDetail(i);
        }
    }
}

/*
 * Builds the navigation action that opens the scan screen, with the scan type packed as an int
 * argument.
 */
package app.mibedex;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScanCodeNavDirections {
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;

    /**
     * One action carrying the scan type as an int. Its arguments bundle, action id, equality and
     * hash all derive from that value.
     */
    public static final class ActionScanCode implements NavDirections {
        public final int scanCodeType;

        public ActionScanCode(int scanCodeType) {
            this.scanCodeType = scanCodeType;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Stored under "scanCodeType", the key the scan destination reads; MibedexListFragment
            // puts a ScanCodeType ordinal here.
            result.putInt("scanCodeType", this.scanCodeType);
            return result;
        }

        @Override
        public int getActionId() {
            // Every instance returns the same action id whatever the scan type.
            return R.id.actionScanCode;
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof ActionScanCode) {
                    ActionScanCode action = (ActionScanCode)other;
                    if(this.scanCodeType == action.scanCodeType) {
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
            return this.scanCodeType;
        }

        @Override
        public String toString() {
            return "ActionScanCode(scanCodeType=" + this.scanCodeType + ")";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Every factory method here builds the same ActionScanCode, so all names navigate the same
         * way.
         */
        public final NavDirections actionScanCode(int scanCodeType) {
            return new ActionScanCode(scanCodeType);
        }

        // the names the other scan-code directions' callers use (this class stands for all five)
        public final NavDirections actionToScanCode(int scanCodeType) {
            return new ActionScanCode(scanCodeType);
        }

        /**
         * Equal inputs give actions that are equal and hash alike.
         */
        public final NavDirections actionScan(int scanCodeType) {
            return new ActionScanCode(scanCodeType);
        }
    }
}

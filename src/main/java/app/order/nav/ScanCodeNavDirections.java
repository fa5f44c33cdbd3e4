/*
 * Holds the scan-code navigation action as a value. The action carries one int, and getArguments
 * writes it under "scanCodeType" alongside the action id R.id.actionScanCode. The companion's
 * actionScanCode is the factory callers use.
 */
package app.order.nav;

import android.os.Bundle;

import com.jalvera.dlms_hg.R;

import e.o.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScanCodeNavDirections {
    public static final ScanCodeNavDirections.Companion companion = new ScanCodeNavDirections.Companion((DefaultConstructorMarker) null);

    public static final class ActionScanCode implements NavDirections {
        public final int scanCodeType;

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Each call creates a fresh Bundle, so editing the returned bundle leaves the action's
            // own value unchanged.
            result.putInt("scanCodeType", this.scanCodeType);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.actionScanCode;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ScanCodeNavDirections.ActionScanCode) {
                    ScanCodeNavDirections.ActionScanCode action = (ScanCodeNavDirections.ActionScanCode) other;
                    // Two actions match only when their scanCodeType values are equal; for
                    // example, 5 and 5 match, while 5 and 6 do not.
                    if (this.scanCodeType == action.scanCodeType) {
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
            // Using the int directly as the hash keeps equal actions hashing alike.
            return this.scanCodeType;
        }

        public ActionScanCode(int scanCodeType) {
            this.scanCodeType = scanCodeType;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("ActionScanCode(scanCodeType=");
            sb.append(this.scanCodeType);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The concrete action is exposed only as NavDirections.
         */
        public final NavDirections actionScanCode(int scanCodeType) {
            return (NavDirections) (new ScanCodeNavDirections.ActionScanCode(scanCodeType));
        }
    }
}

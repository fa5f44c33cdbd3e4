/*
 * Describes navigation to the scan-code destination. The Companion factory wraps an int
 * scanCodeType in an ActionScanCode, whose b() puts it into a new Bundle under "scanCodeType" and
 * whose a() returns R.id.actionScanCode.
 */
package app.ui.sign.navigation;

import android.os.Bundle;

import com.jalvera.dlms_hg.R;

import e.o.i_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SignInDirections {
    public static final ScanCodeFactory Companion = new ScanCodeFactory(null);

    public static final class ActionScanCode implements i_2 {
        /**
         * Any int is accepted; no range check is made here or in the factory.
         */
        public final int scanCodeType;

        public ActionScanCode(int scanCodeType) {
            this.scanCodeType = scanCodeType;
        }

        @Override
        public Bundle b() {
            Bundle bundle = new Bundle();
            bundle.putInt("scanCodeType", this.scanCodeType);
            return bundle;
        }

        @Override
        public int a() {
            return R.id.actionScanCode;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Equality and hash both rest on scanCodeType alone, with the int itself as the
                // hash; for example, type 2 hashes to 2.
                return (other instanceof ActionScanCode) && this.scanCodeType == ((ActionScanCode) other).scanCodeType;
            }
            return true;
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

    public static final class ScanCodeFactory {
        public ScanCodeFactory(DefaultConstructorMarker $constructor_marker) {
        }

        public final i_2 create(int scanCodeType) {
            return new ActionScanCode(scanCodeType);
        }
    }
}

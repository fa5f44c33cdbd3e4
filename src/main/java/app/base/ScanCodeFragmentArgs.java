/*
 * Navigation arguments for a scan code screen, holding one required int, scanCodeType. fromBundle
 * reads it from an argument bundle and fails when the key is absent. Equality and hash use that
 * int alone.
 */
package app.base;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCodeFragmentArgs implements NavArgs {

    @Override
    public String toString() {
        return "ScanCodeFragmentArgs(scanCodeType=" + this.scanCodeType + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ScanCodeFragmentArgs) {
                ScanCodeFragmentArgs other = (ScanCodeFragmentArgs)object;
                if (this.scanCodeType == other.scanCodeType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The int itself serves as the hash, which agrees with equals.
        return this.scanCodeType;
    }

    public ScanCodeFragmentArgs(int scanCodeType) {
        this.scanCodeType = scanCodeType;
    }

    public final int scanCodeType;

    public static final class Companion {
        /**
         * A null bundle throws NullPointerException. A bundle without scanCodeType throws
         * IllegalArgumentException, since the argument has no default value.
         */
        public final ScanCodeFragmentArgs fromBundle(Bundle bundle) {
            int scanCodeType;
            if (bundle == null) {
                Intrinsics.checkNotNullParameter(null, "bundle");
                throw null;
            }

            // Sets this class's loader on the bundle before reading, so any parcelled values in it
            // are unmarshalled with the app's class loader.
            bundle.setClassLoader(ScanCodeFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("scanCodeType")) {
                scanCodeType = bundle.getInt("scanCodeType");
            } else {
                throw new IllegalArgumentException("Required argument \"scanCodeType\" is missing and does not have an android:defaultValue");
            }

            return new ScanCodeFragmentArgs(scanCodeType);
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Static entry point that delegates to Companion.fromBundle.
     */
    public static final ScanCodeFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }
}

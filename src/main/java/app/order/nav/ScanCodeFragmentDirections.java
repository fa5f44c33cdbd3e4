/*
 * Builds the action that opens the scan-code destination, passing the scan code type as the int
 * argument "scanCodeType". Any int is accepted without a range check.
 */
package app.order.nav;

import android.os.Bundle;

import com.jalvera.dlms_hg.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.text.concat.ToStringHelper;

public final class ScanCodeFragmentDirections {

	public static final Companion Companion = new Companion(null);


	public static final class ActionScanCode implements NavDirections {

		public final int scanCodeType;


		public ActionScanCode(int scanCodeType) {
			this.scanCodeType = scanCodeType;
		}


		@Override
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			// The destination has to read the same key with getInt. If it reads a different key,
			// it gets the default int instead.
			bundle.putInt("scanCodeType", scanCodeType);
			return bundle;
		}


		@Override
		public int getActionId() {
			return R.id.actionScanCode;
		}


		@Override
		public boolean equals(Object other) {
			if (this != other) {
				return other instanceof ActionScanCode && scanCodeType == ((ActionScanCode) other).scanCodeType;
			}
			return true;
		}


		@Override
		public int hashCode() {
			// The int itself serves as the hash, so actions with equal types hash alike, for
			// example type 2 hashes to 2.
			return scanCodeType;
		}


		@Override
		public String toString() {
			return ToStringHelper.finish(
					ToStringHelper.start("ActionScanCode(scanCodeType="),
					scanCodeType,
					")"
			);
		}
	}


	public static final class Companion {

		/**
		 * Needs no null check because the argument is a primitive int.
		 */
		public final NavDirections actionScanCode(int scanCodeType) {
			return new ActionScanCode(scanCodeType);
		}


		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
		}
	}
}

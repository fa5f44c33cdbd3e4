/*
 * Holds the required int "orderType" navigation argument for the order screen and rebuilds it from
 * a Bundle. Any int is accepted, and equality and hash use that value directly, so orderType 3
 * hashes to 3.
 */
package app.order.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.ToStringHelper;

public final class OrderFragmentArgs implements NavArgs {

	public static final Companion Companion = new Companion(null);
	public final int orderType;


	public OrderFragmentArgs(int orderType) {
		this.orderType = orderType;
	}


	public static final OrderFragmentArgs fromBundle(Bundle bundle) {
		return Companion.fromBundle(bundle);
	}


	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			return (obj instanceof OrderFragmentArgs) && this.orderType == ((OrderFragmentArgs) obj).orderType;
		}
		return true;
	}


	@Override
	public int hashCode() {
		return this.orderType;
	}


	@Override
	public String toString() {
		return ToStringHelper.finish(ToStringHelper.start("OrderFragmentArgs(orderType="), this.orderType, ")");
	}


	public static final class Companion {

		public final OrderFragmentArgs fromBundle(Bundle bundle) {
			if (bundle != null) {
				bundle.setClassLoader(OrderFragmentArgs.class.getClassLoader());
				// Checking for the key is needed because getInt returns 0 for a missing key, which
				// would be indistinguishable from a stored 0. A missing key throws
				// IllegalArgumentException. A null bundle throws from the Kotlin null check.
				if (bundle.containsKey("orderType")) {
					return new OrderFragmentArgs(bundle.getInt("orderType"));
				}
				throw new IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue");
			}
			Intrinsics.checkNotNullParameter(null, "bundle");
			throw null;
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
		}
	}
}

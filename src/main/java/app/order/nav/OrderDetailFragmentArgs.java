/*
 * Holds the required "orderUUID" navigation argument for the order detail screen and rebuilds it
 * from a Bundle. Equality and hash depend only on that string.
 */
package app.order.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.ToStringHelper;

public final class OrderDetailFragmentArgs implements NavArgs {

	public static final Companion Companion = new Companion(null);
	public final String orderUUID;


	public OrderDetailFragmentArgs(String orderUUID) {
		// A null id throws, so orderUUID is never null once an instance exists.
		if (orderUUID != null) {
			this.orderUUID = orderUUID;
		} else {
			Intrinsics.checkNotNullParameter(null, "orderUUID");
			throw null;
		}
	}


	/**
	 * Static entry point that delegates to Companion.fromBundle.
	 */
	public static final OrderDetailFragmentArgs fromBundle(Bundle bundle) {
		return Companion.fromBundle(bundle);
	}


	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			return (obj instanceof OrderDetailFragmentArgs) && Intrinsics.areEqual((Object) this.orderUUID, (Object) ((OrderDetailFragmentArgs) obj).orderUUID);
		}
		return true;
	}


	@Override
	public int hashCode() {
		String str = this.orderUUID;
		if (str != null) {
			// Because the constructor rejects null, this always returns the string's hash. The 0
			// branch is never taken.
			return str.hashCode();
		}
		return 0;
	}


	@Override
	public String toString() {
		return ToStringHelper.finish(ToStringHelper.start("OrderDetailFragmentArgs(orderUUID="), this.orderUUID, ")");
	}


	public static final class Companion {

		public final OrderDetailFragmentArgs fromBundle(Bundle bundle) {
			if (bundle != null) {
				// The class loader is set on the bundle before any value is read from it.
				bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
				// A missing key and a key stored with a null value are told apart, and each throws
				// its own IllegalArgumentException. A null bundle throws from the Kotlin null
				// check.
				if (bundle.containsKey("orderUUID")) {
					String string = bundle.getString("orderUUID");
					if (string != null) {
						return new OrderDetailFragmentArgs(string);
					}
					throw new IllegalArgumentException("Argument \"orderUUID\" is marked as non-null but was passed a null value.");
				}
				throw new IllegalArgumentException("Required argument \"orderUUID\" is missing and does not have an android:defaultValue");
			}
			Intrinsics.checkNotNullParameter(null, "bundle");
			throw null;
		}


		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
		}
	}
}

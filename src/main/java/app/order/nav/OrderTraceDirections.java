/*
 * Builds the navigation action from the trace screen to the actionOrderTrace destination. The
 * order id is carried as a required non-null "orderUUID" string in the arguments Bundle. Equality
 * and hash use only that id.
 */
package app.order.nav;

import android.os.Bundle;

import com.jalvera.dlms_hg.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.ToStringHelper;

public final class OrderTraceDirections {

	public static final Companion Companion = new Companion(null);


	public static final class ActionOrderTrace implements NavDirections {

		public final String orderUUID;


		/**
		 * A null id throws, so getArguments always puts a non-null string.
		 */
		public ActionOrderTrace(String orderUUID) {
			if (orderUUID != null) {
				this.orderUUID = orderUUID;
			} else {
				Intrinsics.checkNotNullParameter(null, "orderUUID");
				throw null;
			}
		}


		@Override
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			// A fresh Bundle is built on each call, so changing a returned bundle does not affect
			// later ones.
			bundle.putString("orderUUID", orderUUID);
			return bundle;
		}


		@Override
		public int getActionId() {
			return R.id.actionOrderTrace;
		}


		@Override
		public boolean equals(Object other) {
			if (this != other) {
				return other instanceof ActionOrderTrace && Intrinsics.areEqual((Object) orderUUID, (Object) ((ActionOrderTrace) other).orderUUID);
			}
			return true;
		}


		@Override
		public int hashCode() {
			String str = orderUUID;
			if (str != null) {
				return str.hashCode();
			}
			// Not reached, because the constructor rejects a null id.
			return 0;
		}


		@Override
		public String toString() {
			return ToStringHelper.finish(ToStringHelper.start("ActionOrderTrace(orderUUID="), orderUUID, ")");
		}
	}


	public static final class Companion {

		/**
		 * Returns the action typed as NavDirections. A null id throws before anything is
		 * constructed.
		 */
		public final NavDirections actionOrderTrace(String orderUUID) {
			if (orderUUID != null) {
				return new ActionOrderTrace(orderUUID);
			}
			Intrinsics.checkNotNullParameter(null, "orderUUID");
			throw null;
		}


		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
		}
	}
}

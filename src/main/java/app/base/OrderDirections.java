/*
 * Navigation directions for the actionOrder action, carrying one int argument, orderType.
 * ActionOrder supplies the action id and an argument bundle, and it compares and hashes by
 * orderType alone. Companion.actionOrder is the factory that builds it.
 */
package app.base;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jalvera.dlms_hg.R;

public final class OrderDirections {

    public static final class ActionOrder implements NavDirections {

        @Override
        public int getActionId() {
            return R.id.actionOrder;
        }

        @Override
        public Bundle getArguments() {
            // Builds a new bundle on each call, holding the int under the key "orderType".
            Bundle result = new Bundle();
            result.putInt("orderType", orderType);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (o != this) {
                if (o instanceof ActionOrder) {
                    ActionOrder other = (ActionOrder)o;
                    if (orderType == other.orderType) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The int itself serves as the hash, which agrees with equals since equals compares
            // only orderType.
            return orderType;
        }

        @Override
        public String toString() {
            return "ActionOrder(orderType=" + orderType + ")";
        }

        public ActionOrder(int orderType) {
            this.orderType = orderType;
        }

        public final int orderType;
    }

    public static final class Companion {
        public final NavDirections actionOrder(int orderType) {
            return new ActionOrder(orderType);
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}

/*
 * Builds navigation requests for the web destination. The Companion factory checks the url and
 * wraps it in an AltActionWeb. That object gives the navigation framework the action id
 * R.id.actionWeb and a Bundle holding the url under the key "url".
 */
package app.base.web;

import android.os.Bundle;

import com.jalvera.dlms_hg.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AltWebDirections {
    /**
     * Shared factory instance through which actionToWeb is called.
     */
    public static final AltWebActionFactory Companion = new AltWebActionFactory(null);

    public static final class AltActionWeb implements NavDirections {
        public final String url;

        public AltActionWeb(String url) {
            // A null url fails here: Intrinsics throws a NullPointerException naming "url", so
            // every AltActionWeb holds a non-null url.
            if (url == null) {
                Intrinsics.checkNotNullParameter(null, "url");
                throw null;
            }
            this.url = url;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so a caller that changes it does not affect
            // this object or later calls.
            Bundle bundle = new Bundle();
            bundle.putString("url", this.url);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionWeb;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Two actions are equal when both are AltActionWeb with equal url strings, which
                // matches hashCode being the url's hash.
                return (other instanceof AltActionWeb) && Intrinsics.areEqual((Object) this.url, (Object) ((AltActionWeb) other).url);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String str = this.url;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ActionWeb(url=" + this.url + ")";
        }
    }

    public static final class AltWebActionFactory {
        public AltWebActionFactory(DefaultConstructorMarker $constructor_marker) {
        }

        public final NavDirections actionToWeb(String url) {
            // A null url fails here in the same way as in the constructor, before any object is
            // built.
            if (url != null) {
                return new AltActionWeb(url);
            }
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        }
    }
}

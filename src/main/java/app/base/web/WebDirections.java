/*
 * Produces navigation requests for the web screen. WebActionFactory.create rejects a null url and
 * returns an ActionWeb. That ActionWeb supplies R.id.actionWeb as its action id and a Bundle
 * carrying the url under "url".
 */
package app.base.web;

import android.os.Bundle;

import com.jalvera.dlms_hg.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebDirections {
    /**
     * Single shared factory; create is reached through this field.
     */
    public static final WebActionFactory Companion = new WebActionFactory(null);

    public static final class ActionWeb implements NavDirections {
        public final String url;

        public ActionWeb(String url) {
            // Intrinsics throws a NullPointerException naming "url" here, so the field is never
            // null once constructed.
            if (url == null) {
                Intrinsics.checkNotNullParameter(null, "url");
                throw null;
            }
            this.url = url;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is made on every call, so a caller's changes do not leak into this
            // object or into later calls.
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
                // Equal when the other object is an ActionWeb with an equal url; hashCode uses the
                // same url, so equal actions hash alike.
                return (other instanceof ActionWeb) && Intrinsics.areEqual((Object) this.url, (Object) ((ActionWeb) other).url);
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

    public static final class WebActionFactory {
        public WebActionFactory(DefaultConstructorMarker $constructor_marker) {
        }

        public final NavDirections create(String url) {
            // A null url fails the same way as in the constructor.
            if (url != null) {
                return new ActionWeb(url);
            }
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        }
    }
}

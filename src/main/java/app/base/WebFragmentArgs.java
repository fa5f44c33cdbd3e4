/*
 * Carries the one required string argument, "url", for a navigation destination and rebuilds it
 * from an argument Bundle. Reading goes through the companion's fromBundle, which throws
 * IllegalArgumentException when the key is absent or maps to null. The constructor also rejects a
 * null url. Equality, hash and text form depend only on url, so two instances holding the same
 * text compare equal and hash alike.
 */
package app.base;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    /**
     * Never null once construction succeeds, because the constructor refuses a null value.
     */
    public final String url;

    public static final WebFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public WebFragmentArgs(String url) {
        if (url != null) {
            this.url = url;
        } else {
            // The check throws for the null url, so the throw null after it only closes the branch
            // and is never reached.
            Intrinsics.checkParameterIsNotNull(url, "url");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof WebFragmentArgs) && Intrinsics.areEqual((Object) this.url, (Object) ((WebFragmentArgs) obj).url)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.url;
        // Hashes the same text that equals compares, so equal instances always give equal hashes,
        // as hash-based collections require.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WebFragmentArgs(url=");
        builder.append(this.url);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final WebFragmentArgs fromBundle(Bundle bundle) {
            if (bundle == null) {
                Intrinsics.checkParameterIsNotNull(bundle, "bundle");
                throw null;
            }
            // Gives the bundle this class's loader before any value is read from it.
            bundle.setClassLoader(WebFragmentArgs.class.getClassLoader());
            // containsKey tells a missing key apart from a key present with a null value. A bundle
            // holding url mapped to null passes this test and fails at the second message instead
            // of the first.
            if (bundle.containsKey("url")) {
                String string = bundle.getString("url");
                if (string != null) {
                    return new WebFragmentArgs(string);
                }
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
    }
}

/*
 * Builds one Gson instance at class load and shares it through a static field and the singleton's
 * getter. Its date pattern applies to java.util.Date fields both when parsing and when writing
 * JSON.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class GsonProvider {
    public static final GsonProvider INSTANCE = new GsonProvider();
    public static final Gson gson;

    static {
        Gson created = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").create();
        Intrinsics.checkExpressionValueIsNotNull(created, "GsonBuilder()\n          \u2026Z\")\n            .create()");
        gson = created;
    }

    public final Gson getGson() {
        return gson;
    }
}

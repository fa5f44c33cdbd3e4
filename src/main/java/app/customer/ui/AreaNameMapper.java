/*
 * Turns an Area into its name through the shared INSTANCE$ function object, for places that take a
 * one-argument function.
 */
package app.customer.ui;

import com.jalvera.dlms.vo.Area;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AreaNameMapper extends Lambda implements Function1 {

	/** Singleton. */
	public static final AreaNameMapper INSTANCE$ = new AreaNameMapper();


	public AreaNameMapper() {
		super(1); // 1 input parameter
	}


	@Override
	public Object invoke(Object input) {
		Area area = (Area) input;
		// A null Area fails the Kotlin null check and throws, so no name is ever returned for
		// null.
		if (area == null) {
			Intrinsics.checkNotNullParameter(null, "it");
			throw null;
		}
		return area.getName();
	}
}

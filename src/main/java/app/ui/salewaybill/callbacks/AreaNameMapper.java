/*
 * Single-instance function that maps an Area to the value of its getName; a null Area throws a
 * NullPointerException naming "it".
 */
package app.ui.salewaybill.callbacks;

import com.jalvera.dlms.vo.Area;

import g.n.b.b;
import kotlin.jvm.internal.Intrinsics;
import g.n.c.i_2;

public final class AreaNameMapper extends i_2 implements b {
    public static final AreaNameMapper INSTANCE = new AreaNameMapper();

    public AreaNameMapper() {
        super(1);
    }


    @Override
    public Object invoke(Object o) {
        Area it = (Area) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return it.getName();
    }
}

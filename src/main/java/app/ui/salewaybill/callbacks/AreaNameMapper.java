package app.ui.salewaybill.callbacks;

import com.jalvera.dlms.vo.Area;

import g.n.b.b;
import g.n.c.h_2;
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
            h_2.a("it");
            throw null;
        }
        return it.getName();
    }
}

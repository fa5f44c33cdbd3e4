package app.base.web;

import android.os.Bundle;

import com.jalvera.dlms_hg.R;

import e.o.i_2;

import g.n.c.f_2;
import g.n.c.h_2;

public final class AltWebDirections {
    public static final AltWebActionFactory Companion = new AltWebActionFactory(null);

    public static final class AltActionWeb implements i_2 {
        public final String url;

        public AltActionWeb(String url) {
            if (url == null) {
                h_2.a("url");
                throw null;
            }
            this.url = url;
        }

        @Override
        public Bundle b() {
            Bundle bundle = new Bundle();
            bundle.putString("url", this.url);
            return bundle;
        }

        @Override
        public int a() {
            return R.id.actionWeb;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                return (other instanceof AltActionWeb) && h_2.a((Object) this.url, (Object) ((AltActionWeb) other).url);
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
        public AltWebActionFactory(f_2 $constructor_marker) {
        }

        public final i_2 create(String url) {
            if (url != null) {
                return new AltActionWeb(url);
            }
            h_2.a("url");
            throw null;
        }
    }
}

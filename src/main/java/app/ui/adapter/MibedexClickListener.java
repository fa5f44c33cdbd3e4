package app.ui.adapter;

import android.view.View;

import com.jalvera.dlms.vo.Mibedex;

import app.mibedex.MibedexDetailDirections;

import d.a.a.a.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class MibedexClickListener implements View.OnClickListener {

    public final Mibedex mibedex;

    public MibedexClickListener(Mibedex mibedex) {
        this.mibedex = mibedex;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.a(it, "it");
        a_2.b(it).a(MibedexDetailDirections
                .Companion.toMibedexDetail(mibedex.getId()));
    }

}

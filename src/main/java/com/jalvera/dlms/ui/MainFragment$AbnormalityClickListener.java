package com.jalvera.dlms.ui;

import android.os.Bundle;
import android.view.View;

import com.jalvera.dlms.ui.mibedex.MibedexFragment;
import com.jalvera.dlms_hg.R;

import d.a.a.a.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragment$AbnormalityClickListener implements View.OnClickListener {
    public static final MainFragment$AbnormalityClickListener INSTANCE = new MainFragment$AbnormalityClickListener();

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_type", MibedexFragment.Direction.RECEIVED.ordinal());
        Intrinsics.a(view, "it");
        a_2.b(view).a(R.id.actionAbnormality, bundle);
    }
}

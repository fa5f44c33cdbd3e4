/*
 * Shared, stateless click handler that opens the abnormality screen with the RECEIVED list type.
 */
package com.jalvera.dlms.ui;

import android.os.Bundle;
import android.view.View;

import com.jalvera.dlms.ui.mibedex.MibedexFragment;
import com.jalvera.dlms_hg.R;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragment$AbnormalityClickListener implements View.OnClickListener {
    public static final MainFragment$AbnormalityClickListener INSTANCE = new MainFragment$AbnormalityClickListener();

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // Passes the enum ordinal, not its name, so the receiving side must index the same
        // MibedexType order; reordering the enum changes which type opens.
        bundle.putInt("arg_type", MibedexFragment.MibedexType.RECEIVED.ordinal());
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Navigation.findNavController(view).navigate(R.id.actionAbnormality, bundle);
    }
}

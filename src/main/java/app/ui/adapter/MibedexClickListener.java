/*
 * Click handler that finds the NavController from the clicked view and navigates to the detail
 * destination with the captured item's id. MibedexAdapter creates one per bound row.
 */
package app.ui.adapter;

import android.view.View;

import com.jalvera.dlms.vo.Mibedex;

import app.mibedex.MibedexDetailDirections;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

public final class MibedexClickListener implements View.OnClickListener {

    public final Mibedex mibedex;

    public MibedexClickListener(Mibedex mibedex) {
        this.mibedex = mibedex;
    }

    @Override
    public final void onClick(View it) {
        // mibedex must be non-null by the time of the click, because its id is read here.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Navigation.findNavController(it).navigate(MibedexDetailDirections
                .Companion.actionMibedexDetail(mibedex.getId()));
    }

}

/*
 * Shared, stateless click handler that navigates from whichever view was clicked to the customer
 * edit destination without any arguments.
 */
package com.jalvera.dlms.ui.customer;

import android.view.View;

import com.jalvera.dlms_hg.R;

import androidx.navigation.Navigation;

public final class AddClickListener implements View.OnClickListener {

    public static final AddClickListener instance = new AddClickListener();

    @Override
    public final void onClick(View it) {
        Navigation.findNavController(it).navigate(R.id.actionEditCustomer, null);
    }
}

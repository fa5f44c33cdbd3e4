/*
 * Submits the typed order number to the view model when the keyboard's Done action fires, then
 * hides the keyboard.
 */
package com.jalvera.dlms.ui.mibedex;

import app.ui.binding.MibedexRegisterBinding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final MibedexRegisterBinding binding;
    public final MibedexRegisterFragment fragment;

    public EditorActionListener(MibedexRegisterBinding binding,
                                MibedexRegisterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.mViewModel.setTransportOrder(binding.editOrderNo.getText().toString());
            fragment.hideKeyboard();
            // Returning true consumes Done; other actions return false, so the text view's default
            // handling still runs.
            return true;
        }

        return false;
    }
}

package com.jalvera.dlms.ui.sign;

import app.common.core.dialog.OptionsDialog;
import app.ui.sign.navigation.SignInDirections;
import app.common.core.ui.sign.SignTypeSelectedListener;
import app.common.core.viewmodel.SignInViewModel;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.ScanCodeType;
import com.jalvera.dlms_hg.R;

import e.k.d.q;

import g.n.c.h_2;

public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                SignInFragment signInFragment = (SignInFragment) this.owner;
                SignInViewModel viewModel = signInFragment.signInViewModel;
                if (viewModel != null) {
                    Config config = (Config) viewModel.getConfig().getValue();
                    if (config != null) {
                        Fragment existing = signInFragment.o().c.c("tag_sign_in_type_dialog");
                        if (!(existing instanceof OptionsDialog)) {
                            existing = null;
                        }
                        OptionsDialog dialog = (OptionsDialog) existing;
                        if (dialog == null) {
                            OptionsDialog.Companion companion = OptionsDialog.Companion;
                            String title = signInFragment.c(R.string.sign_in_type);
                            h_2.a(title, "getString(R.string.sign_in_type)");
                            dialog = OptionsDialog.Companion.newInstance$default(companion, title, config.getOrderConfig().getSignTypes(), null, 4);
                            dialog.listener = new SignTypeSelectedListener(signInFragment);
                        }
                        q manager = signInFragment.o();
                        h_2.a(manager, "childFragmentManager");
                        dialog.a(manager, "tag_sign_in_type_dialog");
                    } else {
                        SignInViewModel viewModel2 = signInFragment.signInViewModel;
                        if (viewModel2 != null) {
                            viewModel2.loadConfig();
                        } else {
                            h_2.b("signInViewModel");
                            throw null;
                        }
                    }
                    return;
                }
                h_2.b("signInViewModel");
                throw null;
            }
            throw null;
        }
        NavHostFragment.a((SignInFragment) this.owner).a(SignInDirections.Companion.actionScan(ScanCodeType.SIGN_IN_ORDER_NO.ordinal()));
    }
}

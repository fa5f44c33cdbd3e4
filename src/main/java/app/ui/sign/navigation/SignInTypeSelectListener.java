package app.ui.sign.navigation;

import app.ui.dialog.TypeChoiceDialog;

import com.jalvera.dlms.ui.sign.SignInFragment;
import com.jalvera.dlms.vo.Type;

import g.n.c.h_2;

public final class SignInTypeSelectListener implements TypeChoiceDialog.OnTypeSelectedListener {

    public final SignInFragment fragment;

    public SignInTypeSelectListener(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(Type value) {
        if (value == null) {
            h_2.a("type");
            throw null;
        }
        SignInFragment.getSignInViewModel(this.fragment).selectType(value);
    }
}

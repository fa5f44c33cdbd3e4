/*
 * Sets the Type chosen in a TypeChoiceDialog on the SignInFragment's view model, reached through
 * SignInFragment.accessSignInViewModel. A null value throws a NullPointerException naming "type".
 */
package app.ui.sign.navigation;

import app.ui.dialog.TypeChoiceDialog;

import com.jalvera.dlms.ui.sign.SignInFragment;
import com.jalvera.dlms.vo.Type;

import kotlin.jvm.internal.Intrinsics;

public final class SignInTypeSelectListener implements TypeChoiceDialog.OnTypeSelectedListener {

    public final SignInFragment fragment;

    public SignInTypeSelectListener(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(Type value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
        SignInFragment.accessSignInViewModel(this.fragment).setType(value);
    }
}

/*
 * An observer that recomputes a CodeFormValidator whenever one of its three inputs changes. idKey
 * names the argument slot the changed value fills: 0 for the code, 1 for the password, 2 for the
 * confirmation. The other two arguments are read from the stored LiveData in their fixed order,
 * and result is the validator that receives the new value.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class SourceObserver<T> implements Observer {

    public final int idKey;
    /**
     * These are read with getValue on each change, so validation always uses their latest values.
     */
    public final Object otherLiveData1;
    public final Object otherLiveData2;

    public final Object result;

    public SourceObserver(int idKey, Object result, Object otherLiveData1, Object otherLiveData2) {
        this.idKey = idKey;
        this.result = result;
        this.otherLiveData1 = otherLiveData1;
        this.otherLiveData2 = otherLiveData2;
    }

    @Override
    public final void onChanged(Object o) {
        // Example: with key 1, a new password p, a stored code c and a stored confirmation q lead
        // to validate(c, p, q).
        switch (idKey) {
            case 0: {
                String str = (String) o;
                VerifyCodeViewModel.CodeFormValidator codeFormValidator = (VerifyCodeViewModel.CodeFormValidator) result;
                codeFormValidator.setValue(codeFormValidator.validate(str, (String) ((LiveData) otherLiveData1).getValue(), (String) ((LiveData) otherLiveData2).getValue()));
                break;
            }

            case 1: {
                String str = (String) o;
                VerifyCodeViewModel.CodeFormValidator codeFormValidator = (VerifyCodeViewModel.CodeFormValidator) result;
                codeFormValidator.setValue(codeFormValidator.validate((String) ((LiveData) otherLiveData1).getValue(), str, (String) ((LiveData) otherLiveData2).getValue()));
                break;
            }

            case 2: {
                String str = (String) o;
                VerifyCodeViewModel.CodeFormValidator codeFormValidator = (VerifyCodeViewModel.CodeFormValidator) result;
                codeFormValidator.setValue(codeFormValidator.validate((String) ((LiveData) otherLiveData1).getValue(), (String) ((LiveData) otherLiveData2).getValue(), str));
                break;
            }

            default:
                // Any other key hits throw null, which raises a NullPointerException.
                throw null;
        }
    }
}

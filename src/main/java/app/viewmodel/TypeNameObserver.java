/*
 * An Observer that copies a Type's name into a WayBillInfoViewModel's service-mode text (index 0)
 * or pay-type text (index 1).
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

import com.jalvera.dlms.vo.Type;

public class TypeNameObserver implements Observer<Type> {
    public final Object viewModel;
    // 0: serviceModeStr, 1: payTypeStr
    public final int index;

    public TypeNameObserver(int index, Object viewModel) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Type type) {
        // viewModel must be a WayBillInfoViewModel or the cast throws ClassCastException; an index
        // other than 0 or 1 throws NullPointerException.
        switch (index) {
            case 0:
                ((WayBillInfoViewModel) viewModel).getServiceModeStr().setValue(type.getName());
                break;
            case 1:
                ((WayBillInfoViewModel) viewModel).getPayTypeStr().setValue(type.getName());
                break;
            default:
                throw null;
        }
    }
}

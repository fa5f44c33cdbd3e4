/*
 * Handles a single index chosen in a dialog by setting the matching mibedex type from the register
 * fragment's config on its view model.
 */
package app.mibedex;

import app.ui.dialog.StringChoiceDialog;
import app.viewmodel.OrderSubmitViewModel;

import com.jalvera.dlms.ui.mibedex.MibedexRegisterFragment;
import com.jalvera.dlms.vo.MibedexConfig;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Type;

import java.util.List;

public final class MibedexRegisterTypeListener implements StringChoiceDialog.OnIndexSelectedListener {
    public final MibedexRegisterFragment fragment;

    @Override
    public void onIndexSelected(int index) {
        OrderSubmitViewModel viewModel = MibedexRegisterFragment.getViewModel(this.fragment);
        Config config = this.fragment.config;
        MibedexConfig mibedexConfig;
        List<Type> types;
        Type type;
        // Any null along config, mibedex config or type list sets the type to null instead of
        // failing. An index outside the type list throws.
        if (config != null && (mibedexConfig = config.getMibedexConfig()) != null
                && (types = mibedexConfig.getTypes()) != null) {
            type = types.get(index);
        } else {
            type = null;
        }
        viewModel.setMibedexType(type);
    }

    public MibedexRegisterTypeListener(MibedexRegisterFragment fragment) {
        this.fragment = fragment;
    }
}

package app.mibedex;

import app.client.core.dialog.callback.RegisterCallback;

import com.jalvera.dlms.ui.mibedex.MibedexRegisterFragment;

public final class MibedexRegisterHolder implements RegisterCallback {
    public final MibedexRegisterFragment fragment;

    public MibedexRegisterHolder(MibedexRegisterFragment fragment) {
        this.fragment = fragment;
    }
}

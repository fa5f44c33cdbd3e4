/*
 * Handles taps on the three label views of MibedexRegisterFragment, with index choosing the action
 * and target holding that fragment. Each case reads data the fragment has cached from its view
 * model. When that data is present, it reuses or creates a dialog under a fixed tag in the child
 * fragment manager and shows it. When the data is null, no dialog appears; the tap only asks the
 * view model to fetch the data again, so the user has to tap once more after it loads.
 */
package com.jalvera.dlms.ui.mibedex;

import app.common.core.dialog.NoticeStationDialog;
import app.ui.dialog.StringChoiceDialog;
import app.mibedex.MibedexRegisterHolder;
import app.mibedex.MibedexRegisterStationListener;
import app.mibedex.MibedexRegisterTypeListener;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.OrderInfo;
import com.jalvera.dlms_hg.R;

/**
 * 根据 index 打开对应的选择对话框，数据尚未加载时重新请求
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 opens the handle-station choice, 1 the mibedex-type choice and 2 the notice-station
     * dialog; any other value makes onClick throw NullPointerException.
     */
    public final int index;
    /**
     * Every case casts this to MibedexRegisterFragment, so any other type here fails with
     * ClassCastException on the first click.
     */
    public final Object target;

    public ButtonClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                MibedexRegisterFragment fragment = (MibedexRegisterFragment) target;
                OrderInfo orderInfo = fragment.orderInfo;
                if (orderInfo != null) {
                    // Looking the dialog up by tag first means a dialog the manager still holds,
                    // such as one restored after recreation, is shown again instead of a second
                    // one being built; only a newly built dialog gets a listener assigned here.
                    Fragment found = fragment.getChildFragmentManager().findFragmentByTag("tag_handle_station_dialog");
                    StringChoiceDialog dialog = found instanceof StringChoiceDialog ? (StringChoiceDialog) found : null;
                    if (dialog == null) {
                        dialog = StringChoiceDialog.Companion.newInstance$default(StringChoiceDialog.Companion,
                            fragment.getString(R.string.handle_station), orderInfo.getHandleStationNames(), null, 4);
                        dialog.listener = new MibedexRegisterStationListener(fragment);
                    }

                    FragmentManager manager = fragment.getChildFragmentManager();
                    dialog.show(manager, "tag_handle_station_dialog");
                } else {
                    // Without order info there are no station names to offer, so this tap only
                    // requests the transport order again.
                    fragment.mViewModel.checkTransportOrder();
                }
                break;
            }

            case 1: {
                MibedexRegisterFragment fragment = (MibedexRegisterFragment) target;
                Config config = fragment.config;
                if (config != null) {
                    Fragment found = fragment.getChildFragmentManager().findFragmentByTag("tag_mibedex_type_dialog");
                    StringChoiceDialog dialog = found instanceof StringChoiceDialog ? (StringChoiceDialog) found : null;
                    if (dialog == null) {
                        dialog = StringChoiceDialog.Companion.newInstance$default(StringChoiceDialog.Companion,
                            fragment.getString(R.string.mibedex_type), config.getMibedexConfig().getMibedexTypeNames(), null, 4);
                        dialog.listener = new MibedexRegisterTypeListener(fragment);
                    }

                    FragmentManager manager = fragment.getChildFragmentManager();
                    dialog.show(manager, "tag_mibedex_type_dialog");
                } else {
                    // The type names come from config, so a missing config triggers a reload
                    // instead of a dialog.
                    fragment.mViewModel.reloadConfig();
                }
                break;
            }

            case 2: {
                MibedexRegisterFragment fragment = (MibedexRegisterFragment) target;
                OrderInfo orderInfo = fragment.orderInfo;
                if (orderInfo != null) {
                    Fragment found = fragment.getChildFragmentManager().findFragmentByTag("tag_notice_station_dialog");
                    NoticeStationDialog dialog = found instanceof NoticeStationDialog ? (NoticeStationDialog) found : null;
                    if (dialog == null) {
                        // Uses the same handle-station names and title as case 0, but a different
                        // dialog class and tag, with MibedexRegisterHolder receiving the result.
                        dialog = NoticeStationDialog.Companion.newInstance(fragment.getString(R.string.handle_station),
                            orderInfo.getHandleStationNames());
                        dialog.listener = new MibedexRegisterHolder(fragment);
                    }
                    FragmentManager manager = fragment.getChildFragmentManager();
                    dialog.show(manager, "tag_notice_station_dialog");
                } else {
                    fragment.mViewModel.checkTransportOrder();
                }
                break;
            }

            default:
                throw new NullPointerException();
        }
    }
}

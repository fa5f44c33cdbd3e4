/*
 * Handles taps on the two type fields of CargoEditFragment, with kind choosing between the cargo
 * type and the pack type picker. Both branches read the fragment's config. When it is present,
 * they reuse the dialog already registered under that kind's tag or build one from the cargo
 * config with a kind-specific listener, then show it under the same tag. When config is still
 * null, they only call refresh on the fragment's CargoViewModel2 and show nothing.
 */
package com.jalvera.dlms.ui.order;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.order.nav.CargoTypeAddListener;
import app.order.nav.CargoTypeChangeListener;
import app.ui.dialog.TypeChoiceDialog;
import app.viewmodel.CargoViewModel2;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

public final class PickerClickListener implements View.OnClickListener {
    // 0 opens the cargo type picker, 1 the pack type picker
    public final int kind;
    /**
     * Both branches cast this to CargoEditFragment, so any other object fails with a
     * ClassCastException on the first tap.
     */
    public final Object target;

    @Override
    public final void onClick(View it) {
        CargoEditFragment fragment;
        Config config;
        CargoViewModel2 viewModel;
        TypeChoiceDialog dialog;
        switch(this.kind) {
            case 0:
                fragment = (CargoEditFragment) this.target;
                config = fragment.config;
                if (config != null) {
                    // Looks up the picker under this kind's tag first, so repeated taps reuse the
                    // registered dialog instead of creating another.
                    Fragment existing = fragment.getChildFragmentManager().findFragmentByTag("tag_type_dialog");
                    dialog = (TypeChoiceDialog)(existing instanceof TypeChoiceDialog ? existing : null);
                    if (dialog == null) {
                        TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                        String title = fragment.getString(R.string.cargo_type);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.cargo_type)");
                        // The new dialog lists the cargo types from the cargo config, and its
                        // choices go to a CargoTypeAddListener bound to the fragment.
                        dialog = TypeChoiceDialog.Companion.newInstance$default(companion, title, config.getCargoConfig().getCargoTypes(), null, 4);
                        dialog.listener = new CargoTypeAddListener(fragment);
                    }

                    FragmentManager manager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
                    // Shown under the same tag it is looked up by, so the next tap finds it.
                    dialog.show(manager, "tag_type_dialog");
                } else {
                    viewModel = fragment.cargoEditViewModel;
                    if (viewModel != null) {
                        // Nothing opens on this tap; the picker can open on a later tap once
                        // config has been set on the fragment.
                        viewModel.refresh();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cargoEditViewModel");
                    }
                }
                break;
            case 1:
                fragment = (CargoEditFragment) this.target;
                config = fragment.config;
                if (config != null) {
                    // Uses its own tag, so the pack type and cargo type pickers are tracked
                    // separately.
                    Fragment existing = fragment.getChildFragmentManager().findFragmentByTag("tag_pack_type_dialog");
                    dialog = (TypeChoiceDialog)(existing instanceof TypeChoiceDialog ? existing : null);
                    if (dialog == null) {
                        TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                        String title = fragment.getString(R.string.pack_type);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.pack_type)");
                        dialog = TypeChoiceDialog.Companion.newInstance$default(companion, title, config.getCargoConfig().getPackTypes(), null, 4);
                        // The new dialog lists the pack types, and its choices go to a
                        // CargoTypeChangeListener bound to the fragment.
                        dialog.listener = new CargoTypeChangeListener(fragment);
                    }

                    FragmentManager manager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
                    dialog.show(manager, "tag_pack_type_dialog");
                } else {
                    viewModel = fragment.cargoEditViewModel;
                    if (viewModel != null) {
                        viewModel.refresh();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cargoEditViewModel");
                    }
                }
                break;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException when the view is
                // tapped, not when the listener is built.
                throw null;
        }

    }

    /**
     * Neither kind nor target is checked here; both are first used on click.
     */
    public PickerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

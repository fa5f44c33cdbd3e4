/*
 * Dispatches clicks from the four choice labels of the requirement edit screen by index, each
 * index opening one choice dialog on the RequirementEditFragment passed as target. Each case first
 * looks for a dialog already attached to the fragment's child fragment manager under a fixed tag
 * and reuses it. If none is found, it builds a new one from a title string and an option list, and
 * attaches a listener that holds the fragment. It then shows the dialog under that same tag. While
 * the fragment's config field is still null, a click only asks the view model to load the config,
 * so the user has to click again once it has arrived.
 */
package com.jalvera.dlms.ui.order;

import app.ui.dialog.StringChoiceDialog;
import app.ui.dialog.TypeChoiceDialog;
import app.order.nav.RequirementSwitchListener;
import app.order.nav.RequirementTypeAddListener;
import app.order.nav.RequirementTypeChangeListener;
import app.order.nav.RequirementTypeRemoveListener;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvera.dlms_hg.R;

import kotlin.collections.CollectionsKt;


import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick: 0 to 3 are handled, and onCreateView pairs each value with one
     * label.
     */
    public final int index;
    /**
     * Typed as Object but cast to RequirementEditFragment in every handled case, so any other
     * object here fails with a ClassCastException on click.
     */
    public final Object target;

    public ButtonClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                RequirementEditFragment owner = (RequirementEditFragment) target;
                // The service mode options come from the config, so a null config means the dialog
                // cannot be built yet.
                if (owner.config != null) {

                    Fragment existing = owner.getChildFragmentManager().findFragmentByTag("tag_service_mode_dialog");
                    // A fragment under this tag that is not a TypeChoiceDialog becomes null here,
                    // so a fresh dialog is built rather than the cast failing.
                    TypeChoiceDialog dialog = (TypeChoiceDialog) (!(existing instanceof TypeChoiceDialog) ? null : existing);
                    if (dialog == null) {
                        TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                        String title = owner.getString(R.string.service_mode);
                        dialog = TypeChoiceDialog.Companion.newInstance$default(companion, title, owner.config.getOrderConfig().getServiceModes(), null, 4);
                        // The listener is set only on a newly built dialog; a reused one keeps
                        // whatever listener it already has.
                        dialog.listener = new RequirementTypeRemoveListener(owner);
                    }

                    FragmentManager fragmentManager = owner.getChildFragmentManager();
                    dialog.show(fragmentManager, "tag_service_mode_dialog");
                }
                else {
                    // No dialog is shown on this path; the click just starts a config load, which
                    // the fragment's observer later stores in owner.config.
                    owner.viewModel.loadConfig();
                }
                break;
            }
            case 1: {
                RequirementEditFragment owner = (RequirementEditFragment) target;
                // Same reuse-or-build steps as case 0, using the product type options and a
                // separate tag.
                if (owner.config != null) {

                    Fragment existing = owner.getChildFragmentManager().findFragmentByTag("tag_product_type_dialog");
                    TypeChoiceDialog dialog = (TypeChoiceDialog) (!(existing instanceof TypeChoiceDialog) ? null : existing);
                    if (dialog == null) {
                        TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                        String title = owner.getString(R.string.product_type);
                        dialog = TypeChoiceDialog.Companion.newInstance$default(companion, title, owner.config.getOrderConfig().getProductTypes(), null, 4);
                        dialog.listener = new RequirementTypeChangeListener(owner);
                    }

                    FragmentManager fragmentManager = owner.getChildFragmentManager();
                    dialog.show(fragmentManager, "tag_product_type_dialog");
                }
                else {
                    owner.viewModel.loadConfig();
                }
                break;
            }
            case 2: {
                RequirementEditFragment owner = (RequirementEditFragment) target;
                // Unlike the other cases, the options here come from a string array resource, not
                // from the config, yet a null config still blocks the dialog.
                if (owner.config != null) {

                    Fragment existing = owner.getChildFragmentManager().findFragmentByTag("tag_delivery_notice_dialog");
                    StringChoiceDialog dialog = (StringChoiceDialog) (!(existing instanceof StringChoiceDialog) ? null : existing);
                    if (dialog == null) {
                        StringChoiceDialog.Companion companion = StringChoiceDialog.Companion;
                        String title = owner.getString(R.string.delivery_when_notice);

                        String[] stringArray = owner.getResources().getStringArray(R.array.whether);

                        List options;
                        int numberOfChoices = stringArray.length;
                        // Turns the resource array into a list by its length: an empty array gives
                        // EmptyList, one entry gives a single-element list, and, for example, two
                        // entries are copied into a new ArrayList of those two strings.
                        switch (numberOfChoices) {
                            case 0:
                                options = EmptyList.INSTANCE;
                                break;
                            case 1:
                                options = CollectionsKt.listOf(stringArray[0]);
                                break;
                            default:
                                options = new ArrayList(java.util.Arrays.asList(stringArray));
                                break;
                        }

                        // Unlike the other three, this case uses a StringChoiceDialog, so its
                        // reuse lookup above only matches that dialog type.
                        dialog = StringChoiceDialog.Companion.newInstance$default(companion, title, options, null, 4);
                        dialog.listener = new RequirementSwitchListener(owner);
                    }

                    FragmentManager fragmentManager = owner.getChildFragmentManager();
                    dialog.show(fragmentManager, "tag_delivery_notice_dialog");
                }
                else {
                    owner.viewModel.loadConfig();
                }
                break;
            }
            case 3: {
                RequirementEditFragment owner = (RequirementEditFragment) target;
                // Same steps as case 0, using the sign requirement options from the config.
                if (owner.config != null) {

                    Fragment existing = owner.getChildFragmentManager().findFragmentByTag("tag_sign_require_dialog");
                    TypeChoiceDialog dialog = (TypeChoiceDialog) (!(existing instanceof TypeChoiceDialog) ? null : existing);
                    if (dialog == null) {
                        TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                        String title = owner.getString(R.string.sign_requirement);
                        dialog = TypeChoiceDialog.Companion.newInstance$default(companion, title, owner.config.getOrderConfig().getSignRequirements(), null, 4);
                        dialog.listener = new RequirementTypeAddListener(owner);
                    }

                    FragmentManager fragmentManager = owner.getChildFragmentManager();
                    dialog.show(fragmentManager, "tag_sign_require_dialog");
                }
                else {
                    owner.viewModel.loadConfig();
                }
                break;
            }
            default:
                // Any index outside 0 to 3 reaches this line, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}

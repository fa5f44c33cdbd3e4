/*
 * Handles two kinds of click on ContactsEditFragment, chosen by the int passed at construction.
 * Case 0 is the save button: it checks the form fields the view model holds, submits the contact,
 * and in choose mode also hands the contact back through the activity-wide view model and
 * navigates up. Case 1 opens the area picker dialog. All state is read from the owner fragment,
 * which must be a ContactsEditFragment.
 */
package com.jalvera.dlms.ui.contacts;

import app.core.ViewIds;
import app.ui.dialog.AreaDialog;
import app.ui.dialog.DialogBase;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms.vo.ContactsChooseResult;
import com.jalvera.dlms_hg.R;

public final class ContactsEditFragment$b implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Every field is read from the edit view model's current values, so the check sees
                // whatever the data-bound inputs last wrote.
                String name = (String) ((ContactsEditFragment) this.owner).contactsEditViewModel.getName().getValue();
                String phone = (String) ((ContactsEditFragment) this.owner).contactsEditViewModel.getPhone().getValue();
                String addressCode = ((ContactsEditFragment) this.owner).contactsEditViewModel.getAddressCode();
                String addressName = (String) ((ContactsEditFragment) this.owner).contactsEditViewModel.getAddressName().getValue();
                String addressDetail = (String) ((ContactsEditFragment) this.owner).contactsEditViewModel.getAddressDetail().getValue();
                Contacts contacts = null;

                // The checks run in a fixed order and stop at the first failure, which shows one
                // snackbar and focuses one input. Name is checked first, then phone, then area
                // code, then detail address.
                if (!(name != null && name.length() > 0)) {
                    ((ContactsEditFragment) this.owner).showSnackbarMessage(R.string.please_input_name_first);
                    ((EditText) ((ContactsEditFragment) this.owner).findCachedViewById(ViewIds.editName)).requestFocus();
                    break;
                } else {
                    // Phone is required only for the RECIPIENT contact type. A shipper may save
                    // with an empty or null phone.
                    if (((ContactsEditFragment) this.owner).contactsType == ContactsFragment.ContactType.RECIPIENT && !(phone != null && phone.length() > 0)) {
                        ((ContactsEditFragment) this.owner).showSnackbarMessage(R.string.please_input_phone_no_first);
                        ((EditText) ((ContactsEditFragment) this.owner).findCachedViewById(ViewIds.editPhone)).requestFocus();
                        break;
                    } else if (!(addressCode != null && addressCode.length() > 0)) {
                        ((ContactsEditFragment) this.owner).showSnackbarMessage(R.string.please_choose_area_first);
                        ((EditText) ((ContactsEditFragment) this.owner).findCachedViewById(ViewIds.editPhone)).requestFocus();
                        break;
                    } else if (!(addressDetail != null && addressDetail.length() > 0)) {
                        ((ContactsEditFragment) this.owner).showSnackbarMessage(R.string.please_input_detail_address_first);
                        ((EditText) ((ContactsEditFragment) this.owner).findCachedViewById(ViewIds.editPhone)).requestFocus();
                        break;
                    } else {
                        ((ContactsEditFragment) this.owner).contactsEditViewModel.submitContacts(((ContactsEditFragment) this.owner).contactsType);
                        // The submit call does not depend on choose mode. Choose mode only adds
                        // the handoff of the entered values to the caller and the navigation back.
                        if (((ContactsEditFragment) this.owner).chooseMode) {
                            MainViewModel mainActivityViewModel = ((ContactsEditFragment) this.owner).mainActivityViewModel;
                            ContactsFragment.ContactType contactsType = ((ContactsEditFragment) this.owner).contactsType;
                            // A null area name becomes an empty string before the Contacts value
                            // is built. The other fields are already known to be non-empty, except
                            // phone, which can still be null for a shipper.
                            if (addressName == null) {
                                addressName = "";
                            }

                            contacts = new Contacts(name, phone, addressCode, addressName, addressDetail);
                            // The result goes to the activity-scoped MainViewModel, so the screen
                            // that opened this one can read it after navigateUp.
                            mainActivityViewModel.setContactsResult(new ContactsChooseResult(contactsType, contacts));
                            androidx.navigation.Navigation.findNavController(view).navigateUp();
                        }
                    }
                }
                break;
            case 1:
                // The dialog is looked up by its tag in the child fragment manager first. An
                // AreaDialog that is already attached is reused, and a new one is created only
                // when none is found or the tagged fragment has another type.
                Fragment fragment = ((ContactsEditFragment) this.owner).getChildFragmentManager().findFragmentByTag(
                        "tag_area_dialog");
                AreaDialog areaDialog = (AreaDialog) (fragment instanceof AreaDialog
                        ? fragment : null);

                if (areaDialog == null) {
                    areaDialog = new AreaDialog();
                }

                DialogBase dialog = areaDialog;
                FragmentManager fragmentManager = ((ContactsEditFragment) this.owner).getChildFragmentManager();
                dialog.show(fragmentManager, "tag_area_dialog");
                break;
            default:
                throw null;
        }
    }

    public ContactsEditFragment$b(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    public final int type;
    public final Object owner;
}

/*
 * Reacts to a save result for ContactsEditFragment by navigating up from the fragment when the
 * value is true. The int picks which registration this is, and both branches behave the same way.
 */
package com.jalvera.dlms.ui.contacts;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

public final class ContactsEditFragment$a<T> implements Observer<Boolean> {

    @Override
    public final void onChanged(Boolean isSuccess) {
        switch (this.type) {
            case 0:
                // Comparing against a boxed true means that a null or false value does nothing, so
                // the screen stays open.
                if (Boolean.valueOf(true).equals(isSuccess)) {
                    NavHostFragment.findNavController((ContactsEditFragment) this.owner).navigateUp();
                    break;
                }
                break;
            case 1:
                if (Boolean.valueOf(true).equals(isSuccess)) {
                    NavHostFragment.findNavController((ContactsEditFragment) this.owner).navigateUp();
                    break;
                }
                break;
            default:
                throw null;
        }
    }

    public ContactsEditFragment$a(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    public final int type;
    public final Object owner;
}

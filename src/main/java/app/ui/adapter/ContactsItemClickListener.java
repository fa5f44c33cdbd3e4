/*
 * Handles clicks on one contacts row, resolved at click time through the holder's adapter position
 * and the adapter's listener. Type 1 deletes the contact through the fragment's view model. Any
 * other type either hands the contact back to the asking screen in choose mode or opens the edit
 * screen with it.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.contacts.ContactsListFragment;
import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms.vo.ContactsChooseResult;
import com.jalvera.dlms_hg.R;

/**
 * Click on a contacts row (0: open it, or hand it back in choose mode) or on its swiped delete button (1).
 */
public final class ContactsItemClickListener implements View.OnClickListener {
    public final int type;
    public final ContactsListAdapter adapter;
    public final ContainerViewHolder holder;

    public ContactsItemClickListener(int type, ContactsListAdapter adapter, ContainerViewHolder holder) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // The position can be stale or negative once the list has changed, so an out-of-range
        // position or a missing listener ends the click.
        if (position < 0 || position >= adapter.getItemCount() || adapter.listener == null) {
            return;
        }
        Contacts contacts = adapter.getCurrentList().get(position);
        // The cast requires the adapter's listener to be a ContactsListFragment.
        ContactsListFragment fragment = (ContactsListFragment) adapter.listener;
        if (contacts == null) {
            return;
        }
        if (type == 1) {
            fragment.viewModel.deleteContact(contacts.getId(), fragment.contactsType);
        } else if (fragment.isChoose) {
            // The result is put in the activity-level view model before navigateUp, so the
            // returning screen can read it.
            fragment.mainActivityViewModel.setContactsResult(new ContactsChooseResult(fragment.contactsType, contacts));
            NavHostFragment.findNavController(fragment).navigateUp();
        } else {
            Bundle bundle = new Bundle();
            // The enum travels as its ordinal, so the receiving screen must map it back with the
            // same constant order.
            bundle.putInt("key_contactsType", fragment.contactsType.ordinal());
            bundle.putParcelable("key_contacts", contacts);
            Navigation.findNavController(view).navigate(R.id.actionEditContacts, bundle);
        }
    }
}

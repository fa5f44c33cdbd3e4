/*
 * Creates a ContactsViewModel for one ContactsFragment.ContactType, handing it the contacts
 * repository and the userRepository given at construction. All three constructor arguments are
 * null-checked, so every field is non-null once the factory exists. The type is fixed for the
 * factory's life, so a different contact type needs a new factory.
 */
package app.viewmodel.factories;

import app.data.request.ContactsRepository;
import app.data.request.UserViewModel;
import app.viewmodel.ContactsViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvera.dlms.ui.contacts.ContactsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsTypeFactory extends ViewModelProvider.NewInstanceFactory {
    public final ContactsFragment.ContactType contactsType;
    public final ContactsRepository contactsRepository;
    public final UserViewModel userRepository;

    public ContactsTypeFactory(ContactsFragment.ContactType contactsType, ContactsRepository contactsRepository, UserViewModel userRepository) {
        // The checks run in parameter order, so when several arguments are null the exception
        // names contactsType first. No field is assigned before all checks pass.
        if (contactsType == null) {
            Intrinsics.checkNotNullParameter(null, "contactsType");
            throw null;
        }
        if (contactsRepository == null) {
            Intrinsics.checkNotNullParameter(null, "contactsRepository");
            throw null;
        }
        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
        this.contactsType = contactsType;
        this.contactsRepository = contactsRepository;
        this.userRepository = userRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // Returns ContactsViewModel whatever T is. Asking for another class fails with
        // ClassCastException only where the caller uses the object.
        return (T) new ContactsViewModel(contactsType, contactsRepository, userRepository);
    }
}

/*
 * Supplies a CustomerViewModel to ViewModelProvider, passing it the user, contacts and config
 * repositories plus a uuid and an enabled flag that are fixed when the factory is built. The three
 * repositories are rejected when null, while uuid is not checked and may reach the view model as
 * null. create looks at the requested class only to null-check it, so this factory should only be
 * asked for CustomerViewModel.
 */
package app.viewmodel.factories;

import app.data.request.ConfigRepository;
import app.data.request.ContactsRepository;
import app.data.request.UserViewModel;
import app.viewmodel.CustomerViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * 联系人
 */
public final class ContactsFactory extends ViewModelProvider.NewInstanceFactory {
    public final UserViewModel userRepository;
    public final ContactsRepository contactsRepository;
    public final ConfigRepository configRepository;
    public final String uuid;
    public final boolean enabled;

    public ContactsFactory(UserViewModel userRepository, ContactsRepository contactsRepository, ConfigRepository configRepository, String uuid, boolean enabled) {
        // Intrinsics.checkNotNullParameter throws when its value is null and names the parameter
        // in the message. Here the value passed is always null, so entering this branch stops
        // construction; the throw null after it is not reached.
        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
        if (contactsRepository == null) {
            Intrinsics.checkNotNullParameter(null, "contactsRepository");
            throw null;
        }
        if (configRepository == null) {
            Intrinsics.checkNotNullParameter(null, "configRepository");
            throw null;
        }
        this.userRepository = userRepository;
        this.contactsRepository = contactsRepository;
        this.configRepository = configRepository;
        this.uuid = uuid;
        this.enabled = enabled;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // Each call builds a new CustomerViewModel that shares these same repository instances.
        // The cast to T is unchecked, so requesting another class fails with ClassCastException
        // only where the caller uses the result.
        return (T) new CustomerViewModel(userRepository, contactsRepository, configRepository, uuid, enabled);
    }
}

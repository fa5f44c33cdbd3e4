/*
 * Builds a MibedexDetailViewModel from an int type and the user, config and Mibedex repositories
 * stored at construction. The type has no range check, so any value, including zero or a negative
 * one, reaches the view model as given. The repositories are null-checked in the order they are
 * listed.
 */
package app.viewmodel.factories;

import app.data.request.MibedexRepository;
import app.data.request.ConfigRepository;
import app.data.request.UserViewModel;
import app.viewmodel.MibedexDetailViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MibedexDetailFactory extends ViewModelProvider.NewInstanceFactory {
    public final int type;
    public final UserViewModel userRepository;
    public final ConfigRepository configRepository;
    public final MibedexRepository mibedexRepository;

    public MibedexDetailFactory(int type, UserViewModel userRepository, ConfigRepository configRepository, MibedexRepository mibedexRepository) {
        // A null here makes checkNotNullParameter throw an exception naming the parameter before
        // any field is set. Because of that, no partly built factory is ever returned.
        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
        if (configRepository == null) {
            Intrinsics.checkNotNullParameter(null, "configRepository");
            throw null;
        }
        if (mibedexRepository == null) {
            Intrinsics.checkNotNullParameter(null, "mibedexRepository");
            throw null;
        }
        this.type = type;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
        this.mibedexRepository = mibedexRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // Every call returns a fresh view model holding the shared repository instances.
        // modelClass serves only for its null check.
        return (T) new MibedexDetailViewModel(type, userRepository, configRepository, mibedexRepository);
    }
}

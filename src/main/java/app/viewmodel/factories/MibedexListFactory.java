/*
 * Creates a MibedexViewModel from an int type and the user and Mibedex repositories. Only the two
 * repositories are null-checked, since type is a primitive.
 */
package app.viewmodel.factories;

import app.data.request.MibedexRepository;
import app.data.request.UserViewModel;
import app.viewmodel.MibedexViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MibedexListFactory extends ViewModelProvider.NewInstanceFactory {
    public final int type;
    public final UserViewModel userRepository;
    public final MibedexRepository mibedexRepository;

    public MibedexListFactory(int type, UserViewModel userRepository, MibedexRepository mibedexRepository) {
        // userRepository is checked before mibedexRepository, so if both are null the message
        // names userRepository.
        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
        if (mibedexRepository == null) {
            Intrinsics.checkNotNullParameter(null, "mibedexRepository");
            throw null;
        }
        this.type = type;
        this.userRepository = userRepository;
        this.mibedexRepository = mibedexRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // The cast to T is unchecked, so callers must request MibedexViewModel. A fresh instance
        // is built on each call.
        return (T) new MibedexViewModel(type, userRepository, mibedexRepository);
    }
}

/*
 * Produces a MibedexListViewModel for one MibedexFragment.MibedexType, passing along the user and
 * Mibedex repositories held since construction. Every constructor argument must be non-null. They
 * are checked in parameter order, so a null mibedexType is reported before any repository.
 */
package app.viewmodel.factories;

import app.data.request.MibedexRepository;
import app.data.request.UserViewModel;
import app.viewmodel.MibedexListViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvera.dlms.ui.mibedex.MibedexFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 异常
 */
public final class MibedexTypeFactory extends ViewModelProvider.NewInstanceFactory {
    public final MibedexFragment.MibedexType mibedexType;
    public final UserViewModel userRepository;
    public final MibedexRepository mibedexRepository;

    public MibedexTypeFactory(MibedexFragment.MibedexType mibedexType, UserViewModel userRepository, MibedexRepository mibedexRepository) {
        // checkNotNullParameter is given null inside this branch, so it throws whenever the branch
        // is entered. Its message carries the name passed as the second argument.
        if (mibedexType == null) {
            Intrinsics.checkNotNullParameter(null, "mibedexType");
            throw null;
        }
        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
        if (mibedexRepository == null) {
            Intrinsics.checkNotNullParameter(null, "mibedexRepository");
            throw null;
        }
        this.mibedexType = mibedexType;
        this.userRepository = userRepository;
        this.mibedexRepository = mibedexRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // create always returns MibedexListViewModel whatever class is asked for. A mismatched
        // modelClass surfaces as ClassCastException in the caller.
        return (T) new MibedexListViewModel(mibedexType, userRepository, mibedexRepository);
    }
}

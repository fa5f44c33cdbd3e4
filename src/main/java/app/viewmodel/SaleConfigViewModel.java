/*
 * Gives a settings screen the repository's config LiveData and two actions. refreshConfig asks the
 * config repository to load again, and logout delegates to the user object. Both are obtained with
 * getInstance on the application context.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.request.ConfigRepository;
import app.data.request.UserViewModel;
import com.jalvera.dlms.vo.Config;

public final class SaleConfigViewModel extends AndroidViewModel {

    public final ConfigRepository accountRepository;
    public final UserViewModel userRepository;

    public final LiveData<Config> config;

    public SaleConfigViewModel(@NonNull Application application) {
        super(application);
        accountRepository = ConfigRepository.companion.getInstance(application.getApplicationContext());
        userRepository = UserViewModel.Companion.getInstance(application.getApplicationContext());

        // The LiveData is taken straight from the repository, so values loaded by refreshConfig
        // appear here with no further wiring.
        config = accountRepository.config;
    }

    public final LiveData<Config> getConfig() {
        return this.config;
    }

    public final void logout() {
        userRepository.logout();
    }

    public final void refreshConfig() {
        accountRepository.loadConfig();
    }
}

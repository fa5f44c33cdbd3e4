/*
 * Backs a password-reset form. The phone number comes from the current user, and the code,
 * password and confirmation are editable inputs. CodeFormValidator merges those three inputs into
 * the submit-enabled flag, and a timer-driven countdown from 60 decides when a new code may be
 * sent. sendVerifyCode and submit each start a repository request whose LiveData feeds a one-shot
 * Boolean result and the inherited resource observer.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data.SingleSourceLiveData;
import app.data.request.UserViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 密码重置
 */
public final class VerifyCodeViewModel extends BaseViewModel {

    public final UserViewModel repository;

    public final LiveData<String> phone;
    public final MutableLiveData<String> code;
    public final MutableLiveData<String> password;
    public final MutableLiveData<String> passwordConfirm;
    public final MutableLiveData<Integer> countdown;
    /**
     * One Timer serves the whole model; each startCountdown schedules another task on it.
     */
    public Timer timer;
    public final LiveData<Boolean> canResend;
    public final LiveData<Boolean> codeValid;
    public final SingleSourceLiveData<Boolean> sendCodeResult;
    public final SingleSourceLiveData<Boolean> submitResult;

    public VerifyCodeViewModel(@NonNull Application application) {
        super(application);
        repository = UserViewModel.Companion.getInstance(application.getApplicationContext());
        timer = new Timer();

        phone = Transformations.map(repository.userLiveData, PhoneMapper.instance);
        code = new MutableLiveData<>();
        password = new MutableLiveData<>();
        passwordConfirm = new MutableLiveData<>();
        countdown = new MutableLiveData<>();
        canResend = Transformations.map(getCountdown(), CountdownZeroMapper.instance);
        codeValid = new CodeFormValidator(code, password, passwordConfirm);
        sendCodeResult = new SingleSourceLiveData<>();
        submitResult = new SingleSourceLiveData<>();

        // Gives countdown an explicit null value, so canResend maps it to true once observed and
        // sending starts enabled.
        countdown.setValue(null);
    }

    public final LiveData<String> getPhoneNumber() {
        return phone;
    }

    public final MutableLiveData<String> getVerifyCode() {
        return code;
    }

    public final LiveData<Boolean> getSendCodeResult() {
        return this.sendCodeResult;
    }

    public final MutableLiveData<String> getPasswordText() {
        return password;
    }

    public final MutableLiveData<String> getPasswordConfirm() {
        return passwordConfirm;
    }

    public final LiveData<Integer> getCountdown() {
        return this.countdown;
    }

    public final LiveData<Boolean> getSubmitResult() {
        return this.submitResult;
    }

    public final LiveData<Boolean> getSendEnabled() {
        return this.canResend;
    }

    public final LiveData<Boolean> getSubmitEnabled() {
        return this.codeValid;
    }

    public final void logout() {
        repository.logout();
    }

    public final void submit() {
        // Null inputs are sent as empty strings; codeValid is not checked here.
        LiveData result = repository.resetPassword(phone.getValue() == null ? "" : phone.getValue(), code.getValue() == null ? "" : code.getValue(), password.getValue() == null ? "" : password.getValue());
        // Each call replaces submitResult's source, so only the latest request's outcome is
        // reported.
        submitResult.setSource(Transformations.map(result, ResultDataMapper.INSTANCE));
        observeResource(result);
    }

    public final void sendVerifyCode() {
        LiveData result = repository.sendResetCode(phone.getValue() == null ? "" : phone.getValue());
        // Like submit, sendCodeResult follows only the most recent send, mapped to isOk() or null.
        sendCodeResult.setSource(Transformations.map(result, ResultPagedListMapper.INSTANCE));
        observeResource(result);
    }

    public final void startCountdown() {
        // Starting at 60 makes canResend false. Ticks at 1 s, 2 s and so on bring it to 0 after 60
        // seconds, and the next tick cancels the task.
        countdown.setValue(60);
        // 每秒减一，到 0 时停止
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. At 0 the task cancels only itself, so the Timer can
                // run later countdowns.
                Integer c = countdown.getValue();
                if (c != null && c == 0) {
                    cancel();
                } else {
                    // postValue is needed because this runs on the Timer's background thread and
                    // not on the main thread.
                    countdown.postValue(countdown.getValue() == null ? null : countdown.getValue() - 1);
                }
            }
        };
        timer.schedule(task, 1000L, 1000L);
    }

    public final class CodeFormValidator extends MediatorLiveData<Boolean> {
        public CodeFormValidator(@NonNull LiveData<String> code, @NonNull LiveData<String> psd1, @NonNull LiveData<String> psd2) {
            super();

            // Each source gets an observer that knows its slot, so any change revalidates with the
            // current values of the other two.
            addSource(code, new SourceObserver<>(0, this, psd1, psd2));
            addSource(psd1, new SourceObserver<>(1, this, code, psd2));
            addSource(psd2, new SourceObserver<>(2, this, code, psd1));
        }

        // 验证码为 6 位，两次密码非空、一致且不少于 6 位；psd1 为空时返回 null
        public final Boolean validate(String code, String psd1, String psd2) {
            // Example: code "123456" with passwords "secret1"/"secret1" gives true, while
            // "abc"/"abc" (too short), a mismatch or a five-digit code gives false.
            return psd1 == null ? null : code != null && code.length() == 6 && psd1.length() > 0 && psd2 != null && psd2.length() > 0 && Intrinsics.areEqual(psd1, psd2) && psd1.length() >= 6;
        }
    }
}

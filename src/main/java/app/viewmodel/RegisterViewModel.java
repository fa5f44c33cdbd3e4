/*
 * Backs a form with a phone number, a verification code, a password entered twice, a 60-second
 * resend countdown and two enable flags. canSendCode is true when the phone has 11 characters and
 * the countdown is unset or at zero or below. canRegister is recomputed through isRegisterValid
 * whenever any of the four fields changes. sendVerifyCode() and register() call the user
 * repository's sendResetCode and resetPassword with null fields read as empty strings. Each passes
 * its request to observeResource and publishes a mapped success flag in sendCodeResult or
 * registerResult. startCountdown() lowers remainTime once a second on the view model's Timer.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.data.Resource;
import app.data.ResourceStatus;
import app.data.SingleSourceLiveData;
import app.data.request.UserViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

public final class RegisterViewModel extends BaseViewModel {
    public final UserViewModel userRepository;
    /**
     * There is one Timer per view model, and every startCountdown() call schedules another task on
     * it.
     */
    public Timer countdownTimer;
    public final MutableLiveData<String> phone;
    public final MutableLiveData<String> code;
    public final MutableLiveData<String> password1;
    public final MutableLiveData<String> password2;
    /**
     * Seconds left before another code may be sent. It is null before the first countdown, which
     * the send-code check treats the same as no countdown running.
     */
    public final MutableLiveData<Integer> remainTime;
    public final LiveData<Boolean> canSendCode;
    public final LiveData<Boolean> canRegister;

    public final MutableLiveData<String> getAccount() {
        return this.phone;
    }

    public final MutableLiveData<String> getCode() {
        return this.code;
    }

    public final MutableLiveData<String> getPassword() {
        return this.password1;
    }

    public final MutableLiveData<String> getConfirmPassword() {
        return this.password2;
    }

    public final LiveData<Integer> getCountdown() {
        return this.remainTime;
    }

    public final LiveData<Boolean> getSendCodeEnabled() {
        return this.canSendCode;
    }

    public final LiveData<Boolean> getRegisterEnabled() {
        return this.canRegister;
    }

    public RegisterViewModel(Application application) {
        super(application);
        if (application == null) {
            Intrinsics.checkNotNullParameter(null, "application");
            throw null;
        } else {
            userRepository = UserViewModel.companion.getInstance(application.getApplicationContext());
            countdownTimer = new Timer();

            phone = new MutableLiveData<>();
            code = new MutableLiveData<>();
            password1 = new MutableLiveData<>();
            password2 = new MutableLiveData<>();

            remainTime = new MutableLiveData<>();
            // getCountdown() returns remainTime, so the send-code mediator watches the same
            // LiveData that startCountdown() changes.
            canSendCode = (LiveData)(new SendCodeEnabledMediator(phone, getCountdown()));
            canRegister = (LiveData)(new RegisterEnabledMediator(phone, code, password1, password2));
            // Declared further down but assigned here, which is allowed because a final field may
            // be set anywhere in the constructor.
            sendCodeResult = new SingleSourceLiveData<>();
            registerResult = new SingleSourceLiveData<>();
        }
    }

    public final SingleSourceLiveData<Boolean> sendCodeResult;

    public final LiveData<Boolean> getSendCodeResult() {
        return this.sendCodeResult;
    }

    public final SingleSourceLiveData<Boolean> registerResult;

    public final LiveData<Boolean> getRegisterResult() {
        return this.registerResult;
    }

    public final void register() {
        UserViewModel repository = this.userRepository;
        String phone = this.phone.getValue();
        if (phone == null) {
            phone = "";
        }
        String code = this.code.getValue();
        if (code == null) {
            code = "";
        }
        String password1 = this.password1.getValue();
        if (password1 == null) {
            password1 = "";
        }
        // Sends phone, code and the first password; password2 is used only by the enable check.
        LiveData request = repository.resetPassword(phone, code, password1);
        this.registerResult.setSource(Transformations.map(request, RegisterViewModel.RegisterMessageFunction.INSTANCE));
        this.observeResource(request);
    }

    public final void sendVerifyCode() {
        UserViewModel repository = this.userRepository;
        String phone = this.phone.getValue();
        // A null phone is sent as an empty string.
        LiveData request = repository.sendResetCode(phone != null ? phone : "");
        this.sendCodeResult.setSource(Transformations.map(request, RegisterViewModel.SendCodeMessageFunction.INSTANCE));
        this.observeResource(request);
    }

    public final void startCountdown() {
        // Starting at 60 disables the send button through canSendCode until the value falls back
        // to 0.
        this.remainTime.setValue(60);
        Timer timer = this.countdownTimer;
        // The task first runs after one second and then every second on the Timer's own thread,
        // which is why it uses postValue rather than setValue. Example: the value goes from 60 to
        // 59 after 1 s and reaches 0 after 60 s; the next run sees 0 and cancels the task.
        timer.schedule((TimerTask)(new TimerTask() {
            public void run() {
                Integer value = remainTime.getValue();
                if (value != null && value == 0) {
                    this.cancel();
                } else {
                    Integer current = remainTime.getValue();
                    remainTime.postValue(current != null ? Integer.valueOf(current - 1) : null);
                }

            }
        }), 1000L, 1000L);
    }

    /**
     * Combines the phone field and the countdown so that sending is possible only with an
     * 11-character phone and no running countdown.
     */
    public final class SendCodeEnabledMediator extends MediatorLiveData<Boolean> {
        public SendCodeEnabledMediator(LiveData<String> phone, LiveData<Integer> remainTime) {
            super();
            if (phone == null) {
                Intrinsics.checkNotNullParameter(null, "phone");
                throw null;
            } else if (remainTime == null) {
                Intrinsics.checkNotNullParameter(null, "remainTime");
                throw null;
            } else {
                this.addSource(phone, (Observer)(new Observer<String>() {
                    public void onChanged(String it) {
                        MutableLiveData target = SendCodeEnabledMediator.this;
                        boolean enabled = false;
                        // A non-null countdown above zero keeps the button disabled; a null
                        // countdown counts as finished.
                        if (it != null && it.length() == 11) {
                            //成功完成手机号码输入
                            if (remainTime.getValue() != null) {
                                enabled = Intrinsics.compare(((Integer) remainTime.getValue()).intValue(), 0) <= 0;
                            } else {
                                enabled = true;
                            }
                        }
                        //enabled等于true表示发送验证码按钮可被按下
                        target.setValue(enabled);
                    }
                }));
                this.addSource(remainTime, (Observer)(new Observer<Integer>() {
                    public void onChanged(Integer it) {
                        MutableLiveData target = SendCodeEnabledMediator.this;
                        boolean phoneValid;
                        // A countdown tick re-checks the phone's current value. Example: with a
                        // valid phone, a tick to 5 gives false and a tick to 0 gives true.
                        phoneValid = (String)phone.getValue() != null && ((String)phone.getValue()).length() == 11;
                        if (phoneValid == true) {
                            if (it == null || Intrinsics.compare(it.intValue(), 0) <= 0) {
                                target.setValue(true);
                            }
                            else {
                                target.setValue(false);
                            }
                        }
                        else {
                            target.setValue(false);
                        }
                    }
                }));
            }
        }
    }

    /**
     * Each of the four fields gets its own observer, which passes the new value in that field's
     * argument position and reads the other three from their LiveData.
     */
    public final class RegisterEnabledMediator extends MediatorLiveData<Boolean> {
        public RegisterEnabledMediator(LiveData<String> phone, LiveData<String> code, LiveData<String> password1, LiveData<String> password2) {
            super();
            if (phone == null) {
                Intrinsics.checkNotNullParameter(null, "phone");
                throw null;
            } else if (code == null) {
                Intrinsics.checkNotNullParameter(null, "code");
                throw null;
            } else if (password1 == null) {
                Intrinsics.checkNotNullParameter(null, "psd1");
                throw null;
            } else if (password2 == null) {
                Intrinsics.checkNotNullParameter(null, "psd2");
                throw null;
            } else {
                this.addSource(phone, (Observer)(new RegisterEnabledObserver(0, this, code, password1, password2)));
                this.addSource(code, (Observer)(new RegisterEnabledObserver(1, this, phone, password1, password2)));
                this.addSource(password1, (Observer)(new RegisterEnabledObserver(2, this, phone, code, password2)));
                this.addSource(password2, (Observer)(new RegisterEnabledObserver(3, this, phone, code, password1)));
            }
        }

        /**
         * Returns null when password1 is null. Otherwise it is true only if the mobile has 11
         * characters, the code has 6, both passwords are non-empty and equal, and password1 has at
         * least 6 characters. Example: any 11-character phone, "123456", "secret", "secret" gives
         * true; "secret" against "secreT" gives false.
         */
        @Nullable
        public final Boolean isRegisterValid(@Nullable String mobile, @Nullable String code, @Nullable String password1, @Nullable String password2) {
            Boolean valid;
            if (password1 != null) {
                valid = mobile != null && mobile.length() == 11 && code != null && code.length() == 6 && ((CharSequence)password1).length() > 0 != false && password2 != null && ((CharSequence)password2).length() > 0 && Intrinsics.areEqual((Object)password1, (Object)password2) && password1.length() >= 6;
            } else {
                valid = null;
            }

            return valid;
        }
    }

    /**
     * index is the argument position of the changed field (0 phone, 1 code, 2 password1, 3
     * password2). first, second and third are the other three LiveData, in the order of the
     * remaining positions.
     */
    private static final class RegisterEnabledObserver<T> implements Observer<T> {
        private final int index;
        private final Object mediator;
        private final Object first;
        private final Object second;
        private final Object third;
        public RegisterEnabledObserver(int index, Object mediator, Object first, Object second, Object third){
            this.index=index;
            this.mediator=mediator;
            this.first=first;
            this.second=second;
            this.third=third;
        }
        public final void onChanged(Object it) {
            switch (this.index) {
                case 0:
                    String s = (String)it;
                    ((RegisterViewModel.RegisterEnabledMediator)this.mediator).setValue(((RegisterViewModel.RegisterEnabledMediator)this.mediator).isRegisterValid(s, (String)((LiveData)this.first).getValue(), (String)((LiveData)this.second).getValue(),(String)((LiveData)this.third).getValue()));
                    return;
                case 1:
                    s = (String)it;
                    ((RegisterViewModel.RegisterEnabledMediator)this.mediator).setValue(((RegisterViewModel.RegisterEnabledMediator)this.mediator).isRegisterValid((String)((LiveData)this.first).getValue(), s, (String)((LiveData)this.second).getValue(),(String)((LiveData)this.third).getValue()));
                    return;
                case 2:
                    s = (String)it;
                    ((RegisterViewModel.RegisterEnabledMediator)this.mediator).setValue(((RegisterViewModel.RegisterEnabledMediator)this.mediator).isRegisterValid((String)((LiveData)this.first).getValue(), (String)((LiveData)this.second).getValue(), s,(String)((LiveData)this.third).getValue()));
                    return;
                case 3:
                    s = (String)it;
                    ((RegisterViewModel.RegisterEnabledMediator)this.mediator).setValue(((RegisterViewModel.RegisterEnabledMediator)this.mediator).isRegisterValid((String)((LiveData)this.first).getValue(), (String)((LiveData)this.second).getValue(), (String)((LiveData)this.third).getValue(),s));
                    return;
                // RegisterEnabledMediator only creates indexes 0 to 3; any other index throws a
                // NullPointerException.
                default:
                    throw null;
            }
        }
    }

    /**
     * Maps the send-code request to its status's isOk(), or to null when the resource or status is
     * missing.
     */
    private static final class SendCodeMessageFunction<I, O> implements Function<Resource<String>, Boolean> {
        public static final SendCodeMessageFunction INSTANCE = new SendCodeMessageFunction();

        public final Boolean apply(Resource it) {
            Boolean bool;
            ResourceStatus resourceStatus;
            if (it != null){
                resourceStatus=it.status;
                if (resourceStatus!=null){
                    bool=resourceStatus.isOk();
                }
                else{
                    bool=null;
                }
            }
            else{
                bool=null;
            }
            return bool;
        }
    }

    /**
     * Applies the same mapping as SendCodeMessageFunction, here to the register request.
     */
    private static final class RegisterMessageFunction<I, O> implements Function<Resource<String>, Boolean> {
        public static final RegisterMessageFunction INSTANCE = new RegisterMessageFunction();

        public final Boolean apply(Resource it) {
            Boolean bool;
            ResourceStatus resourceStatus;
            if (it != null){
                resourceStatus=it.status;
                if (resourceStatus!=null){
                    bool=resourceStatus.isOk();
                }
                else{
                    bool=null;
                }
            }
            else{
                bool=null;
            }
            return bool;
        }
    }
}

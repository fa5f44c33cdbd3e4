/*
 * Binds a VerifyCodeViewModel to a form with a code field, two password fields, a message text and
 * two buttons, in both directions. Seven LiveData getters of the view model are registered as
 * local fields 0 to 6; a change in any of them reaches onFieldChange, which sets that source's bit
 * in mDirtyFlags so the binding rebinds. executeBindings takes and clears the flags under the lock
 * and updates only the views whose masks match. Text typed into the three edit fields flows back
 * through the inverse watchers, and the two click listeners reach sendVerifyCode or submit through
 * onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvera.dlms_hg.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listener.ItemClickListener;
import app.viewmodel.VerifyCodeViewModel;

/**
 * Acts as its own ItemClickListener.Callback, so both listeners built in the constructor call back
 * into onItemClick with their ids.
 */
public class ForgotPasswordBinding extends FragmentResetPasswordBinding implements ItemClickListener.Callback {

    /**
     * Filled once in the static block; maps view ids to slots 7 to 16 of the array that
     * mapBindings returns, while slots 0 to 6 hold the root and the views that take bound values.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Callback id 1; it is set on btnCancel and leads to sendVerifyCode in onItemClick.
     */
    public final View.OnClickListener sendCodeListener;
    /**
     * Callback id 2; it is set on btnSubmit and leads to submit in onItemClick.
     */
    public final View.OnClickListener submitListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the code field's text into the view model's verify-code LiveData; if the view
            // model or that LiveData is null the edit is dropped and the model never sees it.
            String text = TextViewBindingAdapter.getTextString(editCode);
            VerifyCodeViewModel local = mViewModel;
            boolean watcherJavaLangObjectNull = (local != null);
            if (watcherJavaLangObjectNull) {
                MutableLiveData<String> text1 = local.getVerifyCode();
                boolean text1JavaLangObjectNull = (text1 != null);
                if (text1JavaLangObjectNull) {
                    // This write notifies local field 1, which sets bit 0x2 and rebinds editCode;
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // already equal, so typing does not loop.
                    text1.setValue(text);
                }
            }
        }
    };

    /**
     * Reads editNewPassword and writes getPasswordText, the same LiveData that flag 0x20 shows
     * back in that field.
     */
    public InverseBindingListener confirmWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editNewPassword);
            VerifyCodeViewModel local = mViewModel;
            boolean watcherJavaLangObjectNull = (local != null);
            if (watcherJavaLangObjectNull) {
                MutableLiveData<String> text = local.getPasswordText();
                boolean textJavaLangObjectNull = (text != null);
                if (textJavaLangObjectNull) {
                    text.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Reads editNewPassword2 and writes getPasswordConfirm, local field 2, whose flag 0x4 rebinds
     * the same field.
     */
    public InverseBindingListener newPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editNewPassword2);
            VerifyCodeViewModel local = mViewModel;
            boolean watcherJavaLangObjectNull = (local != null);
            if (watcherJavaLangObjectNull) {
                MutableLiveData<String> field = local.getPasswordConfirm();
                boolean fieldJavaLangObjectNull = (field != null);
                if (fieldJavaLangObjectNull) {
                    field.setValue(text);
                }
            }
        }
    };

    /**
     * One bit per source: 0x1 submit-enabled, 0x2 code, 0x4 confirm, 0x8 countdown, 0x10 phone,
     * 0x20 password, 0x40 send-enabled, 0x80 view model, 0x100 full rebind. It starts at -1 with
     * every bit set until invalidateAll in the constructor narrows it to 0x100; every read and
     * write is under the lock on this.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array, the layout root.
     */
    public final LinearLayout rootLayout;

    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 17-slot array, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the local field count, matching the LiveData ids 0 to 6 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 7
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[3]
            , (CheckBox) bindings[12]
            , (CheckBox) bindings[15]
            , (View) bindings[9]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            );
        // Tags are cleared on each view that takes bound values once the array is built; the root
        // is tagged with this binding a few lines below instead.
        this.btnSubmit.setTag(null);
        this.btnCancel.setTag(null);
        this.editCode.setTag(null);
        this.editNewPassword.setTag(null);
        this.editNewPassword2.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtMessage.setTag(null);
        // Tagging the root under the library's dataBinding id lets DataBindingUtil.getBinding find
        // this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        sendCodeListener = new ItemClickListener(this, 1);
        submitListener = new ItemClickListener(this, 2);
        // Sets only 0x100, but every mask in executeBindings includes 0x100, so the first pass
        // reads every value and installs the listeners and watchers.
        invalidateAll();
    }

    static {
        // These views carry no expressions and get fixed slots; each index must stay below the 17
        // passed to mapBindings.
        sViewsWithIds.put(R.id.txtCode, 7);
        sViewsWithIds.put(R.id.imgCodeClear, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.txtNewPassword, 10);
        sViewsWithIds.put(R.id.imgNewPasswordClear, 11);
        sViewsWithIds.put(R.id.checkboxNewPassword, 12);
        sViewsWithIds.put(R.id.txtNewPassword2, 13);
        sViewsWithIds.put(R.id.imgNewPasswordClear2, 14);
        sViewsWithIds.put(R.id.checkboxNewPassword2, 15);
        sViewsWithIds.put(R.id.txtPasswordCaption, 16);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set from another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted: null or a VerifyCodeViewModel becomes the model and returns
        // true, anything else returns false. With a null model every getter path below yields null
        // or false.
        if (variable == null || variable instanceof VerifyCodeViewModel) {
            setViewModel((VerifyCodeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VerifyCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every data mask from 0x181 to 0x1c0, so a new model makes the
            // next pass re-read and re-register all seven LiveData sources.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x100 alone already matches every mask.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock: bits set while this pass runs stay in mDirtyFlags and
        // cause a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VerifyCodeViewModel viewModel = mViewModel;
        boolean submitEnabled;
        String verifyCode;
        boolean countdownNull;
        Integer countdown;
        LiveData<Integer> countdownData;
        boolean sendEnabled;
        String message;
        String passwordText;
        String passwordConfirm;
        // 0x1ff covers the seven source bits, the model bit and the full-rebind bit; when none is
        // set every value keeps its null or false default.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData<Boolean> submitEnabledData;
                if (viewModel != null) {
                    submitEnabledData = viewModel.getSubmitEnabled();
                } else {
                    submitEnabledData = null;
                }
                // Registering at id 0 moves the observer to this LiveData, or drops it when null,
                // so later changes arrive in onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, submitEnabledData);
                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // leaves btnSubmit disabled.
                submitEnabled = safeUnbox(submitEnabledData != null ? submitEnabledData.getValue() : null);
            } else {
                submitEnabled = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData<String> verifyCodeData;
                if (viewModel != null) {
                    verifyCodeData = viewModel.getVerifyCode();
                } else {
                    verifyCodeData = null;
                }
                updateLiveDataRegistration(1, verifyCodeData);
                if (verifyCodeData != null) {
                    verifyCode = verifyCodeData.getValue();
                } else {
                    verifyCode = null;
                }
            } else {
                verifyCode = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<String> passwordConfirmData;
                if (viewModel != null) {
                    passwordConfirmData = viewModel.getPasswordConfirm();
                } else {
                    passwordConfirmData = null;
                }
                updateLiveDataRegistration(2, passwordConfirmData);
                if (passwordConfirmData != null) {
                    passwordConfirm = passwordConfirmData.getValue();
                } else {
                    passwordConfirm = null;
                }
            } else {
                passwordConfirm = null;
            }
            // Countdown adds two derived bits to the local copy only: 0x1000 when its value is
            // null and 0x800 when it is not; they steer the button text below.
            long countdownFlags = dirtyFlags & 0x188L;
            if (countdownFlags != 0L) {
                if (viewModel != null) {
                    countdownData = viewModel.getCountdown();
                } else {
                    countdownData = null;
                }
                updateLiveDataRegistration(3, countdownData);
                if (countdownData != null) {
                    countdown = countdownData.getValue();
                } else {
                    countdown = null;
                }
                countdownNull = countdown == null;
                if (countdownFlags != 0L) {
                    dirtyFlags |= countdownNull ? 4096L : 2048L;
                }
            } else {
                countdownData = null;
                countdown = null;
                countdownNull = false;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData<String> phoneNumberData;
                if (viewModel != null) {
                    phoneNumberData = viewModel.getPhoneNumber();
                } else {
                    phoneNumberData = null;
                }
                updateLiveDataRegistration(4, phoneNumberData);
                String phoneNumber = phoneNumberData != null ? phoneNumberData.getValue() : null;
                // Formats please_input_phone_sms_code with the phone number; a null number is
                // still passed as the format argument.
                message = txtMessage.getResources().getString(R.string.please_input_phone_sms_code, phoneNumber);
            } else {
                message = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData<String> passwordTextData;
                if (viewModel != null) {
                    passwordTextData = viewModel.getPasswordText();
                } else {
                    passwordTextData = null;
                }
                updateLiveDataRegistration(5, passwordTextData);
                if (passwordTextData != null) {
                    passwordText = passwordTextData.getValue();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData<Boolean> sendEnabledData;
                if (viewModel != null) {
                    sendEnabledData = viewModel.getSendEnabled();
                } else {
                    sendEnabledData = null;
                }
                updateLiveDataRegistration(6, sendEnabledData);
                sendEnabled = safeUnbox(sendEnabledData != null ? sendEnabledData.getValue() : null);
            } else {
                sendEnabled = false;
            }
        } else {
            submitEnabled = false;
            verifyCode = null;
            countdownData = null;
            passwordText = null;
            countdown = null;
            sendEnabled = false;
            passwordConfirm = null;
            countdownNull = false;
            message = null;
        }
        // Bit 0x800 can only be set by the block above; here the countdown is read again and split
        // into 0x400 when above zero and 0x200 when zero or below.
        long countdownSetFlags = dirtyFlags & 0x800L;
        boolean countdownPositive;
        if (countdownSetFlags != 0L) {
            if (viewModel != null) {
                countdownData = viewModel.getCountdown();
            }
            updateLiveDataRegistration(3, countdownData);
            if (countdownData != null) {
                countdown = countdownData.getValue();
            }
            countdownPositive = (countdown == null ? 0 : countdown.intValue()) > 0;
            if (countdownSetFlags != 0L) {
                if (countdownPositive) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            countdownPositive = false;
        }
        // button text: no countdown -> "get code", running -> seconds left, finished -> "get again"
        String codeButtonText = (dirtyFlags & 0x400L) != 0L ? btnCancel.getResources().getString(R.string.after_x_second_get, countdown) : null;
        // Worked cases: countdown 5 sets 0x800 and 0x400, giving after_x_second_get formatted with
        // 5; countdown 0 sets 0x800 only, giving reget_verify_code; a null countdown sets 0x1000,
        // so the text is cleared here and get_verify_code is chosen below.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (!countdownPositive) {
                codeButtonText = btnCancel.getResources().getString(R.string.reget_verify_code);
            }
        } else {
            codeButtonText = null;
        }
        // The text is written only when a countdown, model or full-rebind bit is set; otherwise
        // btnCancel keeps what it shows.
        long countdownDirty = dirtyFlags & 0x188L;
        if (countdownDirty != 0L) {
            if (countdownNull) {
                codeButtonText = btnCancel.getResources().getString(R.string.get_verify_code);
            }
        } else {
            codeButtonText = null;
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.btnSubmit.setEnabled(submitEnabled);
        }
        // Listeners and watchers are installed only on a full rebind; a new model alone does not
        // reinstall them, and the watchers read mViewModel at the moment of each edit.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.btnSubmit.setOnClickListener(submitListener);
            this.btnCancel.setOnClickListener(sendCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.editCode, null, null, null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editNewPassword, null, null, null, confirmWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editNewPassword2, null, null, null, newPasswordWatcher);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // btnCancel is enabled by sendEnabled, which is false when the model or its value is
            // null.
            this.btnCancel.setEnabled(sendEnabled);
        }
        if (countdownDirty != 0L) {
            TextViewBindingAdapter.setText(this.btnCancel, codeButtonText);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.editCode, verifyCode);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(this.editNewPassword, passwordText);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.editNewPassword2, passwordConfirm);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.txtMessage, message);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackId, View callbackArg_0) {
        // Id 1 comes from sendCodeListener and 2 from submitListener; any other id, or a click
        // with no model, does nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                VerifyCodeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
            }
        } else {
            VerifyCodeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.sendVerifyCode();
            }
        }
    }

    /**
     * LiveData changes arrive with fieldId 0; only then is the bit set and true returned, which
     * lets the library schedule a rebind. Any other fieldId returns false and leaves the flags
     * alone.
     */
    public final boolean onChangeViewModelPhoneNumber(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 drives the rebind of editCode through mask 0x182.
     */
    public final boolean onChangeViewModelVerifyCode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSendEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 drives btnSubmit's enabled state through mask 0x181.
     */
    public final boolean onChangeViewModelSubmitEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelPasswordText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelPasswordConfirm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 re-runs the countdown reads and so can change btnCancel's text.
     */
    public final boolean onChangeViewModelCountdown(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings; each cast
        // only checks the type registered at that id, and an unknown id returns false.
        switch (localFieldId) {
            case 0: {
                LiveData submitEnabled = (LiveData) object;
                return onChangeViewModelSubmitEnabled(fieldId);
            }
            case 1: {
                MutableLiveData verifyCode = (MutableLiveData) object;
                return onChangeViewModelVerifyCode(fieldId);
            }
            case 2: {
                MutableLiveData passwordConfirm = (MutableLiveData) object;
                return onChangeViewModelPasswordConfirm(fieldId);
            }
            case 3: {
                LiveData countdown = (LiveData) object;
                return onChangeViewModelCountdown(fieldId);
            }
            case 4: {
                LiveData phoneNumber = (LiveData) object;
                return onChangeViewModelPhoneNumber(fieldId);
            }
            case 5: {
                MutableLiveData passwordText = (MutableLiveData) object;
                return onChangeViewModelPasswordText(fieldId);
            }
            case 6: {
                LiveData sendEnabled = (LiveData) object;
                return onChangeViewModelSendEnabled(fieldId);
            }
            default:
                return false;
        }
    }
}

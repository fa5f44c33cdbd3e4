/*
 * Keeps a registration form and a RegisterViewModel in step in both directions. LiveData values
 * from the model flow into the account, code, password and confirm-password fields, the enabled
 * states of the two buttons, and the send-code button's label. Text watchers push typed text back
 * into the same LiveData, and click listeners route to register or sendVerifyCode. Every trigger
 * sets a bit in mDirtyFlags and requests a rebind: a new view model, a full invalidation, or a
 * change in one of seven observed LiveData. executeBindings then takes and clears those bits and
 * refreshes only the views they touch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.listener.ItemClickListener;
import app.viewmodel.RegisterViewModel;

import com.jalvera.dlms_hg.R;

/**
 * Acts as its own ItemClickListener.Callback, so clicks on both buttons come back to onItemClick
 * carrying the flag their listener was built with.
 */
public class FragmentLoginBindingImpl extends FragmentForgetPasswordBinding implements ItemClickListener.Callback {

    /**
     * Maps view ids that carry no binding expression to slots 7 to 14 of the array that
     * mapBindings fills. Slots 0 to 6 hold the root and the tagged views that the constructor
     * casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgLogo, 7);
        sViewsWithIds.put(R.id.imgAccountClear, 8);
        sViewsWithIds.put(R.id.imgCodeClear, 9);
        sViewsWithIds.put(R.id.imgPasswordClear, 10);
        sViewsWithIds.put(R.id.checkboxPassword, 11);
        sViewsWithIds.put(R.id.imgPasswordClear2, 12);
        sViewsWithIds.put(R.id.checkboxPassword2, 13);
        sViewsWithIds.put(R.id.txtCopyright, 14);
    }

    /**
     * Holds the ScrollView found in slot 0 of the mapped views, so its binding tag can be cleared.
     */
    public final ScrollView mboundView0;
    /**
     * Both callbacks are built once in the constructor and attached to the register and send-code
     * buttons only on the full-refresh pass of executeBindings.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    // Inverse binding: writes the edited text back into the view model
    public InverseBindingListener codeTextengetTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads editAccount, the field this listener is attached to in executeBindings, and
            // stores its text in the account LiveData. A null view model or a null LiveData drops
            // the edit.
            String accountTextString = TextViewBindingAdapter.getTextString(FragmentLoginBindingImpl.this.editAccount);
            RegisterViewModel viewModel = FragmentLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelAccount = viewModel.getAccount();
                if (viewModelAccount != null) {
                    // The account LiveData is registered as local field 4, so this setValue sets
                    // bit 0x10 and schedules a rebind. That rebind writes the value back into
                    // editAccount.
                    viewModelAccount.setValue(accountTextString);
                }
            }
        }
    };
    public InverseBindingListener accountEditTextgetTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads editCode and stores its text in the code LiveData, which is registered as
            // local field 1. Bit 0x2 then schedules a rebind of editCode.
            String codeEditTextText = TextViewBindingAdapter.getTextString(FragmentLoginBindingImpl.this.editCode);
            RegisterViewModel viewModel = FragmentLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    viewModelCode.setValue(codeEditTextText);
                }
            }
        }
    };
    public InverseBindingListener passwordEditTextgetTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads editPassword into the password LiveData, which is registered as local field 5
            // and marked by bit 0x20.
            String passwordEditTextText = TextViewBindingAdapter.getTextString(FragmentLoginBindingImpl.this.editPassword);
            RegisterViewModel viewModel = FragmentLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(passwordEditTextText);
                }
            }
        }
    };
    public InverseBindingListener passwordEditText2getTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads editPassword2 into the confirm-password LiveData, which is registered as local
            // field 2 and marked by bit 0x4.
            String passwordEditText2Text = TextViewBindingAdapter.getTextString(FragmentLoginBindingImpl.this.editPassword2);
            RegisterViewModel viewModel = FragmentLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword2 = viewModel.getConfirmPassword();
                if (viewModelPassword2 != null) {
                    viewModelPassword2.setValue(passwordEditText2Text);
                }
            }
        }
    };
    // Dirty Flags
    public long mDirtyFlags = -1L;

    /**
     * Finds all 15 view slots in one pass over root, using sViewsWithIds for views that have ids
     * but no expressions. It then hands the array to the private constructor.
     */
    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, one for each LiveData slot that onFieldChange
        // handles. Each slot is cast to the widget type the parent constructor expects, so the
        // slot numbers must stay in step with sViewsWithIds and the layout.
        super(bindingComponent, root, 7
                , (AppCompatButton) bindings[6]
                , (AppCompatButton) bindings[3]
                , (CheckBox) bindings[11]
                , (CheckBox) bindings[13]
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (TextView) bindings[14]
        );
        // Clears the layout tags that mapBindings used to locate these bound views.
        this.registerButton.setTag(null);
        this.sendCodeButton.setTag(null);
        this.editAccount.setTag(null);
        this.editCode.setTag(null);
        this.editPassword.setTag(null);
        this.editPassword2.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the dataBinding id, which is how the runtime finds
        // an existing binding for a view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ItemClickListener(this, 2);
        // mCallback1 carries flag 2, which onItemClick maps to register. mCallback2 carries flag
        // 1, which it maps to sendVerifyCode.
        mCallback2 = new ItemClickListener(this, 1);
        // Sets bit 0x100 so the first pass reads every value and installs the listeners and text
        // watchers.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. Bit 0x100 is part of every mask in executeBindings, so
     * this one bit forces a full refresh and any narrower pending bits add nothing.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof RegisterViewModel) {
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlagAccount(fieldId);
            case 1 :
                return onChangeFlagCode(fieldId);
            case 2 :
                return onChangeFlagPassword(fieldId);
            case 3 :
                return onChangeFlagPassword2(fieldId);
            case 4 :
                return onChangeFlagCountdown(fieldId);
            case 5 :
                return onChangeFlagEnable(fieldId);
            case 6 :
                return onChangeFlagRemember(fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only when fieldId is 0. By the registrations in executeBindings,
     * slots 0 to 6 are registerEnabled, code, confirm password, countdown, account, password and
     * sendCodeEnabled. They set bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 in that order.
     */
    public final boolean onChangeFlagAccount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagCode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagPassword2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagCountdown(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagEnable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagRemember(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RegisterViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelCountdown;
        Integer viewModelCountdownValue;
        boolean countdownIsNull;
        String viewModelAccountValue;
        boolean sendCodeEnabled;
        String viewModelPassword2Value;
        String viewModelPasswordValue;
        boolean registerEnabled;
        String viewModelCodeValue;

        // 0x1ff covers every stored bit, so the else branch runs only on an empty pass and leaves
        // every value null or false.
        if ((dirtyFlags & 0x1ffL) != 0L) {
                if ((dirtyFlags & 0x181L) != 0L) {
                        LiveData<Boolean> viewModelRegisterEnabled;
                        if (viewModel != null) {
                            viewModelRegisterEnabled = viewModel.getRegisterEnabled();
                        } else {
                            viewModelRegisterEnabled = null;
                        }
                        // Re-registering slot 0 here observes the current model's LiveData, or
                        // clears the slot when the model or the LiveData is null.
                        updateLiveDataRegistration(0, viewModelRegisterEnabled);
                        // safeUnbox turns a missing or null value into false, so the register
                        // button stays disabled until the LiveData holds true.
                        registerEnabled = ViewDataBinding.safeUnbox(viewModelRegisterEnabled != null ? viewModelRegisterEnabled.getValue() : null);
                } else {
                        registerEnabled = false;
                }
                if ((dirtyFlags & 0x182L) != 0L) {
                        LiveData<String> viewModelCode;
                        if (viewModel != null) {
                            viewModelCode = viewModel.getCode();
                        } else {
                            viewModelCode = null;
                        }
                        updateLiveDataRegistration(1, viewModelCode);
                        if (viewModelCode != null) {
                            viewModelCodeValue = viewModelCode.getValue();
                        } else {
                            viewModelCodeValue = null;
                        }
                } else {
                        viewModelCodeValue = null;
                }
                if ((dirtyFlags & 0x184L) != 0L) {
                        LiveData<String> viewModelPassword2;
                        if (viewModel != null) {
                            viewModelPassword2 = viewModel.getConfirmPassword();
                        } else {
                            viewModelPassword2 = null;
                        }
                        updateLiveDataRegistration(2, viewModelPassword2);
                        if (viewModelPassword2 != null) {
                            viewModelPassword2Value = viewModelPassword2.getValue();
                        } else {
                            viewModelPassword2Value = null;
                        }
                } else {
                        viewModelPassword2Value = null;
                }
                // The countdown decides which label branch runs: a null value adds 0x1000 and any
                // other value adds 0x800 for the range check below.
                long countdownFlags = dirtyFlags & 0x188L;
                if (countdownFlags != 0L) {
                        if (viewModel != null) {
                            viewModelCountdown = viewModel.getCountdown();
                        } else {
                            viewModelCountdown = null;
                        }
                        updateLiveDataRegistration(3, viewModelCountdown);
                        if (viewModelCountdown != null) {
                            viewModelCountdownValue = viewModelCountdown.getValue();
                        } else {
                            viewModelCountdownValue = null;
                        }
                        countdownIsNull = viewModelCountdownValue == null;
                        if (countdownFlags != 0L) {
                            dirtyFlags |= countdownIsNull ? 0x1000L : 0x800L;
                        }
                } else {
                        viewModelCountdownValue = null;
                        viewModelCountdown = null;
                        countdownIsNull = false;
                }
                // Account uses slot 4 and bit 0x10, so its mask is 0x190.
                if ((dirtyFlags & 0x190L) != 0L) {
                        LiveData<String> viewModelAccount;
                        if (viewModel != null) {
                            viewModelAccount = viewModel.getAccount();
                        } else {
                            viewModelAccount = null;
                        }
                        updateLiveDataRegistration(4, viewModelAccount);
                        if (viewModelAccount != null) {
                            viewModelAccountValue = viewModelAccount.getValue();
                        } else {
                            viewModelAccountValue = null;
                        }
                } else {
                        viewModelAccountValue = null;
                }
                if ((dirtyFlags & 0x1a0L) != 0L) {
                        LiveData<String> viewModelPassword;
                        if (viewModel != null) {
                            viewModelPassword = viewModel.getPassword();
                        } else {
                            viewModelPassword = null;
                        }
                        updateLiveDataRegistration(5, viewModelPassword);
                        if (viewModelPassword != null) {
                            viewModelPasswordValue = viewModelPassword.getValue();
                        } else {
                            viewModelPasswordValue = null;
                        }
                } else {
                        viewModelPasswordValue = null;
                }
                // sendCodeEnabled uses slot 6 and bit 0x40, and a null value becomes false as for
                // registerEnabled.
                if ((dirtyFlags & 0x1c0L) != 0L) {
                        LiveData<Boolean> viewModelSendCodeEnabled;
                        if (viewModel != null) {
                            viewModelSendCodeEnabled = viewModel.getSendCodeEnabled();
                        } else {
                            viewModelSendCodeEnabled = null;
                        }
                        updateLiveDataRegistration(6, viewModelSendCodeEnabled);
                        sendCodeEnabled = ViewDataBinding.safeUnbox(viewModelSendCodeEnabled != null ? viewModelSendCodeEnabled.getValue() : null);
                } else {
                        sendCodeEnabled = false;
                }
        } else {
                viewModelCountdownValue = null;
                registerEnabled = false;
                viewModelCodeValue = null;
                viewModelAccountValue = null;
                sendCodeEnabled = false;
                viewModelCountdown = null;
                countdownIsNull = false;
                viewModelPasswordValue = null;
                viewModelPassword2Value = null;
        }
        // the countdown is running only while its value is above zero
        long countdownValueFlags = dirtyFlags & 0x800L;
        boolean viewModelCountdownValue0;
        // This block runs only when the countdown was non-null above. The value is read again and
        // compared with zero, adding 0x400 when it is above zero and 0x200 otherwise.
        if (countdownValueFlags != 0L) {
                if (viewModel != null) {
                    viewModelCountdown = viewModel.getCountdown();
                }
                updateLiveDataRegistration(3, viewModelCountdown);
                if (viewModelCountdown != null) {
                    viewModelCountdownValue = viewModelCountdown.getValue();
                }
                // A null value counts as 0 here, so it lands in the not-running branch.
                viewModelCountdownValue0 = (viewModelCountdownValue == null ? 0 : viewModelCountdownValue.intValue()) > 0;
                if (countdownValueFlags != 0L) {
                    if (viewModelCountdownValue0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        } else {
                viewModelCountdownValue0 = false;
        }
        // Traced through the steps: a countdown of 5 gives 0x800 and 0x400, so the label is
        // after_x_second_get formatted with 5. A countdown of 0 gives 0x800 and 0x200, so this
        // step yields null and the next one replaces it with reget_verify_code. A null countdown
        // gives 0x1000, so both steps yield null and the countdown-null step below sets
        // get_verify_code.
        String sendCodeText = (dirtyFlags & 0x400L) != 0L
                ? sendCodeButton.getResources().getString(R.string.after_x_second_get, viewModelCountdownValue) : null;
        if ((dirtyFlags & 0x800L) != 0L) {
                if (!viewModelCountdownValue0) {
                    sendCodeText = sendCodeButton.getResources().getString(R.string.reget_verify_code);
                }
        } else {
                sendCodeText = null;
        }
        // When no countdown, model or full-refresh bit is set, the label stays null and is not
        // applied, so the button keeps its current text.
        long sendCodeTextFlags = dirtyFlags & 0x188L;
        if (sendCodeTextFlags != 0L) {
                if (countdownIsNull) {
                    sendCodeText = sendCodeButton.getResources().getString(R.string.get_verify_code);
                }
        } else {
                sendCodeText = null;
        }
        // Each view is written only when its own mask matched, so a change to one LiveData touches
        // just its view.
        if ((dirtyFlags & 0x181L) != 0) {
            this.registerButton.setEnabled(registerEnabled);
        }
        // Listeners and text watchers are attached only on a full refresh, and setViewModel alone
        // does not reattach them. This works because each inverse listener and onItemClick read
        // this.viewModel at the moment they fire.
        if ((dirtyFlags & 0x100L) != 0) {
            this.registerButton.setOnClickListener(mCallback1);
            this.sendCodeButton.setOnClickListener(mCallback2);
            // Each watcher only forwards to its inverse listener, which pushes typed text into the
            // view model. That change returns as a field change and rewrites the same field.
            TextViewBindingAdapter.setTextWatcher(this.editAccount, null, null, null, codeTextengetTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editCode, null, null, null, accountEditTextgetTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPassword, null, null, null, passwordEditTextgetTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPassword2, null, null, null, passwordEditText2getTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.sendCodeButton.setEnabled(sendCodeEnabled);
        }
        if (sendCodeTextFlags != 0) {
            TextViewBindingAdapter.setText(this.sendCodeButton, sendCodeText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // A missing model or LiveData reaches setText as null.
            TextViewBindingAdapter.setText(this.editAccount, viewModelAccountValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.editCode, viewModelCodeValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.editPassword, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.editPassword2, viewModelPassword2Value);
        }
    }

    @Override
    public final void onItemClick(int flag, View boundView) {
        RegisterViewModel viewModel = this.viewModel;

        switch(flag) {
            case 2: {
                if (viewModel != null) {
                    viewModel.register();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.sendVerifyCode();
                }
                break;
            }
        }
    }
}

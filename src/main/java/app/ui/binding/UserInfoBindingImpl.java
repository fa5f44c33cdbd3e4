/*
 * Binds a user profile view to a UserInfoViewModel. The editable field reads and writes the view
 * model's user-name LiveData, while two text views show the current user's phone and the station's
 * name. onFieldChange and setViewModel OR bits into mDirtyFlags, and invalidateAll replaces it
 * with the full-rebind bit. executeBindings then takes and clears the flags and refreshes only the
 * views those bits select. After initialization, every access to the flags is synchronized on the
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.UserInfoViewModel;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.User;
import com.jalvera.dlms_hg.R;

public class UserInfoBindingImpl extends DetailFieldsBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 6 of the mapped array hold the label views, which carry no expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtNickname, 4);
        sViewsWithIds.put(R.id.txtPhoneLabel, 5);
        sViewsWithIds.put(R.id.txtStationLabel, 6);
    }

    // views
    public final LinearLayout mRootLayout;
    /**
     * Copies the field's current text into the user-name LiveData after each edit; with no view
     * model or no LiveData the text is dropped.
     */
    public InverseBindingListener mNicknameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cargoNameField);
            UserInfoViewModel viewModel = UserInfoBindingImpl.this.viewModel;

            if (viewModel != null) {
                MutableLiveData<String> viewModelUserName = viewModel.getUserName();
                if (viewModelUserName != null) {
                    viewModelUserName.setValue(callbackArg_0);
                }
            }
        }
    };
    // bits 0x1-0x4 mark changed LiveData, 0x8 the view model, 0x10 a full rebind
    public long mDirtyFlags = -1L;

    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 entries: 0 is the root layout, 1 the editable field, 2 and 3 the
        // bound text views, and 4 to 6 the labels from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of LiveData slots registered in executeBindings: station, user and user
        // name.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.cargoNameField.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.weightText.setTag(null);
        this.countText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starting from the full-rebind bit makes the first pass read all three sources and
        // install the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the station, 1 the user and 2 the user name. Each handler ORs bit 1 << slot
        // when fieldId is 0, and an unknown slot returns false so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStation(fieldId);
            case 1:
                return onChangeViewModelNickname(fieldId);
            case 2:
                return onChangeViewModelPhone(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelStation(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelNickname(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked; a null or UserInfoViewModel argument becomes the view model.
        if (variable == null || variable instanceof UserInfoViewModel) {
            setViewModel((UserInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UserInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoViewModel viewModel = this.viewModel;
        String viewModelStationName = null;
        String viewModelUserPhone = null;
        String viewModelUserNameGetValue = null;

        // Each mask adds 0x8 and 0x10 to a slot's bit: 0x19 = 0x10 | 0x8 | 0x1 for the station. A
        // change to the user alone (0x2) re-reads only the user and updates only weightText.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Station> viewModelStation = null;
                if (viewModel != null) {
                    viewModelStation = viewModel.getStation();
                }
                updateLiveDataRegistration(0, viewModelStation);

                Station viewModelStationGetValue = null;
                if (viewModelStation != null) {
                    viewModelStationGetValue = viewModelStation.getValue();
                }
                // A missing station or a null value leaves the name null, and setText then shows
                // no text in countText.
                if (viewModelStationGetValue != null) {
                    viewModelStationName = viewModelStationGetValue.getName();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<User> viewModelUser = null;
                if (viewModel != null) {
                    viewModelUser = viewModel.getUser();
                }
                updateLiveDataRegistration(1, viewModelUser);

                User viewModelUserGetValue = null;
                if (viewModelUser != null) {
                    viewModelUserGetValue = viewModelUser.getValue();
                }
                // Only the phone is taken from the user; a null user leaves weightText empty.
                if (viewModelUserGetValue != null) {
                    viewModelUserPhone = viewModelUserGetValue.getPhone();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<String> viewModelUserName = null;
                if (viewModel != null) {
                    viewModelUserName = viewModel.getUserName();
                }
                updateLiveDataRegistration(2, viewModelUserName);

                if (viewModelUserName != null) {
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }
            }
        }

        // The field's text is set before the watcher is attached, so on the first pass filling in
        // the user name does not write back through mNicknameListener.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cargoNameField, viewModelUserNameGetValue);
        }
        // The watcher is installed only on a full rebind; later passes keep the one already
        // attached.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cargoNameField, null, null, null, mNicknameListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightText, viewModelUserPhone);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelStationName);
        }
    }
}

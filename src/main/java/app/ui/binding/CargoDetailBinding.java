/*
 * Binds the cargo detail form to a CargoViewModel in both directions. Seven LiveData values of the
 * view model are observed under local field ids 0 to 6. A change to one of them sets a bit in
 * dirtyFlags, and executeBindings later reads the marked values, re-registers them and writes them
 * into the EditTexts, the package type text and the two check boxes. In the other direction, the
 * inverse listeners attached on a full rebind copy user edits back into the same LiveData. A click
 * on the confirm button reaches onItemClick, which calls submit on the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.ui.listener.ItemClickListener;
import app.viewmodel.CargoViewModel;
import com.jalvera.dlms_hg.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

/**
 * Extends the base binding that declares the shared view fields and the viewModel field;
 * implementing ItemClickListener.Callback lets clickCallback hand button clicks back to this
 * object.
 */
public class CargoDetailBinding extends CargoSwbBinding implements ItemClickListener.Callback {
    /**
     * Maps views that have an id but no binding expression to slots 10 to 21 of the array that
     * mapBindings fills; slots 0 to 9 hold the bound views and the root, which the constructor
     * reads.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.cargoName, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.protectPrice, 13);
        sViewsWithIds.put(R.id.divider3, 14);
        sViewsWithIds.put(R.id.txtWeight, 15);
        sViewsWithIds.put(R.id.divider5, 16);
        sViewsWithIds.put(R.id.txtVolume, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.txtCount, 19);
        sViewsWithIds.put(R.id.divider6, 20);
        sViewsWithIds.put(R.id.txtPkgType, 21);
    }

    /**
     * Each inverse listener here runs on every change in its view and pushes the new value into
     * the matching LiveData; if the view model or that LiveData is null, the edit is stored
     * nowhere.
     */
    public InverseBindingListener protectPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editProtectPrice);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getProtectPrice();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener volumeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editVolume);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getVolume();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener cargoNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editCargoName);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getCargoName();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener weightListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editWeight);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getWeight();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener countListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editCount);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getCount();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener pkgTypeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(txtPkgTypeName);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getPackTypeName();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    /**
     * Keeps the specialShape LiveData equal to the checked state of specialTypeCB.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = specialTypeCB.isChecked();
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> data = viewModel.getSpecialShape();
                if (data != null) {
                    data.setValue(checked);
                }
            }
        }
    };
    /**
     * Writes to the same LiveData as checkedListener, so both boxes drive one flag, and
     * executeBindings then sets each box from that single flag.
     */
    public InverseBindingListener uncheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = unSpecialTypeCB.isChecked();
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> data = viewModel.getSpecialShape();
                if (data != null) {
                    // This box shows the inverse of the special shape flag
                    data.setValue(!checked);
                }
            }
        }
    };

    /**
     * Created once in the constructor and attached to confirmButton on a full rebind.
     */
    public final View.OnClickListener clickCallback;
    // Bits 0x1-0x40 mark the observed LiveData fields, 0x80 the view model, 0x100 a full rebind
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView txtPkgTypeName;
    public final EditText editCount;
    public final EditText editWeight;
    public final EditText editCargoName;

    /**
     * mapBindings walks the root's view tree into a 22-slot array, using sViewsWithIds for the
     * untagged views, before the private constructor takes the slots apart.
     */
    public CargoDetailBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 22, null, sViewsWithIds));
    }

    private CargoDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passes 7 as the count of observable local fields, matching the registration ids 0 to 6
        // used in executeBindings and onFieldChange; each cast assumes the layout puts that view
        // type in that slot, and a mismatch throws ClassCastException here.
        super(component, root, 7, (View) bindings[10], (AppCompatButton) bindings[9], (TextView) bindings[11],
                (View) bindings[12], (View) bindings[18], (View) bindings[14], (View) bindings[16],
                (View) bindings[20], (EditText) bindings[2], (EditText) bindings[4], (TextView) bindings[13],
                (CheckBox) bindings[7], (TextView) bindings[19], (TextView) bindings[21], (TextView) bindings[17],
                (TextView) bindings[15], (CheckBox) bindings[8]);

        // All bits set marks everything dirty while construction runs; invalidateAll at the end
        // narrows this to the full-rebind bit 0x100.
        this.dirtyFlags = -1L;
        // Clears the tags the layout used to mark views for mapBindings, leaving each view's tag
        // free.
        this.confirmButton.setTag(null);
        this.editProtectPrice.setTag(null);
        this.editVolume.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editCargoName = (EditText) bindings[1];
        this.editCargoName.setTag(null);
        this.editWeight = (EditText) bindings[3];
        this.editWeight.setTag(null);
        this.editCount = (EditText) bindings[5];
        this.editCount.setTag(null);
        this.txtPkgTypeName = (TextView) bindings[6];
        this.txtPkgTypeName.setTag(null);
        this.specialTypeCB.setTag(null);
        this.unSpecialTypeCB.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, so the binding
        // can be looked up again from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // onItemClick ignores both of its arguments, so the value 1 given here does not change
        // what a click does.
        this.clickCallback = new ItemClickListener(this, 1);

        // Sets only the 0x100 bit and schedules the first executeBindings, which attaches every
        // listener and fills every view.
        invalidateAll();
    }

    /**
     * Setting 0x80 makes every per-field mask in executeBindings match, because each mask includes
     * 0x80, so all seven LiveData are read and registered again against the new view model;
     * passing null unregisters them, empties the texts, clears specialTypeCB and checks
     * unSpecialTypeCB. notifyPropertyChanged(10) reports the variable change to this binding's
     * property listeners.
     */
    @Override
    public void setViewModel(CargoViewModel cargoViewModel) {
        this.viewModel = cargoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Each case number is the id given to updateLiveDataRegistration for that LiveData, so case n
     * must stay paired with registration n; an unknown id returns false and marks nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPackNameChange(fieldId);
            case 1:
                return onProtectPriceChange(fieldId);
            case 2:
                return onSpecialShapeChange(fieldId);
            case 3:
                return onVolumeChange(fieldId);
            case 4:
                return onCountChange(fieldId);
            case 5:
                return onWeightChange(fieldId);
            case 6:
                return onCargoNameChange(fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole value changed: the handler sets bit 0x1 and returns true so the
     * base class schedules a rebind, and any other field id is ignored. The six handlers below
     * follow the same pattern with bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
     */
    public final boolean onPackNameChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onProtectPriceChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSpecialShapeChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVolumeChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public final boolean onWeightChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCargoNameChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        String packTypeName = null;
        String protectPrice = null;
        boolean specialShape = false;
        boolean unshapeChecked = false;
        String volume = null;
        String count = null;
        String weight = null;
        String cargoName = null;

        // Takes a snapshot and clears the flags under the lock, so a change that arrives while
        // this method runs sets fresh bits for another pass instead of being wiped.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CargoViewModel viewModel = this.viewModel;
        // 511 covers all nine bits. Each field mask is that field's bit plus 0x80 and 0x100, so a
        // field is refreshed when it changed, when the view model was replaced or when everything
        // was invalidated; for example 385 = 256 + 128 + 1 for the package type name.
        if ((511L & localDirtyFlags) != 0) {
            if ((localDirtyFlags & 385L) != 0) {
                // With no view model the registration receives null, which drops any earlier
                // observer, and the value stays null.
                MutableLiveData<String> liveData = viewModel != null ? viewModel.getPackTypeName() : null;
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    packTypeName = liveData.getValue();
                }
            }
            if ((localDirtyFlags & 386L) != 0) {
                MutableLiveData<String> liveData = viewModel != null ? viewModel.getProtectPrice() : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    protectPrice = liveData.getValue();
                }
            }
            if ((localDirtyFlags & 388L) != 0) {
                MutableLiveData<Boolean> liveData = viewModel != null ? viewModel.getSpecialShape() : null;
                updateLiveDataRegistration(2, liveData);
                // safeUnbox turns a null Boolean into false, so an unset flag leaves specialTypeCB
                // unchecked and unSpecialTypeCB checked.
                boolean booleanValue = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                specialShape = booleanValue;
                unshapeChecked = ViewDataBinding.safeUnbox(Boolean.valueOf(!booleanValue));
            }
            if ((localDirtyFlags & 392L) != 0) {
                MutableLiveData<String> liveData = viewModel != null ? viewModel.getVolume() : null;
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    volume = liveData.getValue();
                }
            }
            if ((localDirtyFlags & 400L) != 0) {
                MutableLiveData<String> liveData = viewModel != null ? viewModel.getCount() : null;
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    count = liveData.getValue();
                }
            }
            if ((localDirtyFlags & 416L) != 0) {
                MutableLiveData<String> liveData = viewModel != null ? viewModel.getWeight() : null;
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    weight = liveData.getValue();
                }
            }
            if ((localDirtyFlags & 448L) != 0) {
                MutableLiveData<String> liveData = viewModel != null ? viewModel.getCargoName() : null;
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    cargoName = liveData.getValue();
                }
            }
        }

        // Listeners are attached only when 0x100 is set, which happens through invalidateAll;
        // replacing the view model alone leaves them in place.
        if ((256L & localDirtyFlags) != 0) {
            this.confirmButton.setOnClickListener(this.clickCallback);
            TextViewBindingAdapter.setTextWatcher(this.editProtectPrice, null, null, null, this.protectPriceListener);
            TextViewBindingAdapter.setTextWatcher(this.editVolume, null, null, null, this.volumeListener);
            TextViewBindingAdapter.setTextWatcher(this.editCargoName, null, null, null, this.cargoNameListener);
            TextViewBindingAdapter.setTextWatcher(this.editWeight, null, null, null, this.weightListener);
            TextViewBindingAdapter.setTextWatcher(this.editCount, null, null, null, this.countListener);
            TextViewBindingAdapter.setTextWatcher(this.txtPkgTypeName, null, null, null, this.pkgTypeListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.specialTypeCB, null, this.checkedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.unSpecialTypeCB, null, this.uncheckedListener);
        }

        // Each setter uses the same mask as the read above it, so a view is written only in a pass
        // where its value was fetched; with any other mask it would receive the null default.
        if ((localDirtyFlags & 386L) != 0) {
            TextViewBindingAdapter.setText(this.editProtectPrice, protectPrice);
        }
        if ((localDirtyFlags & 392L) != 0) {
            TextViewBindingAdapter.setText(this.editVolume, volume);
        }
        if ((localDirtyFlags & 448L) != 0) {
            TextViewBindingAdapter.setText(this.editCargoName, cargoName);
        }
        if ((localDirtyFlags & 416L) != 0) {
            TextViewBindingAdapter.setText(this.editWeight, weight);
        }
        if ((localDirtyFlags & 400L) != 0) {
            TextViewBindingAdapter.setText(this.editCount, count);
        }
        if ((localDirtyFlags & 385L) != 0) {
            TextViewBindingAdapter.setText(this.txtPkgTypeName, packTypeName);
        }
        // Both boxes are set from one value in the same pass, so they stay opposite each other.
        if ((localDirtyFlags & 388L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.specialTypeCB, specialShape);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.unSpecialTypeCB, unshapeChecked);
        }
    }

    /**
     * True while any bit is set, including the time between construction and the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Replaces the pending bits instead of adding to them; 0x100 alone still refreshes every
     * field, because each field mask includes it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * variableId is not checked, so any id paired with null or a CargoViewModel sets the view
     * model; any other object is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof CargoViewModel) {
            setViewModel((CargoViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Reads the field once into a local, so the null check and the submit call see the same
     * object; with no view model a click does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        CargoViewModel viewModel = this.viewModel;
        int localDirtyFlags = (viewModel != null ? 1 : 0);
        if (localDirtyFlags != 0) {
            viewModel.submit();
        }
    }
}

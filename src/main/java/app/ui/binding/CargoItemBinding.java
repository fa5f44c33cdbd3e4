/*
 * Binds a cargo entry form to a CargoViewModel2: seven LiveData values from the view model fill
 * five edit fields and two type labels, and edits in those five fields are written back into the
 * matching MutableLiveData. Pending work is kept as bits in mDirtyFlags. LiveData observers set
 * their bits through onFieldChange, and setViewModel and invalidateAll set theirs, each followed
 * by a rebind request. executeBindings then takes and clears the bits under the same lock and
 * refreshes only the views whose bits are set. The constructor calls invalidateAll so the first
 * pass fills every view and attaches the text watchers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.CargoViewModel2;
import com.jalvera.dlms.customview.FitRelativeLayout;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms_hg.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.binding.IntegerBindingAdapter;

/**
 * The edit fields, labels and viewModel used below are inherited from CargoEditBinding, which
 * receives them through the constructor call.
 */
public class CargoItemBinding extends CargoEditBinding  {

    /**
     * Maps view ids of layout views with no data binding to slots 8 to 21 of the array filled by
     * mapBindings. The private constructor reads these slots back by index, so changing a number
     * here changes which view each cast receives.
     */
    public static final SparseIntArray sparseViewIds;

    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.appBarLayout, 8);
        sparseViewIds.put(R.id.txtTypeLabel, 9);
        sparseViewIds.put(R.id.divider1, 10);
        sparseViewIds.put(R.id.divider2, 11);
        sparseViewIds.put(R.id.txtName, 12);
        sparseViewIds.put(R.id.divider3, 13);
        sparseViewIds.put(R.id.txtProtectPrice, 14);
        sparseViewIds.put(R.id.divider4, 15);
        sparseViewIds.put(R.id.txtCount, 16);
        sparseViewIds.put(R.id.divider5, 17);
        sparseViewIds.put(R.id.txtWeight, 18);
        sparseViewIds.put(R.id.divider6, 19);
        sparseViewIds.put(R.id.txtVolume, 20);
        sparseViewIds.put(R.id.btnSave, 21);
    }

    // views
    public final FitRelativeLayout rootLayout;
    // dirty bits: 0x1..0x40 one per observed LiveData, 0x80 view model, 0x100 full rebind
    public long mDirtyFlags = -1L;
    // listeners
    public InverseBindingListener countListener = new InverseBindingListener() {
        // Every inverse listener follows the same path. It reads the edited field through an
        // adapter, then stores the parsed value only when both the view model and its
        // MutableLiveData are non-null; with no view model the edit is dropped. This one writes
        // count, which executeBindings observes in slot 1 (bit 0x2), so the stored value comes
        // back into editCount.
        @Override
        public void onChange() {
            // Inverse of viewModel.count.value
            Integer count = IntegerBindingAdapter.getIntText(editCount);
            // viewModel
            CargoViewModel2 viewModel = CargoItemBinding.this.viewModel;
            // viewModel != null
            boolean viewModelCountValueNotNull = (viewModel != null) ? true : false;
            // viewModel.count
            MutableLiveData<Integer> viewModelCount = null;
            if (viewModelCountValueNotNull) {
                viewModelCount = viewModel.getCount();
                boolean viewModelCountValueJavaLangObjectNull = (viewModelCount == null) ? true : false;
                viewModelCountValueNotNull = !viewModelCountValueJavaLangObjectNull;
                if (viewModelCountValueNotNull) {
                    viewModelCount.setValue(count);
                }
            }
        }
    };
    public InverseBindingListener nameListener = new InverseBindingListener() {
        // Writes cargoName, which executeBindings observes in slot 6 (bit 0x40) and writes back
        // into editCargoName.
        @Override
        public void onChange() {
            // Inverse of viewModel.cargoName.value
            String cargoName = TextViewBindingAdapter.getTextString(editCargoName);
            // viewModel
            CargoViewModel2 viewModel = CargoItemBinding.this.viewModel;
            // viewModel != null
            boolean viewModelCargoNameValueNotNull = (viewModel != null) ? true : false;
            // viewModel.cargoName
            MutableLiveData<String> viewModelCargoName = null;
            if (viewModelCargoNameValueNotNull) {
                viewModelCargoName = viewModel.getCargoName();
                boolean viewModelCargoNameValueJavaLangObjectNull = (viewModelCargoName == null) ? true : false;
                viewModelCargoNameValueNotNull = !viewModelCargoNameValueJavaLangObjectNull;
                if (viewModelCargoNameValueNotNull) {
                    viewModelCargoName.setValue(cargoName);
                }
            }
        }
    };
    public InverseBindingListener protectPriceListener = new InverseBindingListener() {
        // Writes protectPrice, which executeBindings observes in slot 0 (bit 0x1) and writes back
        // into editProtectPrice.
        @Override
        public void onChange() {
            // Inverse of viewModel.protectPrice.value
            Double protectPrice = IntegerBindingAdapter.getDoubleText(editProtectPrice);
            // viewModel
            CargoViewModel2 viewModel = CargoItemBinding.this.viewModel;
            // viewModel != null
            boolean viewModelProtectPriceValueNotNull = (viewModel != null) ? true : false;
            // viewModel.protectPrice
            MutableLiveData<Double> viewModelProtectPrice = null;
            if (viewModelProtectPriceValueNotNull) {
                viewModelProtectPrice = viewModel.getProtectPrice();
                boolean viewModelProtectPriceValueJavaLangObjectNull = (viewModelProtectPrice == null) ? true : false;
                viewModelProtectPriceValueNotNull = !viewModelProtectPriceValueJavaLangObjectNull;
                if (viewModelProtectPriceValueNotNull) {
                    viewModelProtectPrice.setValue(protectPrice);
                }
            }
        }
    };
    public InverseBindingListener volumeListener = new InverseBindingListener() {
        // Writes volume, which executeBindings observes in slot 5 (bit 0x20) and writes back into
        // editVolume.
        @Override
        public void onChange() {
            // Inverse of viewModel.volume.value
            Double volume = IntegerBindingAdapter.getDoubleText(editVolume);
            // viewModel
            CargoViewModel2 viewModel = CargoItemBinding.this.viewModel;
            // viewModel != null
            boolean viewModelVolumeValueNotNull = (viewModel != null) ? true : false;
            // viewModel.volume
            MutableLiveData<Double> viewModelVolume = null;
            if (viewModelVolumeValueNotNull) {
                viewModelVolume = viewModel.getVolume();
                boolean viewModelVolumeValueJavaLangObjectNull = (viewModelVolume == null) ? true : false;
                viewModelVolumeValueNotNull = !viewModelVolumeValueJavaLangObjectNull;
                if (viewModelVolumeValueNotNull) {
                    viewModelVolume.setValue(volume);
                }
            }
        }
    };
    public InverseBindingListener weightListener = new InverseBindingListener() {
        // Writes weight, which executeBindings observes in slot 4 (bit 0x10) and writes back into
        // editWeight.
        @Override
        public void onChange() {
            // Inverse of viewModel.weight.value
            Integer weight = IntegerBindingAdapter.getIntText(editWeight);
            // viewModel
            CargoViewModel2 viewModel = CargoItemBinding.this.viewModel;
            // viewModel != null
            boolean viewModelWeightValueNotNull = (viewModel != null) ? true : false;
            // viewModel.weight
            MutableLiveData<Integer> viewModelWeight = null;
            if (viewModelWeightValueNotNull) {
                viewModelWeight = viewModel.getWeight();
                boolean viewModelWeightValueJavaLangObjectNull = (viewModelWeight == null) ? true : false;
                viewModelWeightValueNotNull = !viewModelWeightValueJavaLangObjectNull;
                if (viewModelWeightValueNotNull) {
                    viewModelWeight.setValue(weight);
                }
            }
        }
    };

    /**
     * Collects the root and its views into a 22-slot array, indices 0 to 21, and hands it to the
     * private constructor.
     */
    public CargoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sparseViewIds));
    }

    /**
     * Slot 0 is the root layout, slots 1 to 7 hold the data-bound views, and slots 8 to 21 come
     * from sparseViewIds.
     */
    private CargoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed as the local field count must cover the seven observation slots 0 to 6 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7, (View) bindings[8], (AppCompatButton) bindings[21], (View) bindings[10],
                (View) bindings[11], (View) bindings[13], (View) bindings[15], (View) bindings[17], (View) bindings[19],
                (EditText) bindings[5], (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[7],
                (EditText) bindings[6], (TextView) bindings[16], (TextView) bindings[12], (TextView) bindings[2],
                (TextView) bindings[14], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[20],
                (TextView) bindings[18]);
        // mapBindings found the data-bound views by their marker tags; the tags are cleared once
        // the views are in hand.
        this.editCount.setTag(null);
        this.editCargoName.setTag(null);
        this.editProtectPrice.setTag(null);
        this.editVolume.setTag(null);
        this.editWeight.setTag(null);
        this.rootLayout = (FitRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtPackType.setTag(null);
        this.txtCargoType.setTag(null);
        // Storing this binding on the root under the dataBinding id lets
        // DataBindingUtil.getBinding return it from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit so the first executeBindings reads all seven values and
        // attaches the five text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because every mask in executeBindings
            // contains 0x100, so this one bit alone re-reads every value.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending whenever any bit is set, including right after construction, because
        // invalidateAll has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked. Any null or CargoViewModel2 becomes the view model and is
        // reported as handled; any other type returns false.
        if (variable == null || variable instanceof CargoViewModel2) {
            setViewModel((CargoViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CargoViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is in every read mask, so a new view model, or null, re-reads all seven
            // LiveData and moves each slot's registration to the new objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, and returning true makes the binding schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Which LiveData a slot carries is set in executeBindings: 0 protectPrice, 1 count, 2 pack
        // type, 3 cargo type, 4 weight, 5 volume, 6 cargoName. The handler for each slot sets that
        // slot's bit whatever its name says; for example, slot 4 calls onChangeVmStock, whose 0x10
        // is the weight bit.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeVmProtectPrice(fieldId);
            }
            case 1 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeVmCount(fieldId);
            }
            case 2 : {
                LiveData data = (LiveData) object;
                return onChangeVmType(fieldId);
            }
            case 3 : {
                LiveData data = (LiveData) object;
                return onChangeVmSecondaryType(fieldId);
            }
            case 4 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeVmStock(fieldId);
            }
            case 5 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeVmWeight(fieldId);
            }
            case 6 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeVmName(fieldId);
            }
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0. Only that value sets bit 0x1 and returns true; any
     * other fieldId leaves the flags alone and returns false.
     */
    public final boolean onChangeVmProtectPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: bit 0x2 reruns the count block (mask 0x182).
     */
    public final boolean onChangeVmCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: bit 0x4 reruns the pack type label block (mask 0x184).
     */
    public final boolean onChangeVmType(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: bit 0x8 reruns the cargo type label block (mask 0x188).
     */
    public final boolean onChangeVmSecondaryType(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for slot 4: bit 0x10 reruns the weight block (mask 0x190) and so refreshes editWeight.
     */
    public final boolean onChangeVmStock(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for slot 5: bit 0x20 reruns the volume block (mask 0x1a0) and so refreshes editVolume.
     */
    public final boolean onChangeVmWeight(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: bit 0x40 reruns the cargo name block (mask 0x1c0).
     */
    public final boolean onChangeVmName(int fieldId) {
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
        // The snapshot and the clear happen under one lock, so a bit set while this pass runs is
        // kept for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass works on a single instance.
        CargoViewModel2 viewModel = this.viewModel;
        // These stay null when their block is skipped. The view writes below use the same masks,
        // so a value that was not read is never written.
        Integer vmCount = null;
        Integer vmWeight = null;
        Double vmProtectPrice1 = null;
        Double vmVolume = null;
        String vmNameJavaLangString = null;
        String vmTypeName = null;
        String vmSecondaryTypeName = null;

        // 0x1ff is the union of all nine bits, and each inner mask is one LiveData bit plus 0x80
        // and 0x100. Example: only count changed, so dirty is 0x2. Then 0x2 & 0x182 is nonzero and
        // the count block runs, while 0x2 & 0x181 is zero and protectPrice is left alone.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if((dirtyFlags & 0x181L) != 0) {
                        MutableLiveData<Double> vmProtectPrice2 = null;
                        if (viewModel != null) {
                            // read viewModel.protectPrice
                            vmProtectPrice2 = viewModel.getProtectPrice();
                        }
                        // Registers slot 0 on the current protectPrice LiveData, or passes null
                        // when there is no view model, so that later changes reach onFieldChange
                        // as slot 0.
                        updateLiveDataRegistration(0, vmProtectPrice2);
                        if (vmProtectPrice2 != null) {
                            // read viewModel.protectPrice.value
                            vmProtectPrice1 = vmProtectPrice2.getValue();
                        }
                }
                if((dirtyFlags & 0x182L) != 0) {
                        MutableLiveData<Integer> vmCount1 = null;
                        if (viewModel != null) {
                            // read viewModel.count
                            vmCount1 = viewModel.getCount();
                        }
                        updateLiveDataRegistration(1, vmCount1);
                        if (vmCount1 != null) {
                            // read viewModel.count.value
                            vmCount = vmCount1.getValue();
                        }
                }
                // The pack type label shows the name of the Type value. If the view model, the
                // LiveData or its value is null, vmTypeName stays null and the label gets null.
                if((dirtyFlags & 0x184L) != 0) {
                        LiveData<Type> vmType3 = null;
                        if (viewModel != null) {
                            // read viewModel.type
                            vmType3 = viewModel.getPackType();
                        }
                        updateLiveDataRegistration(2, vmType3);
                        Type vmType1 = null;
                        if (vmType3 != null) {
                            // read viewModel.type.value
                            vmType1 = vmType3.getValue();
                        }


                        if (vmType1 != null) {
                            // read viewModel.type.value.name
                            vmTypeName = vmType1.getName();
                        }
                }
                // Same chain for the cargo type label, read through getCargoType and observed in
                // slot 3.
                if((dirtyFlags & 0x188L) != 0) {
                        LiveData<Type> vmSecondaryType2 = null;
                        if (viewModel != null) {
                            // read viewModel.secondaryType
                            vmSecondaryType2 = viewModel.getCargoType();
                        }
                        updateLiveDataRegistration(3, vmSecondaryType2);
                        Type vmSecondaryType1 = null;
                        if (vmSecondaryType2 != null) {
                            // read viewModel.secondaryType.value
                            vmSecondaryType1 = vmSecondaryType2.getValue();
                        }


                        if (vmSecondaryType1 != null) {
                            // read viewModel.secondaryType.value.name
                            vmSecondaryTypeName = vmSecondaryType1.getName();
                        }
                }
                // Weight is observed in slot 4, so its changes set bit 0x10.
                if((dirtyFlags & 0x190L) != 0) {
                        MutableLiveData<Integer> vmWeight1 = null;
                        if (viewModel != null) {
                            // read viewModel.weight
                            vmWeight1 = viewModel.getWeight();
                        }
                        updateLiveDataRegistration(4, vmWeight1);
                        if (vmWeight1 != null) {
                            // read viewModel.weight.value
                            vmWeight = vmWeight1.getValue();
                        }
                }
                // Volume is observed in slot 5, so its changes set bit 0x20.
                if((dirtyFlags & 0x1a0L) != 0) {
                        MutableLiveData<Double> vmVolume1 = null;
                        if (viewModel != null) {
                            // read viewModel.volume
                            vmVolume1 = viewModel.getVolume();
                        }
                        updateLiveDataRegistration(5, vmVolume1);
                        if (vmVolume1 != null) {
                            // read viewModel.volume.value
                            vmVolume = vmVolume1.getValue();
                        }
                }
                // The cargo name is observed in slot 6, so its changes set bit 0x40.
                if((dirtyFlags & 0x1c0L) != 0) {
                        MutableLiveData<String> vmName1 = null;
                        if (viewModel != null) {
                            // read viewModel.name
                            vmName1 = viewModel.getCargoName();
                        }
                        updateLiveDataRegistration(6, vmName1);
                        if (vmName1 != null) {
                            // read viewModel.name.value
                            vmNameJavaLangString = vmName1.getValue();
                        }
                }
        }

        // Each view write repeats its read mask, so a view is set only in a pass that read its
        // value.
        if ((dirtyFlags & 0x182L) != 0) {
            IntegerBindingAdapter.setIntText(this.editCount, vmCount);
        }
        // The watchers are attached only on a full rebind, not on a view-model change, because
        // each listener looks up the current view model when an edit happens.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editCount, null, null, null, countListener);
            TextViewBindingAdapter.setTextWatcher(this.editCargoName, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.editProtectPrice, null, null, null, protectPriceListener);
            TextViewBindingAdapter.setTextWatcher(this.editVolume, null, null, null, volumeListener);
            TextViewBindingAdapter.setTextWatcher(this.editWeight, null, null, null, weightListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // A value the user just typed comes back here too. TextViewBindingAdapter.setText
            // leaves the field untouched when the text is unchanged, which keeps the cursor where
            // it is and stops the watcher from firing again.
            TextViewBindingAdapter.setText(this.editCargoName, vmNameJavaLangString);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            IntegerBindingAdapter.setDoubleText(this.editProtectPrice, vmProtectPrice1);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            IntegerBindingAdapter.setDoubleText(this.editVolume, vmVolume);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            IntegerBindingAdapter.setIntText(this.editWeight, vmWeight);
        }
        // The pack type label gets the Type name or null.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.txtPackType, vmTypeName);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.txtCargoType, vmSecondaryTypeName);
        }
    }
}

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
import d.a.a.a.a_2;
import e.j.e_2;
import e.j.g_2;

public class CargoDetailBinding extends BaseDetailBinding implements ItemClickListener.Callback {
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

    public g_2 cargoNameListener = new g_2() {
        @Override
        public void a() {
            String text = a_2.c(cargoNameEdit);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getProtectPrice();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public g_2 cargoValueListener = new g_2() {
        @Override
        public void a() {
            String text = a_2.c(cargoWeightEdit);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getVolume();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public g_2 weightListener = new g_2() {
        @Override
        public void a() {
            String text = a_2.c(weightField);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.cargoName();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public g_2 volumeListener = new g_2() {
        @Override
        public void a() {
            String text = a_2.c(volumeField);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getWeight();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public g_2 countListener = new g_2() {
        @Override
        public void a() {
            String text = a_2.c(countField);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getCount();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public g_2 pkgTypeListener = new g_2() {
        @Override
        public void a() {
            String text = a_2.c(pkgTypeLabel);
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.packName();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    public g_2 checkedListener = new g_2() {
        @Override
        public void a() {
            boolean checked = rememberCheckBox.isChecked();
            CargoViewModel viewModel = CargoDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> data = viewModel.getSpecialShape();
                if (data != null) {
                    data.setValue(checked);
                }
            }
        }
    };
    public g_2 uncheckedListener = new g_2() {
        @Override
        public void a() {
            boolean checked = agreeCheckBox.isChecked();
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

    public final View.OnClickListener clickCallback;
    // Bits 0x1-0x40 mark the observed LiveData fields, 0x80 the view model, 0x100 a full rebind
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView pkgTypeLabel;
    public final EditText countField;
    public final EditText volumeField;
    public final EditText weightField;

    public CargoDetailBinding(e_2 component, View root) {
        this(component, root, ViewDataBinding.a(component, root, 22, sViewsWithIds));
    }

    private CargoDetailBinding(e_2 component, View root, Object[] cargoName) {
        super(component, root, 7, (View) cargoName[10], (AppCompatButton) cargoName[9], (TextView) cargoName[11],
                (View) cargoName[12], (View) cargoName[18], (View) cargoName[14], (View) cargoName[16],
                (View) cargoName[20], (EditText) cargoName[2], (EditText) cargoName[4], (TextView) cargoName[13],
                (CheckBox) cargoName[7], (TextView) cargoName[19], (TextView) cargoName[21], (TextView) cargoName[17],
                (TextView) cargoName[15], (CheckBox) cargoName[8]);

        this.dirtyFlags = -1L;
        this.confirmButton.setTag(null);
        this.cargoNameEdit.setTag(null);
        this.cargoWeightEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) cargoName[0];
        this.rootLayout.setTag(null);
        this.weightField = (EditText) cargoName[1];
        this.weightField.setTag(null);
        this.volumeField = (EditText) cargoName[3];
        this.volumeField.setTag(null);
        this.countField = (EditText) cargoName[5];
        this.countField.setTag(null);
        this.pkgTypeLabel = (TextView) cargoName[6];
        this.pkgTypeLabel.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.agreeCheckBox.setTag(null);
        root.setTag(e.j.l.a_2.dataBinding, this);
        this.clickCallback = new ItemClickListener(this, 1);

        e();
    }

    @Override
    public void setViewModel(CargoViewModel cargoViewModel) {
        this.viewModel = cargoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.d();
    }

    @Override
    public boolean a(int localFieldId, Object observable, int fieldId) {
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
    public void a() {
        long localDirtyFlags;
        String cargoName = null;
        String protectPrice = null;
        boolean specialShape = false;
        boolean unshapeChecked = false;
        String volume = null;
        String packTypeName = null;
        String weight = null;
        String cargoName1 = null;

        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CargoViewModel viewModel = this.viewModel;
        if ((511L & localDirtyFlags) != 0) {
            if ((localDirtyFlags & 385L) != 0) {
                MutableLiveData<String> liveData = viewModel != null ? viewModel.packName() : null;
                a(0, liveData);
                if (liveData != null) {
                    cargoName = liveData.getValue();
                }
            }
            if ((localDirtyFlags & 386L) != 0) {
                MutableLiveData<String> liveData = viewModel != null ? viewModel.getProtectPrice() : null;
                a(1, liveData);
                if (liveData != null) {
                    protectPrice = liveData.getValue();
                }
            }
            if ((localDirtyFlags & 388L) != 0) {
                MutableLiveData<Boolean> liveData = viewModel != null ? viewModel.getSpecialShape() : null;
                a(2, liveData);
                boolean booleanValue = ViewDataBinding.a(liveData != null ? liveData.getValue() : null);
                specialShape = booleanValue;
                unshapeChecked = ViewDataBinding.a(Boolean.valueOf(!booleanValue));
            }
            if ((localDirtyFlags & 392L) != 0) {
                MutableLiveData<String> liveData = viewModel != null ? viewModel.getVolume() : null;
                a(3, liveData);
                if (liveData != null) {
                    volume = liveData.getValue();
                }
            }
            if ((localDirtyFlags & 400L) != 0) {
                MutableLiveData<String> liveData = viewModel != null ? viewModel.getCount() : null;
                a(4, liveData);
                if (liveData != null) {
                    packTypeName = liveData.getValue();
                }
            }
            if ((localDirtyFlags & 416L) != 0) {
                MutableLiveData<String> liveData = viewModel != null ? viewModel.getWeight() : null;
                a(5, liveData);
                if (liveData != null) {
                    weight = liveData.getValue();
                }
            }
            if ((localDirtyFlags & 448L) != 0) {
                MutableLiveData<String> liveData = viewModel != null ? viewModel.cargoName() : null;
                a(6, liveData);
                if (liveData != null) {
                    cargoName1 = liveData.getValue();
                }
            }
        }

        if ((256L & localDirtyFlags) != 0) {
            this.confirmButton.setOnClickListener(this.clickCallback);
            a_2.a(this.cargoNameEdit, null, null, null, this.cargoNameListener);
            a_2.a(this.cargoWeightEdit, null, null, null, this.cargoValueListener);
            a_2.a(this.weightField, null, null, null, this.weightListener);
            a_2.a(this.volumeField, null, null, null, this.volumeListener);
            a_2.a(this.countField, null, null, null, this.countListener);
            a_2.a(this.pkgTypeLabel, null, null, null, this.pkgTypeListener);
            a_2.a(this.rememberCheckBox, null, this.checkedListener);
            a_2.a(this.agreeCheckBox, null, this.uncheckedListener);
        }

        if ((localDirtyFlags & 386L) != 0) {
            a_2.a(this.cargoNameEdit, protectPrice);
        }
        if ((localDirtyFlags & 392L) != 0) {
            a_2.a(this.cargoWeightEdit, volume);
        }
        if ((localDirtyFlags & 448L) != 0) {
            a_2.a(this.weightField, cargoName1);
        }
        if ((localDirtyFlags & 416L) != 0) {
            a_2.a(this.volumeField, weight);
        }
        if ((localDirtyFlags & 400L) != 0) {
            a_2.a(this.countField, packTypeName);
        }
        if ((localDirtyFlags & 385L) != 0) {
            a_2.a(this.pkgTypeLabel, cargoName);
        }
        if ((localDirtyFlags & 388L) != 0) {
            a_2.a(this.rememberCheckBox, specialShape);
            a_2.a(this.agreeCheckBox, unshapeChecked);
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void e() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        d();
    }

    @Override
    public final void onItemClick(int position, View view) {
        CargoViewModel viewModel = this.viewModel;
        int localDirtyFlags = (viewModel != null ? 1 : 0);
        if (localDirtyFlags != 0) {
            viewModel.submit();
        }
    }
}

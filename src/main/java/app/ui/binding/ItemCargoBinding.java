/*
 * Binds one Cargo to two text views. setCargo stores the cargo and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings formats the cargo's fields into two string
 * resources when either bit is set. The views and the cargo field come from CargoBindingBase; this
 * class maps the inflated views into it and runs the dirty-flag cycle. setVariable and
 * onFieldChange always return false, so the cargo is set only through setCargo and later changes
 * to it are not observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvera.dlms.vo.Cargo;
import com.jalvera.dlms_hg.R;

public class ItemCargoBinding extends CargoBindingBase  {

    public long mDirtyFlags = -1L;
    /**
     * imgCargo is the only view located by id, at slot 3. Slots 0 to 2 come from layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgCargo, 3);
    }
    public final ConstraintLayout rootLayout;

    public ItemCargoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array, matching the highest index, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemCargoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is consistent with onFieldChange
        // returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]

                , (TextView) bindings[1]

                , (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cargoNameText.setTag(null);
        this.cargoWeightText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer runs before this body, so this replaces the -1 start value with 2.
        // The first pass formats both strings even when no cargo has been set yet.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 1 plus the rebind request means a new cargo re-formats both texts on the next pass. Null
     * is accepted and formats the default values.
     */
    @Override
    public void setCargo(Cargo Cargo) {
        this.cargo = Cargo;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    // updates the views with the new data
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a setCargo during formatting leaves its bit
        // set for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Cargo field
        Cargo cargo = this.cargo;

        String cargoWeightTextFormattedString = null;
        int weight1 = 0;
        int cargoPackCount1 = 0;
        String cargoVolume1 = null;
        String cargoTypeName1 = null;
        String orderCargoName1 = null;
        String packTypeName1 = null;
        String protectPrice1 = null;
        String cargoNameTextFormattedString = null;

        if ((dirtyFlags & 3L) != 0) {
            // With a null cargo the defaults remain: count and weight are 0 and the four strings
            // are null, and both formats are filled with those values.
            if (cargo != null) {
                packTypeName1 = cargo.getPackTypeName();
                weight1 = cargo.getWeight();
                orderCargoName1 = cargo.getName();
                cargoPackCount1 = cargo.getCount();
                cargoVolume1 = cargo.getVolumeStereStr();
                cargoTypeName1 = cargo.getTypeName();
                protectPrice1 = cargo.getProtectPriceStr();
            }

            // cargo_desc_x receives count, weight and the volume string in that order.
            // cargo_title_x receives type name, pack type name, cargo name and the protect-price
            // string. The argument order has to match each resource's placeholders.
            cargoWeightTextFormattedString = this.cargoWeightText.getResources().getString(
                    R.string.cargo_desc_x, cargoPackCount1
                    , weight1, cargoVolume1);

            cargoNameTextFormattedString = this.cargoNameText.getResources().getString(
                    R.string.cargo_title_x, cargoTypeName1
                    , packTypeName1, orderCargoName1, protectPrice1);
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.cargoNameText, cargoNameTextFormattedString);
            TextViewBindingAdapter.setText(this.cargoWeightText, cargoWeightTextFormattedString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cargo
        flag 1 (0x2L): null
    flag mapping end*/
}

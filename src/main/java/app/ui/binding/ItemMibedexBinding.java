/*
 * Declares the row binding for the item_mibedex layout; it keeps the two text views and leaves the
 * variable setters to a concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvera.dlms.vo.Mibedex;
import com.jalvera.dlms_hg.R;

public abstract class ItemMibedexBinding extends ViewDataBinding {

    public final TextView countText;
    public final TextView orderNoText;

    public Mibedex mibedex;

    public View.OnClickListener mCallback;

    /**
     * tvTitle becomes countText and tvContent becomes orderNoText; the two image views are
     * accepted but not stored.
     */
    public ItemMibedexBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgEdit,
                                   ImageView imgImages, TextView tvTitle, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = tvTitle;
        this.orderNoText = tvContent;
    }

    public abstract void setMibedex(Mibedex mibedex);

    public abstract void setClickListener(View.OnClickListener listener);

    public static ItemMibedexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_mibedex with the default binding component and casts the result to this
        // type.
        return (ItemMibedexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mibedex, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}

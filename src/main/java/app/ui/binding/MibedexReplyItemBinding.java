/*
 * Abstract binding for one reply row of the item_mibedex_reply layout. It holds the row's views
 * and declares setters for the reply, enabled and selected variables, which a concrete subclass
 * implements.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvera.dlms.vo.MibedexReply;
import com.jalvera.dlms_hg.R;

public abstract class MibedexReplyItemBinding extends ViewDataBinding {
    public final View btnView;
    public final ImageView imgStatus;
    public final View lytRoot;
    public MibedexReply reply;
    public Boolean replyEnabled;
    public Boolean replySelected;
    public final TextView txtFee;
    public final TextView txtSendAddress;
    public final TextView txtSendName;

    public abstract void setReply(MibedexReply mibedexReply);

    public abstract void setReplyEnabled(Boolean bool);

    public abstract void setReplySelected(Boolean bool);

    /**
     * Views arrive by position: view2 becomes btnView and view3 lytRoot, followed by the image and
     * the fee, name and address texts. i goes to the superclass as its count of observation slots.
     */
    public MibedexReplyItemBinding(Object obj, View view, int i, View view2, View view3, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.btnView = view2;
        this.lytRoot = view3;
        this.imgStatus = imageView;
        this.txtFee = textView;
        this.txtSendName = textView2;
        this.txtSendAddress = textView3;
    }

    /**
     * Inflates with the default binding component; z decides whether the row is attached to
     * viewGroup.
     */
    public static MibedexReplyItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (MibedexReplyItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_mibedex_reply, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares the data binding for the main fragment layout. It holds the layout's views as public
 * fields, along with the MibedexViewModel2 variable that the bound expressions read. The
 * implementation supplies setViewModel and the binding logic. inflate creates the concrete binding
 * through the data binding library with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MibedexViewModel2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvera.dlms.customview.InterceptTouchCardView;
import com.jalvera.dlms.customview.MarqueeView;
import com.jalvera.dlms_hg.R;
import com.youth.banner.Banner;

public abstract class MainFragmentBinding extends ViewDataBinding {
    public final Banner banner;
    public final InterceptTouchCardView mibedexCard;
    public final ImageView imgPendingArrive;
    public final ImageView imgPendingSend;
    public final ImageView imgPendingSign;
    public final ImageView imgSetting;
    public final ImageView imgWhole;
    /**
     * Read by the implementation's binding pass; assign it through setViewModel so that a rebind
     * is scheduled.
     */
    public MibedexViewModel2 mViewModel;
    public final MarqueeView marqueeView;
    public final RecyclerView recyclerMenu;
    public final TextView txtPendingArrive;
    public final TextView txtPendingSend;
    public final TextView txtPendingSign;
    public final TextView txtStationName;
    public final TextView txtUserName;
    public final TextView txtWhole;

    /**
     * Parameter order must match the casts MainFragmentBindingImpl makes on its mapped view array.
     * imageView3 to imageView7 become the pending-arrive, pending-send, pending-sign, setting and
     * whole images. textView2 to textView7 become the user name, the three pending texts, the
     * station name and the whole text. Only the views exposed as fields are stored.
     */
    public MainFragmentBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, Banner banner2, CollapsingToolbarLayout collapsingToolbarLayout, View view2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, InterceptTouchCardView interceptTouchCardView, MarqueeView marqueeView2, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, localFieldCount);
        this.banner = banner2;
        this.imgPendingArrive = imageView3;
        this.imgPendingSend = imageView4;
        this.imgPendingSign = imageView5;
        this.imgSetting = imageView6;
        this.imgWhole = imageView7;
        this.mibedexCard = interceptTouchCardView;
        this.marqueeView = marqueeView2;
        this.recyclerMenu = recyclerView;
        this.txtUserName = textView2;
        this.txtPendingArrive = textView3;
        this.txtPendingSend = textView4;
        this.txtPendingSign = textView5;
        this.txtStationName = textView6;
        this.txtWhole = textView7;
    }

    /**
     * The final argument follows LayoutInflater's attach-to-parent meaning. The cast requires
     * fragment_main to be a data binding layout that produces this type.
     */
    public static MainFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (MainFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_main, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(MibedexViewModel2 mibedexViewModel2);
}

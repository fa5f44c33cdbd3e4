/*
 * Dialog button listener that deletes the picture shown in a PictureFragment's view pager. It
 * removes the picture from the adapter's list and refreshes the pager. It then tells the view
 * model which index was removed, under the fragment's delete type. Last, it updates the title, or
 * navigates up when no pictures are left.
 */
package app.base;

import app.core.ViewIds;
import app.viewmodel.MainViewModel;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.jalvera.dlms.ui.PictureFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PictureDeleteClickListener implements DialogInterface.OnClickListener {

    public PictureDeleteClickListener(PictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ViewPager viewPager = (ViewPager)this.fragment.findViewCachedById(ViewIds.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        // The index is read before anything is removed, so the same position is dropped from the
        // adapter list and from the view model.
        int currentItem = viewPager.getCurrentItem();
        PictureFragment.PictureAdapter adapter = this.fragment.pictureAdapter;
        List<String> pictures = adapter.pictures;
        if (pictures != null) {
            pictures.remove(currentItem);
        }
        adapter.notifyDataSetChanged();
        PictureFragment host = this.fragment;
        MainViewModel viewModel = host.viewModel;
        // An unset viewModel throws UninitializedPropertyAccessException.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.removePicture(host.deleteType, currentItem);
        // Example: deleting one of three pictures leaves a count of 2 and refreshes the title;
        // deleting the only picture leaves 0 and leaves the screen.
        if (this.fragment.pictureAdapter.getCount() > 0) {
            this.fragment.updateTitle();
        } else {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
    }

    public final PictureFragment fragment;
}

/*
 * Full-screen picture viewer. onCreate reads the URL list and delete options from the arguments
 * into a ViewPager adapter. onActivityCreated attaches that adapter, opens the start page, and
 * sets the toolbar title to position over count. When deletion is allowed, it also adds a delete
 * menu item that opens a confirmation dialog. The activity-scoped MainViewModel is told to clear
 * its pictures when this fragment is destroyed, and view lookups go through a per-view cache that
 * is cleared in onDestroyView.
 */
package com.jalvera.dlms.ui;

import com.bumptech.glide.RequestManager;
import app.core.ViewIds;
import app.base.PictureDeleteClickListener;
import app.ui.dialog.DeleteConfirmDialog;
import app.viewmodel.MainViewModel;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvera.dlms.vo.PictureType;
import com.jalvera.dlms_hg.R;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import uk.co.senab.photoview.PhotoView;

public final class PictureFragment extends Fragment {
    public MainViewModel viewModel;
    /**
     * Created with the fragment, so it exists before onCreate fills it and before the pager is
     * attached.
     */
    public PictureFragment.PictureAdapter pictureAdapter = new PictureAdapter();
    /**
     * Read from arg_can_delete; false when absent, which also leaves deleteType null and adds no
     * delete menu.
     */
    public boolean canDelete;
    public PictureType deleteType;
    public HashMap cachedViews;

    /**
     * Static entry point used by the page listener to refresh the title.
     */
    public static final void updateTitleStatic(final PictureFragment receiver) {
        receiver.updateTitle();
    }

    public final void updateTitle() {
        Toolbar toolbar = (Toolbar)(this.findViewCachedById(ViewIds.toolbar));
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        ViewPager viewPager = (ViewPager)(this.findViewCachedById(ViewIds.viewPager));
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        // Example: the fourth of five pictures gives getCurrentItem() 3, so the title reads 4/5;
        // with no list the count is 0.
        toolbar.setTitle(viewPager.getCurrentItem() + 1 + "/" + this.pictureAdapter.getCount());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.fragment_picture, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    @Override
    public void onDestroy() {
        MainViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Runs on fragment destruction rather than view destruction, so the view model's pictures
        // are cleared only when this fragment goes away, not when its view is rebuilt.
        viewModel.clearPictures();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the hosting activity, so this instance is shared with other fragments in that
        // activity.
        ViewModel model = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(re\u2026ityViewModel::class.java)");
        this.viewModel = (MainViewModel)model;
        Bundle args = this.getArguments();
        if (args != null) {
            this.canDelete = args.getBoolean("arg_can_delete", false);
            if (this.canDelete) {
                // The int is an index into PictureType.values(); a missing key reads as 0, the
                // first constant, and an index past the end throws ArrayIndexOutOfBoundsException.
                PictureType deleteType = PictureType.values()[args.getInt("arg_delete_type")];
                this.deleteType = deleteType;
            }

            // A missing list leaves the adapter list null, which getCount treats as zero pages.
            List list = args.getStringArrayList("arg_pictures");
            PictureFragment.PictureAdapter adapter = this.pictureAdapter;
            adapter.pictures = (List)list;
            adapter.notifyDataSetChanged();
        }
    }

    public static final void showDeleteDialog(final PictureFragment receiver) {
        DeleteConfirmDialog dialog;
        // Reuses a dialog already present under the tag, for example one the child fragment
        // manager restored, and creates one only when none is found.
        Fragment found = receiver.getChildFragmentManager().findFragmentByTag("tag_delete_dialog");
        if (found instanceof DeleteConfirmDialog) {
            dialog = (DeleteConfirmDialog)found;
        } else {
            dialog = null;
        }

        if (dialog == null) {
            DeleteConfirmDialog.Companion companion = DeleteConfirmDialog.Companion;
            String message = receiver.getString(R.string.whether_delete_this_picture);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.whether_delete_this_picture)");
            dialog = DeleteConfirmDialog.Companion.newInstance$default(companion, message, null, 2);
        }

        // The listener is reassigned on each call, so a reused dialog reports to this fragment
        // instance rather than an earlier one.
        dialog.deleteListener = new PictureDeleteClickListener(receiver);
        dialog.show(receiver.getChildFragmentManager(), "tag_delete_dialog");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays all zeros if the activity or its window is missing, which gives a top padding of
        // 0.
        Rect rect = new Rect();
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.getWindowVisibleDisplayFrame(rect);
                }
            }
        }

        // Move the app bar below the status bar
        ((AppBarLayout)this.findViewCachedById(ViewIds.appBarLayout)).setPadding(0, rect.top, 0, 0);
        ((Toolbar)this.findViewCachedById(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The toolbar's back arrow pops the navigation stack, just as a tap on a picture
                // does.
                NavHostFragment.findNavController(PictureFragment.this).navigateUp();
            }
        });
        // The delete menu and its handler exist only when the arguments allowed deletion.
        if (this.canDelete) {
            ((Toolbar)this.findViewCachedById(ViewIds.toolbar)).inflateMenu(R.menu.menu_fragment_picture);
            ((Toolbar)this.findViewCachedById(ViewIds.toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem menuItem) {
                    Intrinsics.checkNotNullExpressionValue(menuItem, "menuItem");
                    // Returning false marks other menu items as not handled here.
                    if (menuItem.getItemId() == R.id.actionDelete) {
                        showDeleteDialog(PictureFragment.this);
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        ViewPager vp = (ViewPager)this.findViewCachedById(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(vp, "viewPager");
        // The adapter is attached before setCurrentItem so that the start index refers to its
        // pages.
        vp.setAdapter(this.pictureAdapter);
        vp = (ViewPager)this.findViewCachedById(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(vp, "viewPager");
        Bundle args = this.getArguments();
        // arg_index defaults to 0 when absent; ViewPager clamps an index beyond the last page to
        // the last page.
        vp.setCurrentItem(args != null ? args.getInt("arg_index") : 0);
        // Set once here because the page listener is added afterwards and does not report this
        // initial selection.
        this.updateTitle();
        ((ViewPager)this.findViewCachedById(ViewIds.viewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitleStatic(PictureFragment.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    public void clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    public View findViewCachedById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)((Map)this.cachedViews).get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            ((Map)this.cachedViews).put(id, view);
        }

        return view;
    }

    /**
     * Pager adapter that shows one zoomable PhotoView per URL in pictures; the fragment assigns
     * the list directly, so notifyDataSetChanged must follow each replacement.
     */
    public static final class PictureAdapter extends PagerAdapter {
        public List<String> pictures;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (container == null) {
                Intrinsics.checkNotNullParameter(null, "container");
                throw null;
            } else if (object == null) {
                Intrinsics.checkNotNullParameter(null, "object");
                throw null;
            } else {
                // Removes the view that instantiateItem added, since that view is itself the page
                // key.
                container.removeView((View)object);
            }
        }

        @Override
        public int getCount() {
            List<String> pictures = this.pictures;
            return pictures != null ? pictures.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            if (object == null) {
                Intrinsics.checkNotNullParameter(null, "object");
                throw null;
            } else {
                // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged makes the pager drop
                // and rebuild every existing page instead of keeping stale ones.
                return -2;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (container == null) {
                Intrinsics.checkNotNullParameter(null, "container");
                throw null;
            } else {
                PhotoView imageView = new PhotoView(container.getContext());
                RequestManager requestManager = Glide.with(container.getContext());
                List<String> pictures = this.pictures;
                // Glide loads the URL at this position into the view asynchronously, with the
                // request tied to the container's context.
                requestManager.load(pictures != null ? pictures.get(position) : null).into((ImageView)imageView);
                imageView.setOnClickListener(PictureFragment$PictureAdapter$NavigateUpClickListener.INSTANCE);
                // Width and height of -1 are MATCH_PARENT, so the image fills the page.
                container.addView((View)imageView, -1, -1);
                return imageView;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            } else if (object == null) {
                Intrinsics.checkNotNullParameter(null, "object");
                throw null;
            } else {
                // Pages are keyed by their own view, so a view matches only its own key object.
                return Intrinsics.areEqual((Object)view, object);
            }
        }
    }
}

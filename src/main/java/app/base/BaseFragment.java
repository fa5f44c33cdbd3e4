/*
 * Base fragment that gives subclasses shared screen helpers: a loading dialog, snackbars, a notice
 * dialog, toolbar setup, keyboard hiding and soft-keyboard open and close callbacks. A subclass
 * calls one of the observe methods once with its view model; that wires the model's loading,
 * message and progress LiveData to these helpers. A layout listener is added in onResume and
 * removed in onPause; it keeps keyboardVisible current and calls the keyboard hooks on each
 * change. Views found through findCachedViewById are kept in a map, and onDestroyView clears it so
 * that a recreated view is searched afresh.
 */
package app.base;

import app.core.ViewIds;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.DialogBase;
import app.ui.core.dialog.LoadingDialog;
import app.viewmodel.BaseViewModel;
import app.viewmodel.PlainViewModel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public class BaseFragment extends Fragment {

    /**
     * Last keyboard state set by KeyboardVisibilityListener on each layout pass; starts false, so
     * the first pass that sees an open keyboard counts as a change.
     */
    public boolean keyboardVisible;
    /**
     * Created on first use and then reused, so onResume and onPause add and remove the same
     * instance; removing a different instance would leave the old one attached.
     */
    public final Lazy<ViewTreeObserver.OnGlobalLayoutListener> softKeyboardListener =
            LazyKt.lazy(() -> new KeyboardVisibilityListener(this));

    /**
     * Runs only when the keyboard goes from closed to open; empty unless a subclass overrides it.
     */
    public void onKeyboardOpened() {}

    /**
     * Runs only when the keyboard goes from open to closed; empty unless overridden.
     */
    public void onKeyboardClosed() {}

    public final ViewTreeObserver.OnGlobalLayoutListener getSoftKeyboardListener() {
        return softKeyboardListener.getValue();
    }

    /**
     * Looks the loading dialog up by its tag in the child fragment manager; if none is there,
     * nothing happens.
     */
    public final void hideLoadingDialog() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("base_loading_dialog_tag");
        DialogBase loadingDialog = fragment instanceof LoadingDialog ? (LoadingDialog) fragment : null;
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * Reuses a dialog already under the tag and shows it only when it is not added, so repeated
     * true loading values do not stack dialogs. showNow commits at once, so a hide that follows
     * finds the dialog by its tag.
     */
    public final void showLoadingDialog() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("base_loading_dialog_tag");
        DialogBase loadingDialog = fragment instanceof LoadingDialog ? (LoadingDialog) fragment : null;
        if (loadingDialog != null) {
            FragmentManager manager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(manager, "childFragmentManager");
            if (!loadingDialog.isAdded()) loadingDialog.showNow(manager, "base_loading_dialog_tag");
        } else {
            DialogBase newDialog = new LoadingDialog();
            FragmentManager manager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(manager, "childFragmentManager");
            newDialog.showNow(manager, "base_loading_dialog_tag");
        }
    }

    /**
     * With no activity or no input method service nothing happens; with no fragment view a null
     * window token is passed.
     */
    public final void hideKeyboard() {
        Activity activity = getActivity();
        Object systemService = activity != null ? activity.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
        InputMethodManager imm = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (imm != null) {
            View view = getView();
            imm.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
        }
    }

    /**
     * Takes a string resource id. It is skipped when the fragment has no view, and the keyboard is
     * hidden first so it does not cover the snackbar.
     */
    public final void showSnackbarMessage(int message) {
        View view = getView();
        if (view != null) {
            hideKeyboard();
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Text form of showSnackbarMessage; a null message throws NullPointerException.
     */
    public final void showSnackbar(String message) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        }
        View view = getView();
        if (view != null) {
            hideKeyboard();
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows msg in a DeleteConfirmDialog under the notice tag; a null msg throws
     * NullPointerException.
     */
    public final void showNoticeDialog(String msg) {
        if (msg == null) {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag("base_notice_dialog_tag");
        DeleteConfirmDialog noticeDialog = fragment instanceof DeleteConfirmDialog ? (DeleteConfirmDialog) fragment : null;
        if (noticeDialog != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(noticeDialog);
            transaction.addToBackStack(null);
        }
        DeleteConfirmDialog.Companion.newInstance$default(DeleteConfirmDialog.Companion, msg, null, 2)
                .show(getChildFragmentManager(), "base_notice_dialog_tag");
    }

    /**
     * Pads the app bar's top by the top of the window's visible display frame, then sets the title
     * and wires the navigation icon. Example: a frame that starts at 72 px gives 72 px of top
     * padding; without an activity window the rect stays zero and no padding is added.
     */
    public final void setupToolbar(int titleRes) {
        Rect rect = new Rect();
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.getWindowVisibleDisplayFrame(rect);
                }
            }
        }
        ((AppBarLayout) findCachedViewById(ViewIds.appBarLayout)).setPadding(0, rect.top, 0, 0);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setTitle(titleRes);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                hideKeyboard();
                // Navigates up in the navigation graph that hosts this fragment; the keyboard is
                // hidden first so it does not stay open on the previous screen.
                NavHostFragment.findNavController(BaseFragment.this).navigateUp();
            }
        });
    }

    /**
     * Every call adds new observers with this fragment as lifecycle owner, so calling it twice for
     * one view model shows each message twice.
     */
    public final <T extends BaseViewModel> void observeBaseViewModel(T viewModel) {
        if (viewModel == null) {
            Intrinsics.checkNotNullParameter(null, "viewModel");
            throw null;
        }
        viewModel.getLoading().observe(this, new Observer() {
            @Override
            public void onChanged(Object loading) {
                // Boolean.TRUE.equals treats null like false, so a null value hides the dialog.
                if (Boolean.TRUE.equals(loading)) {
                    showLoadingDialog();
                } else {
                    hideLoadingDialog();
                }
            }
        });
        // Index 0 sends non-empty strings to showSnackbar.
        viewModel.getSnackbarMessage().observe(this, new ViewModelMessageObserver<>(0, this));
        viewModel.getProgress().observe(this, new Observer() {
            @Override
            public void onChanged(Object progress) {
                Integer message = (Integer) progress;
                if (message != null) {
                    int messageRes = message.intValue();
                    // Null and negative values show nothing; any id of 0 or above is shown as a
                    // string resource snackbar.
                    if (messageRes >= 0) {
                        showSnackbarMessage(messageRes);
                    }
                }
            }
        });
        // Index 1 sends non-empty strings to showNoticeDialog.
        viewModel.getMessageEvent().observe(this, new ViewModelMessageObserver<>(1, this));
    }

    /**
     * Same wiring as observeBaseViewModel, for a PlainViewModel, with PageMessageObserver handling
     * the two text streams.
     */
    public final <T extends PlainViewModel> void observePlainViewModel(T viewModel) {
        if (viewModel == null) {
            Intrinsics.checkNotNullParameter(null, "viewModel");
            throw null;
        }
        viewModel.getLoading().observe(this, new Observer() {
            @Override
            public void onChanged(Object loading) {
                if (Boolean.TRUE.equals(loading)) {
                    showLoadingDialog();
                } else {
                    hideLoadingDialog();
                }
            }
        });
        viewModel.getSnackbarMessage().observe(this, new PageMessageObserver<>(0, this));
        viewModel.getProgress().observe(this, new Observer() {
            @Override
            public void onChanged(Object progress) {
                Integer message = (Integer) progress;
                if (message != null) {
                    int messageRes = message.intValue();
                    if (messageRes >= 0) {
                        showSnackbarMessage(messageRes);
                    }
                }
            }
        });
        viewModel.getMessageEvent().observe(this, new PageMessageObserver<>(1, this));
    }

    /**
     * Removes the keyboard listener that onResume added, before calling super. Below API 16 only
     * the older removeGlobalOnLayoutListener exists.
     */
    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        if (Build.VERSION.SDK_INT < 16) {
            View view = getView();
            if (view != null) {
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeGlobalOnLayoutListener(getSoftKeyboardListener());
                }
            }
        } else {
            View view = getView();
            if (view != null) {
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(getSoftKeyboardListener());
                }
            }
        }
        super.onPause();
    }

    /**
     * The listener is added after super.onResume; if there is no view, nothing is added and
     * onPause has nothing to remove.
     */
    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(getSoftKeyboardListener());
            }
        }
    }

    /**
     * Clears cached views once the view is gone, so lookups do not return views of the destroyed
     * layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    /**
     * Maps a view id to the View found under the current root; null until the first lookup.
     */
    public HashMap cachedViews;

    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * Returns the cached view for id, or searches the root view and caches what it finds. With no
     * root view it returns null and caches nothing. An id missing from the layout is stored as
     * null and searched again on each call.
     */
    public View findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    /** Subclasses that keep their own view cache clear it here. */
    public void clearFindViewByIdCache() {
        clearCachedViews();
    }

    /**
     * Alias of setupToolbar.
     */
    public final void setTitle(int titleRes) {
        setupToolbar(titleRes);
    }

    /**
     * Alias of setupToolbar.
     */
    public final void setToolbarTitle(int titleRes) {
        setupToolbar(titleRes);
    }

    /**
     * Alias of showSnackbarMessage.
     */
    public final void showMessage(int message) {
        showSnackbarMessage(message);
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    public final void showToast(int message) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Alias of observePlainViewModel.
     */
    public final <T extends PlainViewModel> void bindViewModel(T viewModel) {
        observePlainViewModel(viewModel);
    }

    /**
     * Alias of observePlainViewModel.
     */
    public final <T extends PlainViewModel> void observeViewModel(T viewModel) {
        observePlainViewModel(viewModel);
    }
}

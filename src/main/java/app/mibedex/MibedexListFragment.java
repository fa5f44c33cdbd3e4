/*
 * Shows a paged, searchable list for one mibedex type, chosen by an integer fragment argument that
 * indexes the MibedexType enum. onCreate resolves that type, the activity-scoped MainViewModel and
 * a fragment-scoped MibedexListViewModel built by MibedexTypeFactory from the type, a user view
 * model and a repository. onActivityCreated then wires the views to those models. A search comes
 * from one of three paths: the keyboard search action, pull-to-refresh, or a scan result posted on
 * MainViewModel. Each path feeds order-number text to search, and the view model's refresh state,
 * paged list and empty flag then drive the spinner, the adapter and the empty layout.
 */
package app.mibedex;

import app.core.ViewIds;
import app.ui.adapter.MibedexAdapter;
import app.data.ResourceStatus;
import app.ui.decoration.GridSpacingItemDecoration;
import app.data.request.MibedexRepository;
import app.data.request.UserViewModel;
import app.base.BaseFragment;
import app.viewmodel.MibedexListViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.factories.MibedexTypeFactory;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvera.dlms.ui.mibedex.MibedexFragment;
import com.jalvera.dlms.vo.ScanCodeResult;
import com.jalvera.dlms.vo.ScanCodeType;
import com.jalvera.dlms_hg.R;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MibedexListFragment extends BaseFragment {

	/**
	 * Maps a view id to its looked-up view and is created on first use. It is emptied when the
	 * view is destroyed, so views from an old hierarchy are not reused.
	 */
	public HashMap viewCache;
	/**
	 * Set in onCreate from the "mibedex_type" argument. Reading it through the static accessors
	 * before then throws instead of yielding null.
	 */
	public MibedexFragment.MibedexType mibedexType;
	public MainViewModel mainViewModel;
	public MibedexListViewModel viewModel;
	/**
	 * A single adapter for the fragment's whole life, so each recreated RecyclerView is handed
	 * this same instance and its current list.
	 */
	public final MibedexAdapter adapter = new MibedexAdapter();
	public static final MibedexListFragment.Companion companion = new MibedexListFragment.Companion((DefaultConstructorMarker)null);

	/**
	 * Static accessor used by the anonymous listeners below. It throws Kotlin's
	 * uninitialized-property exception when onCreate has not yet set the type.
	 */
	public static final MibedexFragment.MibedexType mibedexTypeOf(MibedexListFragment fragment) {
		MibedexFragment.MibedexType type = fragment.mibedexType;
		if(type == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mibedexType");
		}

		return type;
	}

	/**
	 * Same guard as mibedexTypeOf, applied to the view model assigned in onCreate.
	 */
	public static final MibedexListViewModel viewModelOf(MibedexListFragment fragment) {
		MibedexListViewModel listViewModel = fragment.viewModel;
		if(listViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		}

		return listViewModel;
	}

	/**
	 * Returns the cached view when there is one; otherwise it searches the current root view and
	 * caches the result. It returns null while the fragment has no view. A failed lookup stores
	 * null, which the next call treats as a miss and searches again.
	 */
	@Override
	public View findCachedViewById(int id) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(Integer.valueOf(id));
		if(view == null) {
			View root = this.getView();
			if(root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.viewCache.put(Integer.valueOf(id), view);
		}

		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_mibedex_list, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The argument is an enum ordinal: with no arguments, index 0 picks the first constant,
		// and a value outside the enum's range throws ArrayIndexOutOfBoundsException.
		MibedexFragment.MibedexType[] types = MibedexFragment.MibedexType.values();
		Bundle arguments = this.getArguments();
		int typeIndex;
		if(arguments != null) {
			typeIndex = arguments.getInt("mibedex_type");
		} else {
			typeIndex = 0;
		}

		this.mibedexType = types[typeIndex];
		// Scoped to the activity, so it is shared with the other fragments of that activity; scan
		// results reach this list through it.
		ViewModel mainModel = ViewModelProviders.of(this.requireActivity()).get(MainViewModel.class);
		Intrinsics.checkExpressionValueIsNotNull(mainModel, "ViewModelProviders.of(re…ityViewModel::class.java)");
		this.mainViewModel = (MainViewModel)mainModel;
		MibedexFragment.MibedexType type = this.mibedexType;
		if(type == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mibedexType");
		}

		// The singletons below are fetched with the application context, so they do not hold on to
		// the activity.
		UserViewModel.Companion userCompanion = UserViewModel.companion;
		Context context = this.requireContext();
		Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
		Context applicationContext = context.getApplicationContext();
		Intrinsics.checkExpressionValueIsNotNull(applicationContext, "requireContext().applicationContext");
		UserViewModel userViewModel = userCompanion.getInstance(applicationContext);
		MibedexRepository.SingletonFactory repositoryFactory = MibedexRepository.companion;
		context = this.requireContext();
		Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
		applicationContext = context.getApplicationContext();
		Intrinsics.checkExpressionValueIsNotNull(applicationContext, "requireContext().applicationContext");
		MibedexRepository repository = repositoryFactory.getInstance(applicationContext);
		// A factory is needed because the list view model takes constructor arguments. Scoping it
		// to this fragment gives each list its own instance for its type.
		ViewModelProvider provider = ViewModelProviders.of(this, new MibedexTypeFactory(type, userViewModel, repository));
		String message = "ViewModelProviders.of(th…istViewModel::class.java)";
		MibedexListViewModel listViewModel = provider.get(MibedexListViewModel.class);
		Intrinsics.checkExpressionValueIsNotNull(listViewModel, message);
		this.viewModel = listViewModel;
		listViewModel = this.viewModel;
		if(listViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		}

		// Let the base fragment observe the shared view model state
		this.bindViewModel(listViewModel);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after onCreateView, so the cached lookups below find real views.
		super.onActivityCreated(savedInstanceState);
		((EditText)this.findCachedViewById(ViewIds.editOrderNo)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				// 3 is the IME search action
				if(actionId == 3) {
					MibedexListViewModel listViewModel = viewModelOf(MibedexListFragment.this);
					EditText editOrderNo = (EditText) MibedexListFragment.this.findCachedViewById(ViewIds.editOrderNo);
					Intrinsics.checkExpressionValueIsNotNull(editOrderNo, "editOrderNo");
					listViewModel.search(editOrderNo.getText().toString());
					MibedexListFragment.this.hideKeyboard();
					// Returning true consumes the search action; every other action returns false
					// so the default handling still runs.
					return true;
				}

				return false;
			}
		});
		((ImageView)this.findCachedViewById(ViewIds.imgScan)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				NavController navController = NavHostFragment.findNavController(MibedexListFragment.this);
				ScanCodeNavDirections.Companion directions = ScanCodeNavDirections.companion;
				MibedexFragment.MibedexType type = MibedexListFragment.this.mibedexType;
				if(type == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mibedexType");
				}

				int scanCodeType;
				// Maps this list's type to the scan type sent as an int argument. The scan-result
				// observer below accepts only the same type back: REGISTERED sends and accepts
				// REGISTERED_MIBEDEX_FILTER.
				switch(type) {
					case REGISTERED:
						scanCodeType = ScanCodeType.REGISTERED_MIBEDEX_FILTER.ordinal();
						break;
					case RECEIVED:
						scanCodeType = ScanCodeType.RECEIVED_MIBEDEX_FILTER.ordinal();
						break;
					default:
						throw new NoWhenBranchMatchedException();
				}

				navController.navigate(directions.actionScanCode(scanCodeType));
			}
		});
		MainViewModel mainModel = this.mainViewModel;
		if(mainModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
		}

		// Observing with the view lifecycle owner removes the observer when the view is destroyed,
		// so a recreated view does not add a second one.
		mainModel.getScanCodeResult().observe(this.getViewLifecycleOwner(), new Observer<ScanCodeResult>() {
			@Override
			public void onChanged(ScanCodeResult result) {
				// A result is applied only when its scan type matches this list. A RECEIVED list
				// ignores a REGISTERED_MIBEDEX_FILTER result, so two lists sharing MainViewModel
				// each take only their own scans. A null result is skipped.
				switch(MibedexListFragment.mibedexTypeOf(MibedexListFragment.this)) {
					case REGISTERED:
						if((result != null? result.getScanCodeType(): null) == ScanCodeType.REGISTERED_MIBEDEX_FILTER) {
							((EditText) MibedexListFragment.this.findCachedViewById(ViewIds.editOrderNo)).setText(result.getResult());
							viewModelOf(MibedexListFragment.this).search(result.getResult());
						}
						break;
					case RECEIVED:
						if((result != null? result.getScanCodeType(): null) == ScanCodeType.RECEIVED_MIBEDEX_FILTER) {
							((EditText) MibedexListFragment.this.findCachedViewById(ViewIds.editOrderNo)).setText(result.getResult());
							viewModelOf(MibedexListFragment.this).search(result.getResult());
						}
						break;
					default:
						break;
				}
			}
		});
		((SwipeRefreshLayout)this.findCachedViewById(ViewIds.swipeRefreshLayout)).setColorSchemeResources(new int[]{R.color.color_primary});
		((SwipeRefreshLayout)this.findCachedViewById(ViewIds.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public final void onRefresh() {
				// Refresh repeats the search with whatever text is currently in the order-number
				// field, including empty text.
				MibedexListViewModel listViewModel = viewModelOf(MibedexListFragment.this);
				EditText editOrderNo = (EditText) MibedexListFragment.this.findCachedViewById(ViewIds.editOrderNo);
				Intrinsics.checkExpressionValueIsNotNull(editOrderNo, "editOrderNo");
				listViewModel.search(editOrderNo.getText().toString());
			}
		});
		MibedexListViewModel listViewModel = this.viewModel;
		if(listViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		}

		listViewModel.getRefreshState().observe(this.getViewLifecycleOwner(), new Observer<ResourceStatus>() {
			@Override
			public void onChanged(ResourceStatus status) {
				SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) MibedexListFragment.this.findCachedViewById(ViewIds.swipeRefreshLayout);
				Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefreshLayout");
				// The spinner shows only while the status is loading; a null status hides it.
				swipeRefreshLayout.setRefreshing(status != null? status.isLoading(): false);
			}
		});
		((RecyclerView)this.findCachedViewById(ViewIds.mibedexRecyclerView)).addItemDecoration(new GridSpacingItemDecoration(1, false, 2));
		RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.mibedexRecyclerView);
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mibedexRecyclerView");
		// Reattaches the shared adapter to each new RecyclerView.
		recyclerView.setAdapter(this.adapter);
		listViewModel = this.viewModel;
		if(listViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		}

		listViewModel.getPagedList().observe(this.getViewLifecycleOwner(), new Observer<PagedList>() {
			@Override
			public void onChanged(PagedList pagedList) {
				// Hands each new paged list to the adapter, which replaces what is displayed.
				MibedexListFragment.this.adapter.submitList(pagedList);
			}
		});
		listViewModel = this.viewModel;
		if(listViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		}

		listViewModel.getShowEmpty().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean showEmpty) {
				// A null flag leaves the empty layout's visibility as it was.
				if(showEmpty == null) {
					return;
				}

				View emptyLayout = MibedexListFragment.this.findCachedViewById(ViewIds.emptyLayout);
				Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "emptyLayout");
				// 0 and 8 are View.VISIBLE and View.GONE, so a hidden empty layout takes no space.
				emptyLayout.setVisibility(showEmpty ? 0 : 8);
			}
		});
	}

	@Override
	public void clearCachedViews() {
		// Empties the map but keeps it, so the next lookup reuses the same instance.
		if(this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops cached views after the view is gone, so the next onCreateView's hierarchy is
		// looked up afresh.
		this.clearCachedViews();
	}

	public static final class Companion {
		/**
		 * The int is stored under "mibedex_type" and read back in onCreate as a MibedexType
		 * ordinal.
		 */
		public final MibedexListFragment newInstance(int mibedexType) {
			MibedexListFragment fragment = new MibedexListFragment();
			Bundle args = new Bundle();
			args.putInt("mibedex_type", mibedexType);
			fragment.setArguments(args);
			return fragment;
		}

		public Companion(DefaultConstructorMarker marker) {
		}
	}
}

/*
 * Shows a list of Trace entries under a header row of station name tags. getItemViewType sends row
 * 0 to HEAD and every other row to BODY, and onCreateViewHolder builds the matching holder class.
 * onBindViewHolder then dispatches on that class, so body row n shows traces[n-1]. Both holder
 * classes cache the child views they look up, keyed by id.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.util.ToStringHelper;
import com.jalvera.dlms.vo.Trace;
import com.jalvera.dlms_hg.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TraceAdapter extends RecyclerView.Adapter {

	/**
	 * Read on every bind; null or empty shows no rows at all, not even the header.
	 */
	public List<Trace> traces;

	@Override
	public int getItemCount() {
		// Row 0 is the station header, trace rows follow
		return (traces == null || traces.isEmpty()) ? 0 : traces.size() + 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
		if (containerViewHolder == null) {
			Intrinsics.checkNotNullParameter(null, "holder");
			throw null;
		} else if (containerViewHolder instanceof HeaderViewHolder) {
			TagFlowLayout lytStations = (TagFlowLayout) containerViewHolder.findCachedView(ViewIds.lytStations);
			Intrinsics.checkNotNullExpressionValue(lytStations, "holder.lytStations");
			List traces = this.traces;
			// places is null only when traces is null, and is then passed to
			// TraceStationTagAdapter as null.
			ArrayList places = traces != null ? new ArrayList() : null;
			if (traces != null) {
				List iterable;
				// Lists of 0 or 1 entries are used as they are; longer ones are copied and
				// reversed, which leaves traces itself in its original order.
				if (traces.size() <= 1) {
					int size = traces.size();
					iterable = size != 0 ? size != 1 ? CollectionsKt.toMutableList((Collection) traces) : CollectionsKt.listOf(traces.get(0)) : CollectionsKt.emptyList();
				} else {
					iterable = CollectionsKt.toMutableList((Iterable) traces);
					if (iterable != null) {
						Collections.reverse(iterable);
					} else {
						Intrinsics.checkNotNullParameter(null, "$this$reverse");
						throw null;
					}
				}

				// For each trace the start name comes first, then the destination name, skipping
				// null, blank and repeated names, so each station appears once at its first
				// position. Example: traces [A to B, B to C] reverse to [B to C, A to B], giving
				// tags B, C, A.
				Iterator it = iterable.iterator();
				while (it.hasNext()) {
					Trace trace = (Trace) it.next();
					String startName = trace.getStartName();
					if (!(startName == null || StringsKt.isBlank((CharSequence) startName) || places.contains(startName))) {
						places.add(startName);
					}
					String toName = trace.getToName();
					if (!(toName == null || StringsKt.isBlank((CharSequence) toName) || places.contains(toName))) {
						places.add(toName);
					}
				}
			}
			lytStations.setAdapter(new TraceStationTagAdapter(places));
		} else if (containerViewHolder instanceof BodyViewHolder) {
			List<Trace> traces = this.traces;
			// Body rows are offset by the header, so row 1 shows traces[0].
			Trace trace = traces != null ? traces.get(position - 1) : null;
			if (trace != null) {
				TextView txtTime = (TextView) containerViewHolder.findCachedView(ViewIds.txtTime);
				Intrinsics.checkNotNullExpressionValue(txtTime, "holder.txtTime");
				txtTime.setText(trace.getTime());
				TextView txtDate = (TextView) containerViewHolder.findCachedView(ViewIds.txtDate);
				Intrinsics.checkNotNullExpressionValue(txtDate, "holder.txtDate");
				txtDate.setText(trace.getDate());
				ImageView imgStage = (ImageView) containerViewHolder.findCachedView(ViewIds.imgStage);
				Intrinsics.checkNotNullExpressionValue(imgStage, "holder.imgStage");
				// Row 1, the first trace, gets the selected stage marker and no divider above it.
				imgStage.setSelected(position == 1);
				View dividerTop = containerViewHolder.findCachedView(ViewIds.dividerTop);
				Intrinsics.checkNotNullExpressionValue(dividerTop, "holder.dividerTop");
				dividerTop.setVisibility(position != 1 ? 0 : 8);
				View dividerBottom = containerViewHolder.findCachedView(ViewIds.dividerBottom);
				Intrinsics.checkNotNullExpressionValue(dividerBottom, "holder.dividerBottom");
				List traces2 = this.traces;
				// The divider below is hidden only on the last row, where position equals
				// traces.size(); with 3 traces, row 3 hides it.
				dividerBottom.setVisibility(traces2 == null || position != traces2.size() ? 0 : 8);
				TextView txtTitle = (TextView) containerViewHolder.findCachedView( ViewIds.txtTitle);
				Intrinsics.checkNotNullExpressionValue(txtTitle, "holder.txtTitle");
				txtTitle.setText(trace.getTitle());
				TextView txtContent = (TextView) containerViewHolder.findCachedView( ViewIds.txtContent);
				Intrinsics.checkNotNullExpressionValue(txtContent, "holder.txtContent");
				txtContent.setText(trace.getContent());
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		// The ordinal is the view type number that onCreateViewHolder maps back, and both sides
		// use ordinal(), so reordering TraceViewType keeps them in step.
		return (position == 0 ? TraceViewType.HEAD : TraceViewType.BODY).ordinal();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		if (parent == null) {
			Intrinsics.checkNotNullParameter(null, "parent");
			throw null;
		} else if (type == TraceViewType.HEAD.ordinal()) {
			return new HeaderViewHolder(ToStringHelper.a(parent, (int) R.layout.item_trace_header, parent, false, "LayoutInflater.from(pare\u2026ce_header, parent, false)"));
		} else if (type == TraceViewType.BODY.ordinal()) {
			return new BodyViewHolder(ToStringHelper.a(parent, (int) R.layout.item_trace, parent, false, "LayoutInflater.from(pare\u2026tem_trace, parent, false)"));
		} else {
			throw new IllegalArgumentException(ToStringHelper.a("unknown view type ", type));
		}
	}

	/**
	 * Header holder; overrides getContainerView and findCachedView with its own container field
	 * and view cache.
	 */
	public static final class HeaderViewHolder extends ContainerViewHolder {

		/**
		 * Created on first lookup; maps a view id to the child view found for it.
		 */
		public HashMap viewCache;

		public final View containerView;

		@Override
		public View getContainerView() {
			return containerView;
		}

		public HeaderViewHolder(View view) {
			super(view);
			if (view == null) {
				Intrinsics.checkNotNullParameter(null, "containerView");
				throw null;
			}

			this.containerView = view;
		}

		@Override
		public View findCachedView(int id) {
			if (viewCache == null) {
				viewCache = new HashMap();
			}

			// A child that findViewById cannot find is stored as null, which reads as a miss, so
			// it is looked up again on every call.
			View view = (View) viewCache.get(Integer.valueOf(id));
			if (view == null) {
				View view2 = getContainerView();
				if (view2 == null) {
					return null;
				}

				view = view2.findViewById(id);
				viewCache.put(Integer.valueOf(id), view);
			}

			return view;
		}
	}

	/**
	 * Same caching scheme as HeaderViewHolder, used for trace rows; having two holder classes lets
	 * onBindViewHolder tell rows apart with instanceof.
	 */
	public static final class BodyViewHolder extends ContainerViewHolder {

		public HashMap viewCache;

		public final View containerView;

		@Override
		public View getContainerView() {
			return containerView;
		}

		public BodyViewHolder(View view) {
			super(view);
			if (view == null) {
				Intrinsics.checkNotNullParameter(null, "containerView");
				throw null;
			}

			this.containerView = view;
		}

		@Override
		public View findCachedView(int id) {
			if (viewCache == null) {
				viewCache = new HashMap();
			}

			View view2 = (View) viewCache.get(Integer.valueOf(id));
			if (view2 == null) {
				View container = getContainerView();
				if (container == null) {
					return null;
				}

				view2 = container.findViewById(id);
				viewCache.put(Integer.valueOf(id), view2);
			}

			return view2;
		}
	}
}

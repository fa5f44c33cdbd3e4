/*
 * RecyclerView holder that keeps its root view and remembers findViewById results in a map, keyed
 * by view id, that is created on first use. This way each bind avoids walking the view tree again.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

/**
 * 持有容器视图，并缓存按 id 查找到的子视图
 */
public class ContainerViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

    public final View containerView;

    public HashMap viewCache;

    @Override
    public View getContainerView() {
        return containerView;
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The int id is boxed to an Integer for the map key. A lookup that finds no view stores
        // null, so the next get returns null again and the tree is searched again on every call.
        View findViewById = (View) viewCache.get(id);
        if (findViewById == null) {
            View containerView = getContainerView();
            if (containerView != null) {
                findViewById = containerView.findViewById(id);
                viewCache.put(id, findViewById);
            } else {
                return null;
            }
        }
        return findViewById;
    }

    public ContainerViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }
}

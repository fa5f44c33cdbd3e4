/*
 * Builds each Glide RequestManager as an app.core.GlideRequestManager, passing the Glide instance,
 * lifecycle, tree node and context through unchanged.
 */
package a.d.a;

import android.content.Context;

public final class a_2 implements com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory {
  @Override
  public com.bumptech.glide.RequestManager build(com.bumptech.glide.Glide context, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode requestTracker, Context factoryContext) {
    return new app.core.GlideRequestManager(context, lifecycle, requestTracker, factoryContext);
  }
}

/*
 * Makes Glide hand out GlideRequestBuilder objects and store GlideRequestOptions. as(Class)
 * creates the builders, the other builder methods cast what the inherited versions return, and
 * setRequestOptions converts foreign options before storing them.
 */
package app.core;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Request manager that hands out {@link GlideRequestBuilder}s and keeps its
 * options as {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(Glide glide,
      Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /** {@inheritDoc} */
  @Override
  public RequestBuilder as(Class resourceClass) {
    // The casts in asDrawable and asBitmap succeed only while the inherited methods create their
    // builders through this method.
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  /** {@inheritDoc} */
  @Override
  public RequestBuilder asDrawable() {
    return (GlideRequestBuilder) super.asDrawable();
  }

  /** {@inheritDoc} */
  @Override
  public void setRequestOptions(
      RequestOptions toSet) {
    if (toSet instanceof GlideRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      // Other options are copied into a fresh GlideRequestOptions through apply, so this method
      // always stores that class.
      super.setRequestOptions(new GlideRequestOptions().apply(toSet));
    }
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  public GlideRequestBuilder<Drawable> load(String string) {
    // Goes through asDrawable, so the builder is created by as(Class) before the string model is
    // set.
    return (GlideRequestBuilder<Drawable>) asDrawable().load(string);
  }
}

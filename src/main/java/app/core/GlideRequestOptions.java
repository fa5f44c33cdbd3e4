/*
 * Subclasses Glide's RequestOptions so that chained option calls return GlideRequestOptions. Every
 * override except lock calls the inherited method and casts its result. That cast works only while
 * the result is this same object or a copy of this class, and because the class is final, no
 * further subclass can change that runtime type. GlideRequestManager.setRequestOptions builds one
 * of these through apply to wrap options of any other class.
 */
package app.core;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose inherited option methods keep returning this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions skipMemoryCache(boolean flag) {
    return (GlideRequestOptions) super.skipMemoryCache(flag);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions lock() {
    // sets the inherited flag directly instead of calling the super method
    super.lock();
    // Returns this itself rather than casting the inherited result, so the object locked and the
    // object returned are the same.
    return this;
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions clone() {
    // Unlike the chaining overrides, clone yields a separate object, and the cast keeps it usable
    // as GlideRequestOptions.
    return (GlideRequestOptions) super.clone();
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions placeholder(int value) {
    return (GlideRequestOptions) super.placeholder(value);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions signature(com.bumptech.glide.load.Key value) {
    return (GlideRequestOptions) super.signature(value);
  }

  /** {@inheritDoc} */
  @Override
  public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
    // Generic in Y, so the value's type must match the option's type at compile time. The raw set
    // in GlideRequestBuilder does not carry that check.
    return (GlideRequestOptions) super.set(option, value);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions decode(Class<?> clazz) {
    return (GlideRequestOptions) super.decode(clazz);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions apply(BaseRequestOptions<?> o) {
    // Copies the settings of o onto this object. setRequestOptions uses this on a fresh instance
    // to convert options of another class.
    return (GlideRequestOptions) super.apply(o);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions autoClone() {
    // The cast holds only while the inherited method returns this same object.
    return (GlideRequestOptions) super.autoClone();
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions transform(Transformation<android.graphics.Bitmap> transformation) {
    // Accepts only Bitmap transformations here, while GlideRequestBuilder.transform takes a raw
    // Transformation.
    return (GlideRequestOptions) super.transform(transformation);
  }
}

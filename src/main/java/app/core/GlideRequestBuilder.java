/*
 * Extends Glide's raw RequestBuilder so that chained option calls come back as a
 * GlideRequestBuilder. Each overriding method delegates to the inherited one and casts the result
 * to this class, adding no state of its own. Some overrides declare the narrow type, such as
 * placeholder, override, apply, circleCrop, clone and load(String). Others still declare
 * BaseRequestOptions or RequestBuilder, so callers of those must cast for themselves to keep
 * chaining.
 */
package app.core;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import android.content.Context;

/**
 * Request builder whose inherited option methods keep returning this type.
 *
 * @param <TranscodeType> The type of resource that will be delivered.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder
    implements Cloneable {
  /**
   * Passes every argument through unchanged. GlideRequestManager.as builds instances here with the
   * manager itself as requestManager.
   */
  public GlideRequestBuilder(Glide glide, RequestManager requestManager,
      Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions skipMemoryCache(boolean flag) {
    // The cast throws ClassCastException if the inherited method returns an object of any other
    // class. The declared type is still BaseRequestOptions, so the narrow type is lost at the call
    // site.
    return (GlideRequestBuilder) super.skipMemoryCache(flag);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions centerCrop() {
    return (GlideRequestBuilder) super.centerCrop();
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions fitCenter() {
    return (GlideRequestBuilder) super.fitCenter();
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions centerInside() {
    return (GlideRequestBuilder) super.centerInside();
  }

  public GlideRequestBuilder<TranscodeType> circleCrop() {
    return (GlideRequestBuilder<TranscodeType>)
        super.circleCrop();
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions sizeMultiplier(
      float sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // The clone is cast to this class, so a copied builder keeps the narrow type for further
    // chaining.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions priority(
      Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int value) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(value);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideRequestBuilder) super.onlyRetrieveFromCache(flag);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestBuilder<TranscodeType> override(int width,
      int height) {
    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions signature(com.bumptech.glide.load.Key value) {
    return (GlideRequestBuilder) super.signature(value);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions set(Option option, Object value) {
    return (GlideRequestBuilder) super.set(option, value);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions decode(Class clazz) {
    return (GlideRequestBuilder) super.decode(clazz);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequestBuilder) super.downsample(strategy);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions o) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(o);
  }

  /** {@inheritDoc} */
  @Override
  public RequestBuilder listener(RequestListener requestListener) {
    // listener and load(Object) are declared as RequestBuilder. The object is still this class
    // after the cast, but callers see only the wider type.
    return (GlideRequestBuilder) super.listener(requestListener);
  }

  /** {@inheritDoc} */
  @Override
  public RequestBuilder load(Object model) {
    return (GlideRequestBuilder) super.load(model);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestBuilder<TranscodeType> load(String string) {
    // GlideRequestManager.load(String) reaches this override through asDrawable() and casts its
    // result to GlideRequestBuilder<Drawable>.
    return (GlideRequestBuilder<TranscodeType>) super.load(string);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions transform(Transformation transformation) {
    // The cast names the generic type, but the declared return is BaseRequestOptions, so callers
    // still need a cast to chain further.
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
  }
}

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
  public BaseRequestOptions b(boolean flag) {
    return (GlideRequestOptions) super.b(flag);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions c() {
    // sets the inherited flag directly instead of calling the super method
    t = true;
    return this;
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions d() {
    return (GlideRequestOptions) super.d();
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions e() {
    return (GlideRequestOptions) super.e();
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions f() {
    return (GlideRequestOptions) super.f();
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions a(int value) {
    return (GlideRequestOptions) super.a(value);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions a(boolean flag) {
    return (GlideRequestOptions) super.a(flag);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions a(a.d.a.p.f_2 value) {
    return (GlideRequestOptions) super.a(value);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions set(Option option, Object value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions decode(Class clazz) {
    return (GlideRequestOptions) super.decode(clazz);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  /** {@inheritDoc} */
  @Override
  public GlideRequestOptions apply(BaseRequestOptions<?> o) {
    return (GlideRequestOptions) super.apply(o);
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions a() {
    return (GlideRequestOptions) super.a();
  }

  /** {@inheritDoc} */
  @Override
  public BaseRequestOptions transform(Transformation transformation) {
    return (GlideRequestOptions) transform(transformation, true);
  }
}

/*
 * Returns a Listing's resource state for switchMap, or null when no listing has been made yet.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class ResourceStateMapper<I, O> implements Function {
  public static final ResourceStateMapper INSTANCE = new ResourceStateMapper();

  @Override
  public Object apply(Object input) {
    Listing listing = (Listing) input;
    return listing != null ? listing.getResourceState() : null;
  }
}

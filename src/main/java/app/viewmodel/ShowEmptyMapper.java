/*
 * Takes a Listing's show-empty flag stream for switchMap, and gives null when no listing exists
 * yet.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class ShowEmptyMapper<I, O> implements Function {
  public static final ShowEmptyMapper INSTANCE = new ShowEmptyMapper();

  @Override
  public Object apply(Object input) {
    Listing listing = (Listing) input;
    return listing != null ? listing.getShowEmpty() : null;
  }
}

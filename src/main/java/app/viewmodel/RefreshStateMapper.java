/*
 * Picks one state stream from a Listing for switchMap: kind 0 (RESOURCE_STATE) returns the
 * resource state and kind 1 (REFRESH_STATE) returns the refresh state. A null listing gives null,
 * and any other kind throws a NullPointerException through throw null.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.data.Listing;

public final class RefreshStateMapper<I, O> implements Function {

  public static final RefreshStateMapper RESOURCE_STATE = new RefreshStateMapper(0);

  public static final RefreshStateMapper REFRESH_STATE = new RefreshStateMapper(1);

  public final int kind;

  @Override
  public final Object apply(Object input) {
    LiveData liveData = null;
    switch (this.kind) {
      case 0: {
        Listing listing = (Listing) input;
        if (listing != null) {
          liveData = listing.getResourceState();
        }

        return liveData;
      }
      case 1: {
        Listing listing = (Listing) input;
        if (listing != null) {
          liveData = listing.getRefreshState();
        }

        return liveData;
      }
      default: {
        throw null;
      }
    }
  }

  public RefreshStateMapper(int kind) {
    this.kind = kind;
  }
}

/*
 * Takes the paged list out of a contacts Listing for switchMap, and gives null while no listing
 * exists yet.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class ContactsPagedListMapper<I, O> implements Function {
  public static final ContactsPagedListMapper INSTANCE = new ContactsPagedListMapper();

  @Override
  public Object apply(Object input) {
    Listing listing = (Listing) input;
    return listing != null ? listing.getPagedList() : null;
  }
}

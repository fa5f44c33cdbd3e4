/*
 * Runs a paged, searchable contacts screen for one contact type at the selected station. Each new
 * query value is turned into a repository Listing. The paged list, refresh state and resource
 * state are switched to follow the newest listing. Retry and delete find the station the same way,
 * and delete results go through observeResource.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.data.Listing;
import app.data.Resource;
import app.data.ResourceStatus;
import app.data.request.ContactsRepository;
import app.data.request.UserViewModel;
import com.jalvera.dlms.ui.contacts.ContactsFragment;
import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms.vo.Station;

import java.util.Objects;

public final class ContactsViewModel extends PlainViewModel {
  public final ContactsFragment.ContactType contactsType;
  public final ContactsRepository contactsRepository;
  public final MutableLiveData<String> query;
  public final MediatorLiveData<Station> station;
  public final LiveData<Listing<Contacts>> contactsResults;
  public final LiveData<PagedList<Contacts>> pagedList;
  public final LiveData<ResourceStatus> refreshState;
  public final LiveData<Boolean> loading3;
  public final LiveData<Boolean> showEmpty;

  public ContactsViewModel(
      ContactsFragment.ContactType contactsType,
      ContactsRepository contactsRepository,
      UserViewModel userRepository) {
    super();
    this.contactsType = contactsType;
    this.contactsRepository = contactsRepository;

    query = new MutableLiveData<>();
    station = userRepository.selectedStation;

    // The station is read only when the query changes, so a later station switch alone does not
    // reload. A missing station or UUID sends an empty UUID.
    contactsResults = Transformations.map(query, new Function<String, Listing<Contacts>>() {
      @Override
      public Listing<Contacts> apply(String it) {
        Station value = station.getValue();
        String uuid;
        if (value == null || (uuid = value.getUUID()) == null) {
          uuid = "";
        }
        return ContactsViewModel.this.contactsRepository.getContacts(
            uuid, ContactsViewModel.this.contactsType, it);
      }
    });

    // switchMap drops the previous listing's sources, so only the newest query's pages and states
    // reach observers.
    pagedList = Transformations.switchMap(contactsResults, ContactsPagedListMapper.INSTANCE);
    refreshState =
        Transformations.switchMap(contactsResults, RefreshStateMapper.REFRESH_STATE);
    loading3 = this.contactsRepository.shipperResult;
    showEmpty = this.contactsRepository.recipientResult;

    observeStatus(Transformations.switchMap(contactsResults, RefreshStateMapper.RESOURCE_STATE));

    // Seeds the query with null so that the first observer triggers a load without a call to
    // setQuery. The repository then receives a null search text.
    query.setValue(null);
  }

  /**
   * Equal queries are skipped unless forced. With "abc" current, setQuery("abc", false) does
   * nothing, while setQuery("abc", true) sends "abc" again and builds a new listing.
   */
  public final void setQuery(String name, boolean force) {
    boolean lastFlag = !Objects.equals(query.getValue(), name);
    if (force || lastFlag) {
      query.setValue(name);
    }
  }

  public final LiveData<PagedList<Contacts>> getPagedList() {
    return pagedList;
  }

  public final LiveData<Boolean> getShowEmpty() {
    return showEmpty;
  }

  public final LiveData<ResourceStatus> getRefreshState() {
    return refreshState;
  }

  public final LiveData<Boolean> getLoading3() {
    return loading3;
  }

  /**
   * Does nothing if the listing has no refresh callback, or if no listing exists yet. For a map
   * result, a listing exists only once it has an active observer.
   */
  public final void retryRefresh() {
    Listing<Contacts> value = contactsResults.getValue();
    if (value != null && value.getRefresh() != null) {
      value.getRefresh().invoke();
    }
  }

  public final void deleteContact(long contactId, ContactsFragment.ContactType contactsType) {
    Station value = station.getValue();
    String uuid;
    if (value == null || (uuid = value.getUUID()) == null) {
      uuid = "";
    }
    LiveData<Resource<Void>> result =
        contactsRepository.deleteContact(uuid, contactId, contactsType);
    observeResource(result);
  }
}

/*
 * Process-wide holder for contact and customer data. It builds paged listings of shippers,
 * consignees or customers from the DLMS API. It also turns a delete call into resource live data,
 * and that delete's success flag feeds one of the per-type result streams. The ContactType value
 * chooses the query word, the numeric code and the result stream. Companion.getInstance keeps one
 * instance, built with the API obtained from the context.
 */
package app.data.request;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.data.DlmsApi;
import app.data.Listing;
import app.data.Resource;
import app.data.ResourceLiveData;
import app.data.SingleSourceLiveData;
import app.data.request.paging.ContactsDataSourceFactory;
import app.data.request.paging.CustomerDataSourceFactory;

import com.jalvera.dlms.ui.contacts.ContactsFragment;
import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms.vo.Customer;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContactsRepository {
    /**
     * Written only inside the companion's synchronized block; volatile so that the unlocked first
     * read sees a fully built instance.
     */
    @Nullable
    public static volatile ContactsRepository instance = null;

    @NotNull
    public final DlmsApi database;

    /**
     * Receives, through bindResult, the success flag of deletes made with the SHIPPER type.
     */
    @NotNull
    public final SingleSourceLiveData<Boolean> shipperResult;
    {
        shipperResult = new SingleSourceLiveData<>();
    }

    /**
     * Receives, through bindResult, the success flag of deletes made with the RECIPIENT type.
     */
    @NotNull
    public final SingleSourceLiveData<Boolean> recipientResult;
    {
        recipientResult = new SingleSourceLiveData<>();
    }

    @NotNull
    public final SingleSourceLiveData<Boolean> customerResult;
    {
        customerResult = new SingleSourceLiveData<>();
    }

    @NotNull
    public final Listing<Contacts> getContacts(@NotNull String stationUUD, @NotNull ContactsFragment.ContactType contactsType, String keyword) {
        String contacts;
        switch (contactsType) {
            case SHIPPER:
                contacts = "shipper";
                break;
            case RECIPIENT:
                contacts = "consignee";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String contacts2 = contacts;
        DlmsApi api = database;

        return Listing.Companion.create(new ContactsDataSourceFactory(api, stationUUD, contacts2, keyword));
    }

    /**
     * SHIPPER maps to 10 and RECIPIENT to 20; any other type throws NoWhenBranchMatchedException.
     */
    public final int getContactsCode(@NotNull ContactsFragment.ContactType contactsType) {
        int code;
        switch (contactsType) {
            case SHIPPER:
                code = 10;
                return code;
            case RECIPIENT:
                code = 20;
                return code;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final <T> void bindResult(@NotNull LiveData<Resource<T>> liveData, @NotNull ContactsFragment.ContactType contactsType) {
        // ResourceStatusMapper yields true for an ok status and false otherwise; it yields null
        // when the resource or its status is missing.
        LiveData<Boolean> result = Transformations.map(liveData, ResourceStatusMapper.INSTANCE);
        switch (contactsType) {
            case SHIPPER:
                shipperResult.setSource(result);
                return;
            case RECIPIENT:
                recipientResult.setSource(result);
                return;
            // Other types leave both result streams untouched, whereas getContacts and
            // getContactsCode throw for them.
            default:
        }
    }

    @NotNull
    public final LiveData<Resource<Void>> deleteContact(@NotNull String stationUUID, long id, @NotNull ContactsFragment.ContactType contactsType) {
        // The same live data is returned to the caller and bound to the type's result stream, so
        // observers of that stream see the delete's success flag.
        LiveData<Resource<Void>> result = new ResourceLiveData<Void>(database.deleteContact(stationUUID, id)).asLiveData();
        bindResult(result, contactsType);
        return result;
    }

    @NotNull
    public final Listing<Customer> getCustomers(@NotNull String stationUUD, String keyword) {
        // Customers have no contact type, so the keyword goes straight to the factory.
        return Listing.Companion.create(new CustomerDataSourceFactory(database, stationUUD, keyword));
    }

    public ContactsRepository(Context context) {
        this.database = DlmsApi.factory.getInstance(context);
    }

    public static final class Companion {
        @NotNull
        public final ContactsRepository getInstance(@NotNull Context context) {
            ContactsRepository singleTon;
            // Double-checked: the first read skips locking once an instance exists, and the second
            // read under the companion's lock stops two threads from both constructing one. The
            // first caller's context builds it, and later contexts are ignored.
            if ((singleTon = instance) == null) {
                synchronized (this) {
                    if ((singleTon = instance) == null) {
                        singleTon = new ContactsRepository(context);
                        instance = singleTon;
                    }
                }
            }
            return singleTon;
        }
    }

    @NotNull
    public static final Companion Companion = new Companion();
}

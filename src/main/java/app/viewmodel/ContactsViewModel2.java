/*
 * Backs a contact edit form for the selected station. setContacts copies a Contacts record into
 * per-field LiveData. submitContacts chooses between creating and updating that record, based on
 * the editing and isNewContact flags. Both save paths read the station UUID and the field values,
 * build a request that also carries a database operation, and pass the request's LiveData to
 * contactsRepository.bindResult with the contact type. saving and shipperSaving are the
 * repository's own result objects, so the constructor resets them first.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data.Resource;
import app.data.request.ContactsPageRequest;
import app.data.request.ContactsRepository;
import app.data.request.ContactsSearchRequest;
import app.data.request.UserViewModel;
import com.jalvera.dlms.ui.contacts.ContactsFragment;
import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms.vo.Contacts;
import com.jalvera.dlms.vo.Station;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsViewModel2 extends BaseViewModel {
    /**
     * Same object as contactsRepository.recipientResult, assigned in the constructor;
     * shipperSaving likewise aliases shipperResult.
     */
    public final LiveData<Boolean> saving;
    public final LiveData<Boolean> shipperSaving;
    public final ContactsRepository contactsRepository;
    public final MediatorLiveData<Station> station;
    public final UserViewModel userRepository;
    public final MutableLiveData<String> name;
    public final MutableLiveData<String> phone;
    public final MutableLiveData<String> addressName;
    public final MutableLiveData<String> addressDetail;
    /**
     * Plain field, not LiveData, so changes from setContacts or setAddress cannot be observed;
     * saves read it directly and send an empty string when it is null.
     */
    public @Nullable String addressCode;
    public @Nullable Contacts contacts;
    public final MutableLiveData<Boolean> editing;
    public final MutableLiveData<Boolean> isNewContact;

    public ContactsViewModel2(@NonNull Application application) {
        super(application);
        contactsRepository = ContactsRepository.Companion.getInstance(application.getApplicationContext());
        userRepository = UserViewModel.Companion.getInstance(application.getApplicationContext());
        station = userRepository.selectedStation;

        shipperSaving = contactsRepository.shipperResult;
        saving = contactsRepository.recipientResult;

        name = new MutableLiveData<>();
        phone = new MutableLiveData<>();
        addressName = new MutableLiveData<>();
        addressDetail = new MutableLiveData<>();
        editing = new MutableLiveData<>();
        isNewContact = new MutableLiveData<>();

        // Reset the repository's save results
        contactsRepository.shipperResult.setValue(false);
        // saving and shipperSaving alias these objects, so a new ViewModel starts both at false
        // with no source attached.
        contactsRepository.shipperResult.setSource(null);
        contactsRepository.recipientResult.setValue(false);
        contactsRepository.recipientResult.setSource(null);
    }

    /**
     * Copies each field of the record into its LiveData, or sets every field to null when contacts
     * is null; the record is kept because the update path in submitContacts reads its id.
     */
    public final void setContacts(@Nullable Contacts contacts) {
        this.contacts = contacts;

        name.setValue(contacts != null ? contacts.getName() : null);
        phone.setValue(contacts != null ? contacts.getPhone() : null);
        addressName.setValue(contacts != null ? contacts.getAddressName() : null);
        addressDetail.setValue(contacts != null ? contacts.getAddressDetail() : null);
        addressCode = contacts != null ? contacts.getAddressCode() : null;
    }

    public final MutableLiveData<String> getName() {
        return name;
    }

    public final MutableLiveData<String> getPhone() {
        return phone;
    }

    public final MutableLiveData<String> getAddressName() {
        return addressName;
    }

    public final MutableLiveData<String> getAddressDetail() {
        return addressDetail;
    }

    public final LiveData<Boolean> getSaving() {
        return saving;
    }

    public final LiveData<Boolean> getShipperSaving() {
        return shipperSaving;
    }

    public final MutableLiveData<Boolean> getIsNewContact() {
        return isNewContact;
    }

    public final String getAddressCode() {
        return addressCode;
    }

    public final MutableLiveData<Boolean> getEditing() {
        return editing;
    }

    /**
     * Flips editing only once it holds a value; before setEditing runs it is null and the call
     * does nothing. Example: after setEditing(false), editing is true and a toggle makes it false.
     */
    public final void toggleEditing() {
        Boolean editing = this.editing.getValue();
        if (editing != null) {
            this.editing.setValue(!editing);
        }
    }

    /**
     * A new contact starts with editing false and an existing one with editing true;
     * submitContacts does nothing while editing is not true.
     */
    public final void setEditing(boolean newContact) {
        isNewContact.setValue(newContact);
        editing.setValue(!newContact);
    }

    /**
     * Creates a contact from the current fields. A missing station or UUID, name, address code or
     * detail becomes an empty string, while a null phone is passed on as null. The database
     * createContact result for contactsType's contact code travels inside the request.
     */
    public final void saveContacts(ContactsFragment.ContactType contactsType, boolean showProgress) {
        Station currentStation = station.getValue();
        String uuid;
        if (currentStation == null || (uuid = currentStation.getUUID()) == null) {
            uuid = "";
        }
        String contactName = name.getValue() != null ? name.getValue() : "";
        String contactPhone = phone.getValue();
        String code = addressCode == null ? "" : addressCode;
        String detail = addressDetail.getValue() != null ? addressDetail.getValue() : "";
        LiveData request = new ContactsPageRequest(contactsRepository, uuid, contactName, contactPhone, code, detail, contactsType,
                contactsRepository.database.createContact(uuid, contactName, contactPhone, code, detail, contactsRepository.getContactsCode(contactsType))).asLiveData();
        contactsRepository.bindResult(request, contactsType);
        // With showProgress the request goes through observeResource; otherwise only each
        // emission's status message is forwarded, via MessageMapper, as a message source.
        if (showProgress) {
            observeResource(request);
        } else {
            addMessageSource(Transformations.map(request, MessageMapper.INSTANCE));
        }
    }

    /**
     * Does nothing unless editing is exactly true. With a loaded record, isNewContact true creates
     * without progress and anything else updates that record by id. With no record it creates,
     * showing progress unless isNewContact is true.
     */
    public final void submitContacts(ContactsFragment.ContactType contactsType) {
        // checkNotNullParameter throws a NullPointerException naming the parameter, so a null type
        // stops here.
        if (contactsType == null) {
            Intrinsics.checkNotNullParameter(null, "contactsType");
        }

        if (Intrinsics.areEqual(editing.getValue(), true)) {
            if (contacts != null) {
                if (Intrinsics.areEqual(isNewContact.getValue(), true)) {
                    saveContacts(contactsType, false);
                } else {
                    if (contacts != null) {
                        Station currentStation = station.getValue();
                        String uuid;
                        if (currentStation == null || (uuid = currentStation.getUUID()) == null) {
                            uuid = "";
                        }
                        // Targets the loaded record's id, takes the other values from the form
                        // with the same empty-string defaults as saveContacts, and always reports
                        // through observeResource.
                        long id = this.contacts.getId();
                        String contactName = name.getValue() != null ? name.getValue() : "";
                        String contactPhone = phone.getValue();
                        String code = addressCode == null ? "" : addressCode;
                        String detail = addressDetail.getValue() != null ? addressDetail.getValue() : "";
                        LiveData<Resource<Contacts>> request = new ContactsSearchRequest(contactsRepository, uuid, id, contactName, contactPhone, code, detail,
                                contactsType, contactsRepository.database.updateContact(uuid, id, contactName, contactPhone, code, detail, contactsRepository.getContactsCode(contactsType))).asLiveData();
                        contactsRepository.bindResult(request, contactsType);

                        observeResource(request);
                    }
                }
            } else {
                saveContacts(contactsType, !Intrinsics.areEqual(isNewContact.getValue(), true));
            }
        }
    }

    /**
     * Takes the code from area and the display text from name; addressDetail stays as it was, and
     * a null argument throws before anything changes.
     */
    public final void setAddress(Area area, String name) {
        if (area == null) {
            Intrinsics.checkNotNullParameter(null, "area");
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
        }

        addressCode = area.getCode();
        addressName.setValue(name);
    }
}

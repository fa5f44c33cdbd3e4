/*
 * Holds three lookup tables indexed by the ordinal of ContactsFragment.ContactType. The static
 * block fills all three the same way: SHIPPER gives 1 and RECIPIENT gives 2.
 */
package app.data.request;

import com.jalvera.dlms.ui.contacts.ContactsFragment;

// Maps each contact type to its case index in switch statements.
public final class ContactsRoleSwitchMap {
    /**
     * The table is sized by values().length, so every constant has a slot. Any constant other than
     * SHIPPER or RECIPIENT keeps the int default of 0.
     */
    public static final int[] $SwitchMap$ContactType = new int[ContactsFragment.ContactType.values().length];
    public static final int[] $SwitchMap$ContactType$;
    public static final int[] $SwitchMap$ContactType$$;

    static {
        $SwitchMap$ContactType[ContactsFragment.ContactType.SHIPPER.ordinal()] = 1;
        $SwitchMap$ContactType[ContactsFragment.ContactType.RECIPIENT.ordinal()] = 2;
        // The other two tables are blank finals, so each must be created in the static block
        // before its slots are written.
        $SwitchMap$ContactType$ = new int[ContactsFragment.ContactType.values().length];
        $SwitchMap$ContactType$[ContactsFragment.ContactType.SHIPPER.ordinal()] = 1;
        $SwitchMap$ContactType$[ContactsFragment.ContactType.RECIPIENT.ordinal()] = 2;
        $SwitchMap$ContactType$$ = new int[ContactsFragment.ContactType.values().length];
        $SwitchMap$ContactType$$[ContactsFragment.ContactType.SHIPPER.ordinal()] = 1;
        $SwitchMap$ContactType$$[ContactsFragment.ContactType.RECIPIENT.ordinal()] = 2;
    }
}

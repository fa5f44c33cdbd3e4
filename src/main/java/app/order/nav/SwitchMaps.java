package app.order.nav;

import com.jalvera.dlms.ui.contacts.ContactsFragment;
import com.jalvera.dlms.vo.ScanCodeType;

// Maps enum ordinals to the case indexes used by switch statements.
public final class SwitchMaps {

	/**
	 * Each array is sized to its enum's value count, so every ordinal is a valid index. Constants
	 * left unassigned stay 0, and a switch that reads this map treats 0 as its default case.
	 */
	public static final int[] $SwitchMap$com$jalvera$dlms$vo$ScanCodeType = new int[ScanCodeType.values().length];
	public static final int[] $SwitchMap$com$jalvera$dlms$ui$contacts$ContactsFragment$ContactType;
	public static final int[] $SwitchMap$com$jalvera$dlms$ui$contacts$ContactsFragment$ContactType$;

	static {
		// CREATE_ORDER_NO maps to case 1 and CREATE_ORDER_ORIGINAL_NO to case 2.
		$SwitchMap$com$jalvera$dlms$vo$ScanCodeType[ScanCodeType.CREATE_ORDER_NO.ordinal()] = 1;
		$SwitchMap$com$jalvera$dlms$vo$ScanCodeType[ScanCodeType.CREATE_ORDER_ORIGINAL_NO.ordinal()] = 2;
		$SwitchMap$com$jalvera$dlms$ui$contacts$ContactsFragment$ContactType = new int[ContactsFragment.ContactType.values().length];
		$SwitchMap$com$jalvera$dlms$ui$contacts$ContactsFragment$ContactType[ContactsFragment.ContactType.SHIPPER.ordinal()] = 1;
		$SwitchMap$com$jalvera$dlms$ui$contacts$ContactsFragment$ContactType[ContactsFragment.ContactType.RECIPIENT.ordinal()] = 2;
		// A second ContactType map with the same entries, SHIPPER to 1 and RECIPIENT to 2. It is
		// kept as its own array rather than shared with the first.
		$SwitchMap$com$jalvera$dlms$ui$contacts$ContactsFragment$ContactType$ = new int[ContactsFragment.ContactType.values().length];
		$SwitchMap$com$jalvera$dlms$ui$contacts$ContactsFragment$ContactType$[ContactsFragment.ContactType.SHIPPER.ordinal()] = 1;
		$SwitchMap$com$jalvera$dlms$ui$contacts$ContactsFragment$ContactType$[ContactsFragment.ContactType.RECIPIENT.ordinal()] = 2;
	}
}

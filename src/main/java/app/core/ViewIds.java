/*
 * Gathers the integer view ids from the generated resource class into one holder of constants,
 * each copied from the resource field with the same name. The class keeps no state beyond these
 * final values, which are set once when the class is first initialized and never change
 * afterwards, so callers need no particular call order.
 */
package app.core;

import com.jalvera.dlms_hg.R;

/**
 * The app's view ids, as the screens find their views (ViewIds.x is R.id.x).
 */
public final class ViewIds {
    /**
     * Entries are kept in alphabetical order, and each field name matches its resource id name
     * exactly, so adding an id means adding one line in its sorted place with the same name on
     * both sides. If an id is deleted or renamed in a layout, its line here fails to compile, so
     * the matching field has to be removed or renamed along with it.
     */
    public static final int amountRecyclerView = R.id.amountRecyclerView;
    public static final int appBarLayout = R.id.appBarLayout;
    public static final int banner = R.id.banner;
    public static final int btnAdd = R.id.btnAdd;
    public static final int btnCheckData = R.id.btnCheckData;
    public static final int btnSave = R.id.btnSave;
    /**
     * The fields ending in 2, here and for editNewPassword and imgNewPasswordClear, are separate
     * ids with their own values rather than aliases of their unnumbered partners. Code that means
     * the second view of such a pair has to name the field ending in 2.
     */
    public static final int checkboxNewPassword = R.id.checkboxNewPassword;
    public static final int checkboxNewPassword2 = R.id.checkboxNewPassword2;
    public static final int checkboxOriginalPassword = R.id.checkboxOriginalPassword;
    public static final int contactsRecyclerView = R.id.contactsRecyclerView;
    public static final int dividerBottom = R.id.dividerBottom;
    public static final int dividerTop = R.id.dividerTop;
    public static final int editAmount = R.id.editAmount;
    public static final int editName = R.id.editName;
    public static final int editNewPassword = R.id.editNewPassword;
    public static final int editNewPassword2 = R.id.editNewPassword2;
    public static final int editOrderNo = R.id.editOrderNo;
    public static final int editOriginalPassword = R.id.editOriginalPassword;
    public static final int editPhone = R.id.editPhone;
    public static final int editReply = R.id.editReply;
    public static final int editSearchText = R.id.editSearchText;
    public static final int emptyLayout = R.id.emptyLayout;
    public static final int imgCheck = R.id.imgCheck;
    public static final int imgMenu = R.id.imgMenu;
    public static final int imgNewPasswordClear = R.id.imgNewPasswordClear;
    public static final int imgNewPasswordClear2 = R.id.imgNewPasswordClear2;
    public static final int imgOriginalPasswordClear = R.id.imgOriginalPasswordClear;
    public static final int imgPicture = R.id.imgPicture;
    public static final int imgPlus = R.id.imgPlus;
    public static final int imgScan = R.id.imgScan;
    public static final int imgStage = R.id.imgStage;
    public static final int imgSubtract = R.id.imgSubtract;
    public static final int lineBottom = R.id.lineBottom;
    public static final int lineTop = R.id.lineTop;
    public static final int lytBtn = R.id.lytBtn;
    public static final int lytContent = R.id.lytContent;
    public static final int lytEmpty = R.id.lytEmpty;
    public static final int lytRecord = R.id.lytRecord;
    public static final int lytSearch = R.id.lytSearch;
    public static final int lytStations = R.id.lytStations;
    public static final int mibedexRecyclerView = R.id.mibedexRecyclerView;
    public static final int orderRecyclerView = R.id.orderRecyclerView;
    public static final int payType = R.id.payType;
    /**
     * recyclerView is a generic id, separate from the prefixed list ids around it such as
     * orderRecyclerView or scanRecyclerView. Each holds its own value, so picking the wrong one
     * finds a different view, or null from a lookup when that id is absent from the current
     * layout.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int resultRecyclerView = R.id.resultRecyclerView;
    public static final int saleWayBillList = R.id.saleWayBillList;
    public static final int scanRecyclerView = R.id.scanRecyclerView;
    /**
     * scanRecyclerView and scannerView differ only slightly in spelling. Both are plain ints, so
     * the compiler accepts either one where the other was meant.
     */
    public static final int scannerView = R.id.scannerView;
    public static final int searchEt = R.id.searchEt;
    public static final int serviceMode = R.id.serviceMode;
    public static final int specialTypeCB = R.id.specialTypeCB;
    public static final int swipeLayout = R.id.swipeLayout;
    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
    public static final int tagFlowLayout = R.id.tagFlowLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int txtAboutUs = R.id.txtAboutUs;
    public static final int txtAddress = R.id.txtAddress;
    public static final int txtAmount = R.id.txtAmount;
    public static final int txtAreaLabel = R.id.txtAreaLabel;
    public static final int txtAreaName = R.id.txtAreaName;
    public static final int txtCancel = R.id.txtCancel;
    public static final int txtCargo = R.id.txtCargo;
    public static final int txtCargoDesc = R.id.txtCargoDesc;
    public static final int txtClear = R.id.txtClear;
    public static final int txtContent = R.id.txtContent;
    public static final int txtDate = R.id.txtDate;
    public static final int txtDelete = R.id.txtDelete;
    public static final int txtLogout = R.id.txtLogout;
    public static final int txtMenu = R.id.txtMenu;
    public static final int txtMyInfo = R.id.txtMyInfo;
    public static final int txtMyWallet = R.id.txtMyWallet;
    public static final int txtName = R.id.txtName;
    public static final int txtOrderNo = R.id.txtOrderNo;
    public static final int txtPkgType = R.id.txtPkgType;
    public static final int txtRecharge = R.id.txtRecharge;
    public static final int txtReply = R.id.txtReply;
    public static final int txtResetPsd = R.id.txtResetPsd;
    public static final int txtTime = R.id.txtTime;
    public static final int txtTitle = R.id.txtTitle;
    public static final int txtUsePhoneVerify = R.id.txtUsePhoneVerify;
    public static final int unSpecialTypeCB = R.id.unSpecialTypeCB;
    public static final int viewDot = R.id.viewDot;
    public static final int viewMasker = R.id.viewMasker;
    public static final int viewPager = R.id.viewPager;
    /**
     * This is the last entry. Every field is public static final int, so callers read the values
     * directly and cannot reassign them.
     */
    public static final int webView = R.id.webView;

    /**
     * Together with the final class modifier, the private constructor keeps the holder from being
     * instantiated or subclassed, so it is only ever used through its static fields.
     */
    private ViewIds() {
    }
}

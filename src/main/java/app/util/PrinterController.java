/*
 * Drives a Bluetooth label printer for a sale waybill. listDevices turns the adapter's bonded
 * devices into Type entries for the caller to pick from. connectAndPrint then works on the shared
 * single background thread: it connects to the chosen device, resolves the consignee's city and
 * district by walking the area table upward, stores them on the waybill, prints a sales receipt, a
 * cargo label or both according to printMode, and disconnects. Progress and outcomes go to the
 * printResult LiveData as loading, error or success Resources. saleWayBill must be set before
 * connectAndPrint runs, or the worker thread throws UninitializedPropertyAccessException.
 */
package app.util;

import app.data.Resource;
import app.common.core.db.AreaDao_Impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.jalvera.dlms.db.DLMSDb;
import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms.vo.SaleWayBill;
import com.jalvera.dlms.vo.Type;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Set;

import zpSDK.zpSDK.zpBluetoothPrinter;

public final class PrinterController {
    public final Context context;
    /**
     * findCity writes this on every lookup step, so after it returns this holds the level 3 area
     * it reached, or null if the chain broke; print() uses it for the route line.
     */
    public Area currentArea;
    /**
     * Observers see loading, then an error or a final success. Because the worker thread uses
     * postValue, values posted close together can merge, so only the latest one arrives.
     */
    public final MutableLiveData<Resource<Boolean>> printResult = new MutableLiveData<>();
    /**
     * -1 means no mode was chosen; 1 prints the sales receipt, 2 the label, and 3 both, receipt
     * first. Once the printer is connected, any other value prints nothing but still reports
     * success.
     */
    public int printMode = -1;
    public SaleWayBill saleWayBill;
    /**
     * getDefaultAdapter returns null on a device without Bluetooth, and listDevices then returns
     * an empty list.
     */
    public BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * One printer object is reused for every job, and connectAndPrint connects and disconnects it
     * each time.
     */
    public zpBluetoothPrinter printer = new zpBluetoothPrinter(null);

    public PrinterController(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Returns an empty list if Bluetooth is absent or switched off; when it is switched off, an
     * error Resource is also set. Because that uses setValue, this method must be called on the
     * main thread.
     */
    public final ArrayList<Type> listDevices() {
        ArrayList<Type> arrayList = new ArrayList<>();
        BluetoothAdapter bluetoothAdapter = this.adapter;
        if (bluetoothAdapter == null) {
            return arrayList;
        }
        Intrinsics.checkExpressionValueIsNotNull(bluetoothAdapter, "adapter");
        if (!bluetoothAdapter.isEnabled()) {
            this.printResult.setValue(Resource.companion.error(Boolean.valueOf(false), -1, "请打开蓝牙模块"));
            return arrayList;
        }
        BluetoothAdapter bluetoothAdapter2 = this.adapter;
        Intrinsics.checkExpressionValueIsNotNull(bluetoothAdapter2, "adapter");
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter2.getBondedDevices();
        if (bondedDevices.size() > 0) {
            Intrinsics.checkExpressionValueIsNotNull(bondedDevices, "bondedDevices");
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(bondedDevices, 10));
            for (BluetoothDevice device : bondedDevices) {
                Intrinsics.checkExpressionValueIsNotNull(device, "it");
                int bondState = device.getBondState();
                String name = device.getName();
                // A bonded device whose getName() returns null makes this check throw instead of
                // being skipped.
                Intrinsics.checkExpressionValueIsNotNull(name, "it.name");
                String address = device.getAddress();
                // Each entry carries the bond state, display name and hardware address, in that
                // order.
                arrayList2.add(arrayList.add(new Type(bondState, name, address)));
            }
        }
        return arrayList;
    }

    // walks up the parent chain to the level 3 area, remembering each visited area
    public final Area findCity(String code) {
        DLMSDb.Companion dbCompanion = DLMSDb.companion;
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        // Each step costs one database query. For example, a code whose parent is at level 4 and
        // whose grandparent is at level 3 costs three queries and returns the grandparent.
        // Recursion stops only on a null lookup or a level 3 match, so a chain with no level 3
        // area keeps climbing until a lookup finds nothing.
        Area findAreaByCode = ((AreaDao_Impl) dbCompanion.getInstance(applicationContext).areaDao()).findByCode(code);
        this.currentArea = findAreaByCode;
        if (findAreaByCode == null) {
            return null;
        }
        if (findAreaByCode.getLevel() == 3) {
            return findAreaByCode;
        }
        return findCity(findAreaByCode.getParentCode());
    }

    // walks up the parent chain to the level 4 area
    public final Area findDistrict(String code) {
        DLMSDb.Companion dbCompanion = DLMSDb.companion;
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        // Unlike findCity, this leaves currentArea untouched. It returns a level 4 area only if
        // the given area or one of its ancestors is at level 4; otherwise it returns null once a
        // lookup finds nothing.
        Area findAreaByCode = ((AreaDao_Impl) dbCompanion.getInstance(applicationContext).areaDao()).findByCode(code);
        if (findAreaByCode == null) {
            return null;
        }
        if (findAreaByCode.getLevel() == 4) {
            return findAreaByCode;
        }
        return findDistrict(findAreaByCode.getParentCode());
    }

    /**
     * Lays out the cargo label on a 568 by 800 page and sends it to the printer, which must
     * already be connected. connectAndPrint calls it after findCity has set currentArea.
     */
    public static final void print(PrinterController controller) {
        controller.printer.pageSetup(568, 800);
        zpBluetoothPrinter headerPrinter = controller.printer;
        headerPrinter.drawText(150, 80, "示例货运系统", 4, 0, 1, false, false);
        controller.printer.drawLine(2, 0, 200, 568, 200, true);
        zpBluetoothPrinter routePrinter = controller.printer;
        StringBuilder sb = new StringBuilder();
        SaleWayBill saleWayBill2 = controller.saleWayBill;
        if (saleWayBill2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        sb.append(saleWayBill2.getFromSiteName());
        sb.append(" >>> ");
        Area area = controller.currentArea;
        // A missing currentArea appends the text null rather than failing.
        sb.append(area != null ? area.getName() : null);
        routePrinter.drawText(30, 280, sb.toString(), 4, 0, 1, false, false);
        zpBluetoothPrinter uuidPrinter = controller.printer;
        StringBuilder uuidLine = new StringBuilder("货号:");
        SaleWayBill saleWayBill3 = controller.saleWayBill;
        if (saleWayBill3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        uuidLine.append(saleWayBill3.getSaleWaybillUuid());
        uuidPrinter.drawText(30, 360, uuidLine.toString(), 3, 0, 0, false, false);
        zpBluetoothPrinter cargoNamePrinter = controller.printer;
        StringBuilder cargoNameLine = new StringBuilder("货物名称:");
        SaleWayBill saleWayBill4 = controller.saleWayBill;
        if (saleWayBill4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        // Only the first cargo entry is printed, and an empty cargo list makes get(0) throw.
        SaleWayBill.SaleWaybillCargo saleWaybillCargo = (SaleWayBill.SaleWaybillCargo) saleWayBill4.getSaleWaybillCargoes().get(0);
        cargoNameLine.append(saleWaybillCargo.getCargoName());
        cargoNamePrinter.drawText(30, 420, cargoNameLine.toString(), 3, 0, 0, false, false);
        zpBluetoothPrinter cargoCountPrinter = controller.printer;
        StringBuilder sb2 = new StringBuilder();
        SaleWayBill saleWayBill5 = controller.saleWayBill;
        if (saleWayBill5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        SaleWayBill.SaleWaybillCargo saleWaybillCargo2 = (SaleWayBill.SaleWaybillCargo) saleWayBill5.getSaleWaybillCargoes().get(0);
        sb2.append(saleWaybillCargo2.getCargoCount());
        sb2.append('件');
        cargoCountPrinter.drawText(330, 420, sb2.toString(), 3, 0, 0, false, false);
        zpBluetoothPrinter consigneePrinter = controller.printer;
        StringBuilder consigneeLine = new StringBuilder("收件人:");
        SaleWayBill saleWayBill6 = controller.saleWayBill;
        if (saleWayBill6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        consigneeLine.append(saleWayBill6.getConsignee());
        consigneePrinter.drawText(30, 480, consigneeLine.toString(), 3, 0, 0, false, false);
        zpBluetoothPrinter barcodePrinter = controller.printer;
        SaleWayBill saleWayBill7 = controller.saleWayBill;
        if (saleWayBill7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        // The waybill UUID is encoded as a barcode, and the same UUID is printed as text just
        // beneath it at y 623.
        barcodePrinter.drawBarCode(30, 540, saleWayBill7.getSaleWaybillUuid(), 1, false, 3, 60);
        zpBluetoothPrinter uuidTextPrinter = controller.printer;
        SaleWayBill saleWayBill8 = controller.saleWayBill;
        if (saleWayBill8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        uuidTextPrinter.drawText(30, 623, saleWayBill8.getSaleWaybillUuid(), 3, 0, 0, false, false);
        // Nothing reaches the paper until this call sends the composed page.
        controller.printer.print(0, 1);
    }

    /**
     * Lays out the sales receipt on a taller 568 by 900 page: barcode and UUID, destination,
     * shipper and consignee details, the first cargo's figures and the staff lines. The
     * destination is consigneeCity, which connectAndPrint fills in just before calling this.
     */
    public static final void printSalesReceipt(PrinterController controller) {
        controller.printer.pageSetup(568, 900);
        zpBluetoothPrinter titlePrinter = controller.printer;
        titlePrinter.drawText(190, 40, "销售小票", 4, 0, 1, false, false);
        zpBluetoothPrinter barcodePrinter = controller.printer;
        SaleWayBill saleWayBill2 = controller.saleWayBill;
        if (saleWayBill2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        barcodePrinter.drawBarCode(30, 100, saleWayBill2.getSaleWaybillUuid(), 1, false, 3, 60);
        zpBluetoothPrinter uuidPrinter = controller.printer;
        SaleWayBill saleWayBill3 = controller.saleWayBill;
        if (saleWayBill3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        uuidPrinter.drawText(30, 163, saleWayBill3.getSaleWaybillUuid(), 2, 0, 0, false, false);
        zpBluetoothPrinter destinationPrinter = controller.printer;
        StringBuilder destinationLine = new StringBuilder("目的地:");
        SaleWayBill saleWayBill4 = controller.saleWayBill;
        if (saleWayBill4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        destinationLine.append(saleWayBill4.getConsigneeCity());
        destinationPrinter.drawText(30, 203, destinationLine.toString(), 2, 0, 1, false, true);
        controller.printer.drawLine(2, 0, 253, 568, 253, true);
        controller.printer.drawText(30, 283, "收/发货信息", 3, 0, 1, false, true);
        zpBluetoothPrinter customerPrinter = controller.printer;
        StringBuilder customerLine = new StringBuilder("客户名称:");
        SaleWayBill saleWayBill5 = controller.saleWayBill;
        if (saleWayBill5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        customerLine.append(saleWayBill5.getShipperCustomerName());
        customerPrinter.drawText(30, 323, customerLine.toString(), 2, 0, 0, false, false);
        zpBluetoothPrinter platePrinter = controller.printer;
        StringBuilder plateLine = new StringBuilder("车牌号:");
        SaleWayBill saleWayBill6 = controller.saleWayBill;
        if (saleWayBill6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        plateLine.append(saleWayBill6.getLicensePlateNumber());
        platePrinter.drawText(310, 323, plateLine.toString(), 2, 0, 0, false, false);
        zpBluetoothPrinter shipperPrinter = controller.printer;
        StringBuilder shipperLine = new StringBuilder("发件人:");
        SaleWayBill saleWayBill7 = controller.saleWayBill;
        if (saleWayBill7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        shipperLine.append(saleWayBill7.getShipper());
        shipperPrinter.drawText(30, 363, shipperLine.toString(), 2, 0, 0, false, false);
        zpBluetoothPrinter shipperPhonePrinter = controller.printer;
        StringBuilder shipperPhoneLine = new StringBuilder("联系方式:");
        SaleWayBill saleWayBill8 = controller.saleWayBill;
        if (saleWayBill8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        shipperPhoneLine.append(saleWayBill8.getShipperPhone());
        shipperPhonePrinter.drawText(310, 363, shipperPhoneLine.toString(), 2, 0, 0, false, false);
        zpBluetoothPrinter consigneePrinter = controller.printer;
        StringBuilder consigneeLine = new StringBuilder("收件人:");
        SaleWayBill saleWayBill9 = controller.saleWayBill;
        if (saleWayBill9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        consigneeLine.append(saleWayBill9.getConsignee());
        consigneePrinter.drawText(30, 403, consigneeLine.toString(), 2, 0, 0, false, false);
        zpBluetoothPrinter consigneePhonePrinter = controller.printer;
        StringBuilder consigneePhoneLine = new StringBuilder("联系方式:");
        SaleWayBill saleWayBill10 = controller.saleWayBill;
        if (saleWayBill10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        consigneePhoneLine.append(saleWayBill10.getConsigneePhone());
        consigneePhonePrinter.drawText(310, 403, consigneePhoneLine.toString(), 2, 0, 0, false, false);
        controller.printer.drawLine(2, 0, 453, 568, 453, true);
        controller.printer.drawText(30, 483, "货物信息", 3, 0, 1, false, true);
        SaleWayBill saleWayBill11 = controller.saleWayBill;
        if (saleWayBill11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        // The first cargo is read once and reused for the name, count, weight, volume and shape
        // lines.
        SaleWayBill.SaleWaybillCargo saleWaybillCargo = (SaleWayBill.SaleWaybillCargo) saleWayBill11.getSaleWaybillCargoes().get(0);
        zpBluetoothPrinter cargoNamePrinter = controller.printer;
        StringBuilder cargoNameLine = new StringBuilder("货物名称:");
        cargoNameLine.append(saleWaybillCargo.getCargoName());
        cargoNamePrinter.drawText(30, 523, cargoNameLine.toString(), 2, 0, 0, false, false);
        zpBluetoothPrinter countPrinter = controller.printer;
        StringBuilder countLine = new StringBuilder("件数:");
        countLine.append(saleWaybillCargo.getCargoCount());
        countPrinter.drawText(310, 523, countLine.toString(), 2, 0, 0, false, false);
        zpBluetoothPrinter weightPrinter = controller.printer;
        StringBuilder weightLine = new StringBuilder("称重:");
        weightLine.append(saleWaybillCargo.getCargoWeight());
        weightLine.append("kg");
        weightPrinter.drawText(30, 563, weightLine.toString(), 2, 0, 0, false, false);
        zpBluetoothPrinter volumePrinter = controller.printer;
        StringBuilder volumeLine = new StringBuilder("体积:");
        // The stored volume is divided by 1000 as a double before printing; for example, 2500
        // prints as 2.5m3 and 300 as 0.3m3.
        double volume = (double) saleWaybillCargo.getCargoVolume();
        double divisor = (double) 1000;
        volumeLine.append(volume / divisor);
        volumeLine.append("m3");
        volumePrinter.drawText(310, 563, volumeLine.toString(), 2, 0, 0, false, false);
        // The special-shape flag becomes a yes or a no character.
        String specialShape = saleWaybillCargo.isSpecialShape() ? "是" : "否";
        controller.printer.drawText(30, 603, "是否异型:" + specialShape, 2, 0, 0, false, false);
        zpBluetoothPrinter salesmanPrinter = controller.printer;
        StringBuilder salesmanLine = new StringBuilder("业务员:");
        SaleWayBill saleWayBill12 = controller.saleWayBill;
        if (saleWayBill12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
        }
        salesmanLine.append(saleWayBill12.getSaleUserName());
        salesmanPrinter.drawText(50, 693, salesmanLine.toString(), 2, 0, 0, false, false);
        // Only the label and its padding spaces are printed, so the field stays empty on paper.
        controller.printer.drawText(330, 693, "仓管员:                   ", 2, 0, 0, false, true);
        controller.printer.print(0, 1);
    }

    /**
     * Entry point for a print job. It reports loading at once, then does all Bluetooth and
     * database work on the single background executor, so jobs run one after another.
     */
    public final void connectAndPrint(Type selectedDevice) {
        Intrinsics.checkParameterIsNotNull(selectedDevice, "selectedDevice");
        final String spell = selectedDevice.getSpell();
        // setValue requires the main thread, so connectAndPrint must be called from it.
        this.printResult.setValue(Resource.companion.loading(Boolean.valueOf(false)));
        // getSingleThread returns the same executor as diskIO(), so printing waits behind any disk
        // work already queued.
        AppExecutors.provider.getSingleThread().execute(new Runnable() {
            @Override
            public final void run() {
                // The connection is attempted first; the null or blank check below only decides
                // whether the error is posted.
                boolean connected = PrinterController.this.printer.connect(spell);
                if (spell == null || StringsKt.isBlank(spell) || !connected) {
                    // The error is posted when the connection fails or spell is blank. With a
                    // failed connection, nothing below runs.
                    PrinterController.this.printResult.postValue(Resource.companion.error(Boolean.valueOf(false), -1, "打印机连接失败"));
                }
                if (connected) {
                    SaleWayBill bill = PrinterController.this.saleWayBill;
                    if (bill == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("saleWayBill");
                    }
                    // City and district are both resolved from the same consignee address code,
                    // and findCity also leaves currentArea set for the label's route line.
                    String consigneeAddressCode = bill.getConsigneeAddressCode();
                    Area city = PrinterController.this.findCity(consigneeAddressCode);
                    String cityName = city != null ? city.getName() : null;
                    Area district = PrinterController.this.findDistrict(consigneeAddressCode);
                    // The two names are joined with no separator, city first, and stored on the
                    // waybill, where the receipt reads them.
                    bill.setConsigneeCity(cityName + (district != null ? district.getName() : null));
                    if (PrinterController.this.printMode == -1) {
                        PrinterController.this.printResult.postValue(Resource.companion.error(Boolean.valueOf(false), -1, "未选择打印模式"));
                        // nothing to print: the message stays (the success below would replace it)
                        PrinterController.this.printer.disconnect();
                        return;
                    }
                    // The mode checks are separate ifs, but the values exclude each other, so at
                    // most one branch runs; mode 3 prints the receipt before the label.
                    if (PrinterController.this.printMode == 1) {
                        PrinterController.printSalesReceipt(PrinterController.this);
                    }
                    if (PrinterController.this.printMode == 2) {
                        PrinterController.print(PrinterController.this);
                    }
                    if (PrinterController.this.printMode == 3) {
                        PrinterController.printSalesReceipt(PrinterController.this);
                        PrinterController.print(PrinterController.this);
                    }
                    // Disconnecting comes before success is posted, so observers learn of success
                    // only after the link is released.
                    PrinterController.this.printer.disconnect();
                    PrinterController.this.printResult.postValue(Resource.companion.success(true));
                }
            }
        });
    }
}

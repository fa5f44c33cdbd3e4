// Stand-in for zpSDK.zpSDK.zpBluetoothPrinter (Zicox label printer SDK jar): records each printed page in PRINTED_PAGES and in the file named by the system property printer.output.
package zpSDK.zpSDK;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * connect(address) succeeds for a well-formed Bluetooth address. A page is pageSetup then draw calls, one item line
 * each, tab-separated:
 *   PAGE w h | TEXT x y fontSize rotate bold reverse underline text | LINE width x0 y0 x1 y1 fullLine
 *   | BARCODE x y type rotate lineWidth height text
 * print() while connected adds the page to PRINTED_PAGES and appends it, then an empty line, to the printer.output file.
 */
public class zpBluetoothPrinter {
    public static final String OUTPUT_PROPERTY = "printer.output";
    /** Every page printed so far, oldest first, each a list of item lines. */
    public static final List<List<String>> PRINTED_PAGES = Collections.synchronizedList(new ArrayList<List<String>>());

    private String address;
    private List<String> page;

    public zpBluetoothPrinter(Context context) {
    }

    public boolean connect(String address) {
        this.address = address != null && BluetoothAdapter.checkBluetoothAddress(address) ? address : null;
        return this.address != null;
    }

    public void disconnect() {
        address = null;
        page = null;
    }

    public boolean pageSetup(int pageWidth, int pageHeight) {
        page = new ArrayList<>();
        add("PAGE", pageWidth, pageHeight);
        return address != null;
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        add("TEXT", x, y, fontSize, rotate, bold, reverse, underline, text);
    }

    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean fullLine) {
        add("LINE", lineWidth, startX, startY, endX, endY, fullLine);
    }

    public void drawBarCode(int x, int y, String text, int type, boolean rotate, int lineWidth, int height) {
        add("BARCODE", x, y, type, rotate, lineWidth, height, text);
    }

    public boolean print(int horizontal, int skip) {
        if (address == null || page == null) {
            return false;
        }
        List<String> printed = Collections.unmodifiableList(page);
        page = null;
        PRINTED_PAGES.add(printed);
        String output = System.getProperty(OUTPUT_PROPERTY);
        if (output != null) {
            try (Writer writer = new FileWriter(output, true)) {
                for (String line : printed) {
                    writer.write(line + "\n");
                }
                writer.write("\n");
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    private void add(String kind, Object... values) {
        if (page == null) {
            return;
        }
        StringBuilder line = new StringBuilder(kind);
        for (Object value : values) {
            line.append('\t').append(value);
        }
        page.add(line.toString());
    }
}

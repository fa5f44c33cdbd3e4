// Stand-in for com.jalvera.zxingscanner.ScannerView (the camera scanner view): its one camera frame is the image file named by the system property scanner.image, decoded with ZXing.
package com.jalvera.zxingscanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.scanner.OnScannerCompletionListener;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Binarizer;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

/**
 * startScan() and restartScan(delay) each take one frame on the main looper (after the delay): the file named by
 * scanner.image. When ZXing finds a code in it the listener gets (result, parsed result, frame) and scanning stops;
 * when there is no file or no code, nothing is reported (as a camera pointed at nothing).
 */
public class ScannerView extends FrameLayout {
    public static final String IMAGE_PROPERTY = "scanner.image";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint();
    private OnScannerCompletionListener listener;
    private boolean scanning;
    private int mediaResId;
    private int laserLineResId;

    private final Runnable takeFrame = new Runnable() {
        @Override
        public void run() {
            if (!scanning) {
                return;
            }
            String path = System.getProperty(IMAGE_PROPERTY);
            Bitmap frame = path != null ? BitmapFactory.decodeFile(path) : null;
            Result result = frame != null ? decode(frame) : null;
            if (result != null) {
                scanning = false;
                if (listener != null) {
                    listener.onScannerCompletion(result, ResultParser.parseResult(result), frame);
                }
            }
        }
    };

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(0xFF00FF00);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    /** The beep sound's raw resource (kept; no sound is played). */
    public void setMediaResId(int resId) {
        this.mediaResId = resId;
    }

    /** The laser line's drawable (kept; the frame's bounds are drawn, the line is not). */
    public void setLaserLineResId(int resId) {
        this.laserLineResId = resId;
    }

    public void setLaserFrameBoundColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void startScan() {
        restartScan(0L);
    }

    public void stopScan() {
        scanning = false;
        handler.removeCallbacks(takeFrame);
    }

    public void restartScan(long delayMs) {
        handler.removeCallbacks(takeFrame);
        scanning = true;
        handler.postDelayed(takeFrame, delayMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }

    private static Result decode(Bitmap frame) {
        int width = frame.getWidth(), height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        for (Binarizer binarizer : new Binarizer[]{new HybridBinarizer(source), new GlobalHistogramBinarizer(source)}) {
            try {
                return reader.decodeWithState(new BinaryBitmap(binarizer));
            } catch (ReaderException e) {
                reader.reset();
            }
        }
        return null;
    }
}

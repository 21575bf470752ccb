// Stand-in for budiyev's code-scanner (a camera QR/barcode scanner, not served by Maven Central): keeps the
// scanner's settings and preview state; with no camera, decode() hands a scanned text to the callback. See README, "Stand-ins".
package com.budiyev.android.codescanner;

import android.content.Context;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.List;

public final class CodeScanner {
    private final Context context;
    private final View view;
    private List<BarcodeFormat> formats;
    private DecodeCallback decodeCallback;
    private boolean previewActive;
    private boolean flashEnabled;

    public CodeScanner(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public List<BarcodeFormat> getFormats() { return formats; }

    public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }

    public DecodeCallback getDecodeCallback() { return decodeCallback; }

    public void setDecodeCallback(DecodeCallback decodeCallback) { this.decodeCallback = decodeCallback; }

    public boolean isPreviewActive() { return previewActive; }

    public boolean isFlashEnabled() { return flashEnabled; }

    public void setFlashEnabled(boolean flashEnabled) { this.flashEnabled = flashEnabled; }

    public void startPreview() { previewActive = true; }

    public void stopPreview() { previewActive = false; }

    public void releaseResources() { previewActive = false; }

    /** What the camera would do on reading a code: stops the preview and hands the text to the callback. */
    public void decode(String text) {
        if (!previewActive) return;
        previewActive = false;
        if (decodeCallback != null) {
            decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        }
    }
}

// Stand-in for budiyev's code-scanner (see CodeScanner): called with each decoded code.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}

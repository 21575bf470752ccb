/*
 * Provides the TLS parts for GRS HTTPS connections: one shared hostname verifier, and an
 * SSLSocketFactory built from an asset file read through the Android context.
 */
package com.huawei.hms.framework.network.grs.h.g;

import sslsupport.ClickAction;
import sslsupport.ProblemMapFragment;

import hostcheck.GrsHostnameVerifier;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a_2 {
    /**
     * Created once when the class loads, so every call to a() returns this same instance.
     */
    private static final HostnameVerifier a = new GrsHostnameVerifier();

    public static HostnameVerifier a() {
        return a;
    }

    /**
     * Builds a new factory on each call from the asset named by the brand string for "/" followed
     * by "grs_sp.bks".
     */
    public static SSLSocketFactory a(Context context) {
        try {
            InputStream inputStream =
                    context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            ProblemMapFragment problemMapFragment = new ProblemMapFragment(inputStream);
            return new ClickAction(problemMapFragment);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Checked failures from opening the asset or setting up the factory are rethrown as an
            // unchecked Error.
            throw new AssertionError(e);
        }
    }
}

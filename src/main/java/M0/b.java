/*
 * On class load, builds the client builder a, then the API descriptor b named "SignIn.API" from
 * that builder and a fresh d_2 key.
 */
package M0;

import C0.f_2;

import com.google.android.gms.common.api.Scope;

import p0.d_2;
import p0.e_2;

public abstract class b {

    public static final e_2 b;
    public static final f_2 a;

    static {
        d_2 key = new d_2();
        f_2 clientBuilder = new f_2(2);
        a = clientBuilder;
        new Scope(1, "profile");
        new Scope(1, "email");
        b = new e_2("SignIn.API", clientBuilder, key);
    }
}

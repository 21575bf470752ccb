/*
 * Parcelable holding two ints, an Account and a GoogleSignInAccount, written as numbered entries 1
 * to 4. Its creator comes from G.f_2(28).
 */
package r0;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class v_2 extends s0.a_2
{
    public static final Parcelable.Creator<v_2> CREATOR;
    public final int a;
    public final int c;
    public final Account b;
    public final GoogleSignInAccount d;
    
    public v_2(final int a, final Account b, final int c, final GoogleSignInAccount d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value S returns is handed to U after the last field. Each int gets a V header of
        // size 4 first, and the two objects go through N with the caller's flags.
        int start = o8.g_2.S(parcel, 20293);
        o8.g_2.V(parcel, 1, 4);
        parcel.writeInt(this.a);
        o8.g_2.N(parcel, 2, this.b, n);
        o8.g_2.V(parcel, 3, 4);
        parcel.writeInt(this.c);
        o8.g_2.N(parcel, 4, this.d, n);
        o8.g_2.U(parcel, start);
    }
    
    static {
        CREATOR = new G.f_2(28);
    }
}

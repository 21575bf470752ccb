/*
 * Parcelable carrying an int, an IBinder, an o0.b and two booleans, whose equality depends only on
 * the o0.b and the binder. equals turns each binder into an IAccountAccessor handle: it reuses the
 * l_2 that queryLocalInterface returns, or else wraps the binder in a Q_2, and then passes both
 * handles to D_2.m. writeToParcel emits the five fields as numbered entries 1 to 5.
 */
package r0;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class w extends s0.a_2
{
    public static final Parcelable.Creator<w> CREATOR;
    public final int a;
    public final IBinder b;
    public final o0.b c;
    public final boolean d;
    public final boolean e;
    
    public w(final int a, final IBinder binder, final o0.b c, final boolean d, final boolean e) {
        this.a = a;
        this.b = binder;
        this.c = c;
        this.d = d;
        this.e = e;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o != null) {
            if (this != o) {
                if (!(o instanceof w)) {
                    return false;
                }
                w other = (w)o;
                if (!this.c.equals(other.c)) {
                    return false;
                }
                l_2 otherAccessor = null;
                final IBinder binder = this.b;
                l_2 accessor;
                // A null binder leaves the accessor null, and that null is what D_2.m receives.
                if (binder == null) {
                    accessor = null;
                }
                else {
                    final int ignored = a_2.b;
                    final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    if (queryLocalInterface instanceof l_2) {
                        accessor = (l_2)queryLocalInterface;
                    }
                    else {
                        // When queryLocalInterface does not yield an l_2, the binder is wrapped in
                        // a Q_2 under the same descriptor.
                        accessor = new Q_2(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                    }
                }
                final IBinder otherBinder = other.b;
                if (otherBinder != null) {
                    final int ignoredOther = a_2.b;
                    final IInterface queryLocalInterface2 = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    if (queryLocalInterface2 instanceof l_2) {
                        otherAccessor = (l_2)queryLocalInterface2;
                    }
                    else {
                        otherAccessor = new Q_2(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                    }
                }
                if (!D_2.m(accessor, otherAccessor)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int start = o8.g_2.S(parcel, 20293);
        o8.g_2.V(parcel, 1, 4);
        parcel.writeInt(this.a);
        // The binder goes out as entry 2 through L, and the o0.b as entry 3 through N with the
        // caller's flags.
        o8.g_2.L(parcel, 2, this.b);
        o8.g_2.N(parcel, 3, this.c, n);
        o8.g_2.V(parcel, 4, 4);
        // Booleans are written as ints, 1 for true and 0 for false, each after a V header of size
        // 4.
        parcel.writeInt(this.d ? 1 : 0);
        o8.g_2.V(parcel, 5, 4);
        parcel.writeInt(this.e ? 1 : 0);
        o8.g_2.U(parcel, start);
    }
    
    static {
        CREATOR = new G.f_2(29);
    }
}

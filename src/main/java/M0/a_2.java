/*
 * Marker implementing p0.b with a shared instance b; it has no fields, so neither equality nor
 * hashing reads any instance state.
 */
package M0;

import java.util.Arrays;

import app.gms.internal.D_2;

public final class a_2 implements p0.b {

    public static final a_2 b = new a_2();

    @Override
    public final boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof a_2)) {
            return false;
        }

        // Reached only for another a_2; the result depends only on five D_2.m calls with null
        // arguments, so no field of either object is compared.
        return D_2.m(null, null) && D_2.m(null, null) && D_2.m(null, null) && D_2.m(null, null) && D_2.m(null, null);
    }

    @Override
    public final int hashCode() {

        // Hashes a fixed array of four FALSE and five null entries, so every instance returns the
        // same value.
        Object[] values = new Object[9];
        Boolean falseValue = Boolean.FALSE;
        values[0] = falseValue;
        values[1] = falseValue;
        values[2] = null;
        values[3] = falseValue;
        values[4] = falseValue;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }
}

/*
 * Abstract unit tied to an owner f_2, stored in both c and f. Subclasses supply a(), which takes
 * an o0.b result, and b().
 */
package r0;

import android.os.Bundle;

public abstract class x_2
{
    public final f_2 c;
    public final f_2 f;
    public final int d;
    public final Bundle e;
    public Boolean a;
    public boolean b_3;

    public x_2(final f_2 owner, final int d, final Bundle e) {
        this.f = owner;
        final Boolean value = Boolean.TRUE;
        this.c = owner;
        this.a = value;
        this.b_3 = false;
        this.d = d;
        this.e = e;
    }

    public abstract void a(final o0.b result);

    public abstract boolean b();

    /**
     * Clears a under this object's monitor, then removes the object from the owner's q while
     * holding q. The two locks are taken one after the other and never held together.
     */
    public final void c() {
        synchronized (this) {
            this.a = null;
        }
        synchronized (this.c.q) {
            this.c.q.remove(this);
        }
    }
}

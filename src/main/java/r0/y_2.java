/*
 * Binder interface exposing f(), which returns a z0.a_2, and g(), which returns an int.
 */
package r0;

import android.os.IInterface;

public interface y_2 extends IInterface
{
    z0.a_2 f();
    
    int g();
}

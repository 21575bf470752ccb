/*
 * Declares two ways to map a name, with a Context, to an int.
 */
package app.resource;

import android.content.Context;

public interface ResourceLookup {
    int lookupIdStrict(Context context, String name, boolean flag);
    
    int lookupId(Context context, String name);
}

/*
 * One method combining a Context, dir and ResourceLookup into a Counter.
 */
package app.resource;

import android.content.Context;

public interface ResourceResolver {
    Counter resolve(Context context, String dir, ResourceLookup lookup);
}

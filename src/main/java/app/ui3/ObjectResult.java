/*
 * Gson TypeToken subclass whose captured type argument is Object.
 */
package app.ui3;

import com.google.gson.reflect.TypeToken;

public final class ObjectResult extends TypeToken<Object> {
}

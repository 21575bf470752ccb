package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A type token: a subclass names a generic type as its type argument (e.g. List of String), and
 * {@link #getType()} gives that full type for Gson to parse into.
 */
public abstract class BaseAdapter<T> {
    private final Type type;

    protected BaseAdapter() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}

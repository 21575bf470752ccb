/*
 * Captures the generic type List<YearFilter> in a TypeToken subclass so Gson can key an adapter on
 * it.
 */
package app.registry2;

import com.google.gson.reflect.TypeToken;

import com.weltevik.managetogether.core.models.YearFilter;

import java.util.List;

public final class YearFilterListType extends TypeToken<List<YearFilter>>{
}

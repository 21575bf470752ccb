/*
 * Captures the generic type List<AdditionalValue> in a TypeToken subclass so Gson can key an
 * adapter on it.
 */
package app.registry2;

import com.google.gson.reflect.TypeToken;

import com.weltevik.managetogether.core.models.AdditionalValue;

import java.util.List;

public final class AdditionalValueListType extends TypeToken<List<AdditionalValue>>{
}

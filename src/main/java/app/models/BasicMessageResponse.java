/*
 * Gson type token that captures BasicNewResponse<Object, MessageData> so its generic arguments
 * survive erasure at runtime.
 */
package app.models;

import com.weltevik.managetogether.core.models.BasicNewResponse;
import com.weltevik.managetogether.core.models.MessageData;

public final class BasicMessageResponse extends com.google.gson.reflect.TypeToken<BasicNewResponse<Object, MessageData>> {
}

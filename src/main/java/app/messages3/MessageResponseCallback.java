/*
 * Captures the generic type BasicNewResponse<Void, MessageData> as a TypeToken so Gson can
 * deserialize that parameterized response.
 */
package app.messages3;

import com.weltevik.managetogether.core.models.BasicNewResponse;
import com.weltevik.managetogether.core.models.MessageData;


public final class MessageResponseCallback extends com.google.gson.reflect.TypeToken<BasicNewResponse<Void, MessageData>> {
}

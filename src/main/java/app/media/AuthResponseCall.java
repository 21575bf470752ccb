/*
 * Captures BasicResponse of AuthUser and Void as a Gson TypeToken, so the type arguments survive
 * erasure during deserialization.
 */
package app.media;

import com.google.gson.reflect.TypeToken;

import com.weltevik.managetogether.core.models.AuthUser;
import com.weltevik.managetogether.core.models.BasicResponse;

public final class AuthResponseCall extends TypeToken<BasicResponse<AuthUser, Void>> {

}

/*
 * Empty TypeToken subclass that captures BasicResponse<AuthUser, Object> so Gson can recover the
 * full generic type.
 */
package app.auth2;

import com.google.gson.reflect.TypeToken;

import com.weltevik.managetogether.core.models.AuthUser;
import com.weltevik.managetogether.core.models.BasicResponse;

public final class AuthResponseCall extends TypeToken<BasicResponse<AuthUser, Object>> {
}

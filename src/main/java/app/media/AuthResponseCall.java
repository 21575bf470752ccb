package app.media;

import app.json.BaseAdapter;

import com.weltevik.managetogether.core.models.AuthUser;
import com.weltevik.managetogether.core.models.BasicResponse;

/**
 * Fixes the adapter's type parameter to BasicResponse<AuthUser, Void> and declares nothing else.
 */
public final class AuthResponseCall extends BaseAdapter<BasicResponse<AuthUser, Void>> {

}

package app.auth2;

import app.base.BaseActivity;

import com.weltevik.managetogether.core.models.AuthUser;
import com.weltevik.managetogether.core.models.BasicResponse;

/**
 * Activity bound to an authentication response carrying an AuthUser.
 */
public final class AuthResponseCall extends BaseActivity<BasicResponse<AuthUser, Object>> {
}

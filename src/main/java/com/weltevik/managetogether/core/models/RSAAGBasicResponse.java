/*
 * Response with two flags, success and status, compared by value; only status has a getter.
 */
package com.weltevik.managetogether.core.models;


public final class RSAAGBasicResponse {
    private boolean status;
    private boolean success;

    public final boolean getStatus() {
        return this.status;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RSAAGBasicResponse)) {
            return false;
        }
        RSAAGBasicResponse rSAAGBasicResponse = (RSAAGBasicResponse) o;
        // Compares success first and then status, and both must match.
        if (this.success != rSAAGBasicResponse.success) {
            return false;
        }
        if (this.status != rSAAGBasicResponse.status) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so success=true with
        // status=false yields 1231*31 + 1237 = 39398.
        return Boolean.hashCode(this.status) + (Boolean.hashCode(this.success) * 31);
    }

    public String toString() {
        return new StringBuilder("RSAAGBasicResponse(success=").append(this.success).append(", status=")
                .append(this.status).append(')').toString();
    }
}

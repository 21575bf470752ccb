/*
 * Value object holding two like counters, cnt_likes and user_like, with equality, hashing and text
 * all built from both.
 */
package com.weltevik.managetogether.core.models;


import java.io.Serializable;

public final class LikeResponse implements Serializable {
    private int cnt_likes;
    private int user_like;

    /**
     * Equal only to another LikeResponse whose two counters both match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LikeResponse)) {
            return false;
        }
        LikeResponse likeResponse = (LikeResponse) o;
        if (this.cnt_likes != likeResponse.cnt_likes) {
            return false;
        }
        if (this.user_like != likeResponse.user_like) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes 31 * hash(cnt_likes) + hash(user_like); for cnt_likes=3 and user_like=1 this
        // gives 93 + 1 = 94.
        return Integer.hashCode(this.user_like) + (Integer.hashCode(this.cnt_likes) * 31);
    }

    public String toString() {
        return new StringBuilder("LikeResponse(cnt_likes=").append(this.cnt_likes)
                .append(", user_like=").append(this.user_like).append(')').toString();
    }
}

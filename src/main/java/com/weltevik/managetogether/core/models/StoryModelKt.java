/*
 * Holds one private constant, "COMMENT", visible only inside this class.
 */
package com.weltevik.managetogether.core.models;

public final class StoryModelKt {
    private static final String COMMENT_TYPE = "COMMENT";
}

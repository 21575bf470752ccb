/*
 * Two shared string constants whose values are "event" and "health".
 */
package com.weltevik.managetogether.core.models;

public final class MyHealthModelKt {
    public static final String EVENT = "event";
    public static final String HEALTH = "health";
}

/*
 * Integer codes for card kinds: 1 is physical and 2 is digital.
 */
package com.weltevik.managetogether.core.models;

public final class DigitalAccountCardKt {
    public static final int DIGITAL_CARD = 2;
    public static final int PHYSICAL_CARD = 1;
}

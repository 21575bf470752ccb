/*
 * Marker annotation with no elements, kept at default class retention.
 */
package app.annotations2;

public @interface KeepMarker {
}

/*
 * Serializable name-and-path pair for one profile document.
 */
package com.weltevik.managetogether.core.models;

import java.io.Serializable;

public final class GaldaviaProfileDocument implements Serializable {
    private String docName;
    private String docPath;

    /**
     * Sets both fields to empty strings rather than null.
     */
    public GaldaviaProfileDocument() {
        this.docName = "";
        this.docPath = "";
    }
}

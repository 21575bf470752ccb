/*
 * Serializable record of a userProcuratory name, number and path.
 */
package com.weltevik.managetogether.core.models;

import java.io.Serializable;

public final class GaldaviaUserPocuratory implements Serializable {
    private String userProcuratoryName;
    private String userProcuratoryNumber;
    private String userProcuratoryPath;

    /**
     * Sets every field to an empty string, so a fresh instance holds no null.
     */
    public GaldaviaUserPocuratory() {
        this.userProcuratoryNumber = "";
        this.userProcuratoryName = "";
        this.userProcuratoryPath = "";
    }
}

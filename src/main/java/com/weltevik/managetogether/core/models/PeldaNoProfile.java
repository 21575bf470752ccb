/*
 * Serializable profile form holding user fields, organisation fields, one attached document and a
 * list of addresses. Every string starts empty, the booleans start false and the nested objects
 * are freshly built, so orgRegionId is the only field that starts as null.
 */
package com.weltevik.managetogether.core.models;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.List;

public final class PeldaNoProfile implements Serializable {
    private String userName = "";
    private String userPosition = "";
    private GaldaviaUserPocuratory userProcuratory = new GaldaviaUserPocuratory();
    private String userWorkPeriodFrom = "";
    private String userWorkPeriodTo = "";
    private boolean confirm = false;

    private String orgType = "";
    private String orgFullName = "";
    private String orgName = "";
    private String orgINN = "";
    private String orgOKVED = "";
    private String orgAddress = "";
    private Integer orgRegionId = null;
    private String orgDistrict = "";
    private String orgMainName = "";
    private String orgPhoneNumber = "";
    private String orgEmail = "";
    private String orgRegularWorkers= "";
    private String orgApproveWorkers= "";
    private boolean orgHasTravelling = false;
    private String orgJustificationText= "";
    private GaldaviaProfileDocument profileDocument= new GaldaviaProfileDocument();
    /**
     * Starts as the shared empty list.
     */
    private List<GaldaviaProfileAddress> orgProfileAddresses = CollectionsKt.emptyList();

    /**
     * Named values for orgType; the field itself starts as an empty string, which equals neither.
     */
    public static final String ORG_TYPE_LEGAL = "LEGAL";
    public static final String ORG_TYPE_INDIVIDUAL = "INDIVIDUAL";

    /**
     * One Companion instance is created when the class loads; the Companion class declares no
     * members.
     */
    public static final Companion Companion = new Companion();


    public static final class Companion {
    }
}

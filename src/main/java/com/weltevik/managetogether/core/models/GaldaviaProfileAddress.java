/*
 * Serializable holder for one address with its fiasId, a list of work-day numbers and work start
 * and end times; all five fields start null.
 */
package com.weltevik.managetogether.core.models;

import java.io.Serializable;
import java.util.List;

public final class GaldaviaProfileAddress implements Serializable {
    private String address;
    private String fiasId;
    private List<Integer> workDays;
    private String workTimeEnd;
    private String workTimeStart;
}

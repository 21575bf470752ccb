/*
 * Legend entries grouped into a nullable list of lists.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataLegendResponse (
    val legend: List<List<OpenDataLegend>>?
) :Serializable{
}

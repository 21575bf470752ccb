/*
 * Holds a company address as private string fields: the text, the postal code, the coordinates and
 * three identifier fields.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class CompanyAddress(
    private var value: String,
    private var postal_code : String,
    private var lat: String,
    private var lon: String,
    private var fias_id: String,
    private var fias_level: String,
    private var kladr_id: String,
): Serializable

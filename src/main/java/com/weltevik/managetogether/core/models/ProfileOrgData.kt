/*
 * Holds nine organization fields as private mutable properties and implements
 * java.io.Serializable, so instances can go wherever Java serialization is used.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ProfileOrgData( // организации
    private var org_name:String,
    private var org_full_name: String,
    private var org_short_name: String,
    private var org_inn: String,
    private var org_type: String,
    private var org_okved: String,
    private var org_legal_address: String,
    private var management_name: String,
    private var check_org_reg: Int
) :
    Serializable {
    /**
     * The two string constants live in the companion, so callers reach them through the class name
     * without an instance.
     */
    companion object {
        const val ORG_TYPE_INDIVIDUAL = "INDIVIDUAL"
        const val ORG_TYPE_LEGAL = "LEGAL"
    }
}

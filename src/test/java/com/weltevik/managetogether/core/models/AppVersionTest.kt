/*
 * Checks AppVersion.compareWith: parts compare as numbers from left to right, and a missing or
 * non-numeric part counts as 0. So "2.x.0" equals "2.0", and "2.8.0" is above the empty string.
 */
package com.weltevik.managetogether.core.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The version rule of the home screen's update banner (HomeFragment.showUpdate). */
class AppVersionTest {
    private fun cmp(a: String, b: String) = AppVersion(a).compareWith(AppVersion(b))

    @Test
    fun comparesPartByPartAsNumbers() {
        assertTrue(cmp("2.10.0", "2.8.0") > 0)
        assertTrue(cmp("2.8.0", "2.8.1") < 0)
        assertEquals(0, cmp("2.8.0", "2.8.0"))
    }

    @Test
    fun missingOrUnreadablePartsCountAsZero() {
        assertEquals(0, cmp("2.8", "2.8.0"))
        assertTrue(cmp("2.8.0", "") > 0)
        assertEquals(0, cmp("2.x.0", "2.0"))
    }
}

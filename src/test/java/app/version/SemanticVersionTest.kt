/*
 * Checks SemanticVersion's ordering and equality: numeric parts compare as numbers (2.10 is above
 * 2.8), missing trailing parts equal zeros, and pre-release suffixes order alpha, beta, rc, then
 * the plain release.
 */
package app.version

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The version ordering the app-update check (ActionCallback) relies on. */
class SemanticVersionTest {

    @Test fun numericPartsCompareAsNumbersNotText() {
        assertTrue(SemanticVersion("2.10.0") > SemanticVersion("2.8.0"))
        assertTrue(SemanticVersion("2.7.9") < SemanticVersion("2.8.0"))
    }

    @Test fun trailingZerosDoNotChangeTheVersion() {
        assertEquals(SemanticVersion("1.2"), SemanticVersion("1.2.0"))
        // equals and hashCode must agree, so that 1.2 and 1.2.0 act as one key in hash-based
        // collections.
        assertEquals(SemanticVersion("1.2").hashCode(), SemanticVersion("1.2.0").hashCode())
    }

    @Test fun preReleasesComeBeforeTheReleaseInTheirOrder() {
        assertTrue(SemanticVersion("1.0-alpha1") < SemanticVersion("1.0-beta1"))
        assertTrue(SemanticVersion("1.0-beta2") < SemanticVersion("1.0-beta3"))
        assertTrue(SemanticVersion("1.0-beta3") < SemanticVersion("1.0-rc1"))
        assertTrue(SemanticVersion("1.0-rc1") < SemanticVersion("1.0"))
    }
}

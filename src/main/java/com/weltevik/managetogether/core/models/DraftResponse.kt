/*
 * Carries drafts, held in comments, alongside the category, theme, year and month filters.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class DraftResponse(
    var comments: List<Draft>,
    var categories: List<CategoryFilter>,
    var themes: List<ThemeFilter>,
    var years: List<YearFilter>,
    var months: List<PeriodFilter>
): Serializable

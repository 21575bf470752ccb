package com.weltevik.managetogether.presentation.cabinet.info

import com.weltevik.managetogether.core.models.ProfileAchieve

/** The id an achievement's article is looked up by: the achievement's own id. */
val ProfileAchieve.articleResId: Int
    get() = achiev_id

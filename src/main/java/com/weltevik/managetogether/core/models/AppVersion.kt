package com.weltevik.managetogether.core.models

/**
 * Not Parcelable or Serializable, unlike the other models, so it cannot be put in a Bundle
 * directly.
 */
data class AppVersion(
    var version: String
)

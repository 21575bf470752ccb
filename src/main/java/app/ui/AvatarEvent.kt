package app.ui

import com.weltevik.managetogether.core.models.ProfileAvatar

/** Sent on the bus when the profile photo has been changed. */
class AvatarEvent(@JvmField val avatar: ProfileAvatar)

package avatar

import androidx.fragment.app.FragmentManager

/** Preview of the user's avatars; tapping it opens the list of all of them in [fragmentManager]. */
class AvatarPreview(val fragmentManager: FragmentManager)

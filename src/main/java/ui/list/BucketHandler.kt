package ui.list

import media.ImageGroup

/** What a tap on a folder of the image picker does: it gets the folder's image group. */
typealias BucketHandler = (ImageGroup) -> Any?

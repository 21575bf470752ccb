package util

import messages.BannerType
import styles.getBanner
import styles.getBannerIcon

/** The map banners' drawables by banner type (see styles/BannerStyles). */
object DpUtils {
    fun bannerBackground(type: BannerType): Int = getBanner(type)

    fun bannerIcon(type: BannerType): Int = getBannerIcon(type)
}

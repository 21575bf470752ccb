package styles

import com.weltevik.managetogether.R
import messages.BannerType

/** The banner's background drawable for its kind. */
fun getBanner(type: BannerType): Int = when (type) {
    BannerType.INFO -> R.drawable.bg_banner_info
    BannerType.WARNING -> R.drawable.bg_warning
}

/** The banner's icon drawable for its kind. */
fun getBannerIcon(type: BannerType): Int = when (type) {
    BannerType.INFO -> R.drawable.ic_banner_info
    BannerType.WARNING -> R.drawable.ic_banner_warning
}

package messages

/**
 * Kind of a status banner over a screen: a plain notice or a warning, each with its own
 * background and icon (styles.getBanner, styles.getBannerIcon).
 */
enum class BannerType {
    INFO,
    WARNING
}

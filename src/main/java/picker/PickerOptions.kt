package picker

/** Where the picker takes photos from. */
enum class PhotoSource { DEFAULT, CAMERA, GALLERY }

/**
 * The options the problem form opens the photo picker with, in the order it passes them. The
 * picker here is the system's image chooser (see helpers.LazyFactory), which honours [limit];
 * the look options (titles, colours, style, columns) are kept for the screens that read them.
 */
class PickerOptions(
    val mode: Int,
    val title: String?,
    val subtitle: String?,
    val doneText: String?,
    val toolbarColor: Int,
    val limit: Int,
    val themeRes: Int,
    val showCamera: Boolean,
    val showFolders: Boolean,
    val showVideos: Boolean,
    val singleMode: Boolean,
    val returnAfterFirst: Boolean,
    val selected: List<Any>,
    val excluded: List<Any>,
    val source: PhotoSource,
    val columns: Int,
    val includeImages: Boolean,
    val includeGifs: Boolean,
)

package app.valbetra

/**
 * Every field is optional; an error state may carry no text at all.
 */
data class ErrorState(val errorMessage: String? = null, val title: String? = null, val text: String? = null) : ViewState()
{
    /**
     * The Java handlers' form: [defaults] flags the arguments left at their default (bit 0 message,
     * bit 1 title, bit 2 text); every default is null.
     */
    constructor(errorMessage: String?, title: String?, text: String?, defaults: Int) : this(
        if (defaults and 1 != 0) null else errorMessage,
        if (defaults and 2 != 0) null else title,
        if (defaults and 4 != 0) null else text
    )
}

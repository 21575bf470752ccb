package app.di2

import com.weltevik.managetogether.core.models.NewsModel
import android.view.View

// Kind 0 binds the news that was delivered; any other kind dismisses the sheet.
class DetailCallback(
    private val owner: NewsDetailFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a kind-0 call delivers anything other than
                // a NewsModel.
                val news = arg as NewsModel
                owner.bindNews(news)
            }
            else -> {
                // Only the type is checked; the clicked view itself is not used.
                arg as View
                owner.dismiss()
            }
        }
    }
}

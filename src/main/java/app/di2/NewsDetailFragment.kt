/*
 * Shows one news item or one update notice in a bottom sheet. Content arrives two ways: parcelable
 * arguments are bound directly in onViewCreated, and a NetworkStateViewModel loads the news whose
 * id is in the shared pendingId, then delivers it through DetailCallback kind 0 to bindNews. The
 * close button uses DetailCallback kind 1 to dismiss the sheet. Both bind methods write into the
 * same title, body and image views, so whichever runs last decides what is shown.
 */
package app.di2

import com.weltevik.managetogether.R
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import app.binding.FragmentNewsDetailsBinding
import app.company.ViewStateObserver
import app.information.FunctionObserver
import app.viewmodel.getViewModel
import org.koin.core.parameter.ParametersHolder
import app.lambda.ActionDispatcher
import app.shop.ViewModelInitializer
import app.ui3.DialogHelper
import app.ui3.DialogHelper2
import app.ui.PhotoLoader
import app.ui.WeakImageGetter
import app.ui.views.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.core.models.NewsModel
import com.weltevik.managetogether.core.models.UpdateInfo

class NewsDetailFragment : BottomSheetDialogFragment() {

    val binding: FragmentNewsDetailsBinding by DialogHelper2.viewBinding(this, DetailBindingFactory.BINDER)

    /**
     * Kept so that onDestroyView can cancel the fade started on the content layout.
     */
    private var fadeAnimation: Animation? = null

    /**
     * Built on first use without locking; here that first use is in onViewCreated, on the main
     * thread.
     */
    private val viewModel: NetworkStateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            ViewModelInitializer(13, this),
            NetworkStateViewModel::class,
        ) { ActionDispatcher(this, 15)() as ParametersHolder }
    }

    private val observer = ViewStateObserver(this, 14)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before super.onCreateDialog so the dialog is built with this style.
        setStyle(DialogFragment.STYLE_NORMAL, 2132017463)
        return super.onCreateDialog(savedInstanceState).apply { DialogHelper.applyDialogShowListener(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(2131558550, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            // If both keys are present, bindUpdateInfo runs second: it overwrites the title, hides
            // the date and may show the image that bindNews hid.
            args.getParcelable<NewsModel>("arg_data_news")?.let { bindNews(it) }
            args.getParcelable<UpdateInfo>("arg_data_update_info")?.let { bindUpdateInfo(it) }
        }
        fadeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_fade_in)
        binding.contentLayout.startAnimation(fadeAnimation)
        PhotoLoader.setOnClickAction(binding.closeButton, DetailCallback(this, 1))

        // pendingId is not cleared here, so each new view reloads the same id until another caller
        // resets it.
        val newsId = pendingId
        if (newsId != null) {
            viewModel.loadNewsById(newsId)
        }
        // Tied to viewLifecycleOwner so both observers detach when the view is destroyed; a news
        // value delivered later replaces whatever the arguments bound.
        viewModel.liveData.observe(viewLifecycleOwner, FunctionObserver(12, DetailCallback(this, 0)))
        viewModel.stateLiveData.observe(viewLifecycleOwner, observer)
    }

    override fun onDestroyView() {
        fadeAnimation?.cancel()
        super.onDestroyView()
    }

    /**
     * The image is always hidden for news. A null title or body hides that view rather than
     * leaving old text. The body gets an image getter for embedded pictures and LinkMovementMethod
     * so its links respond to taps.
     */
    fun bindNews(news: NewsModel) {
        binding.dateText.text = news.news_date
        ViewUtils.setVisible(binding.imageView, visible = false, withAnimation = false)

        val title = news.news_title
        if (title != null) {
            ViewUtils.setVisible(binding.titleText, visible = true, withAnimation = false)
            binding.titleText.text = Html.fromHtml(title, 0, null, null)
        } else {
            ViewUtils.setVisible(binding.titleText, visible = false, withAnimation = false)
        }

        val text = news.news_text
        if (text != null) {
            ViewUtils.setVisible(binding.bodyText, visible = true, withAnimation = false)
            binding.bodyText.text = Html.fromHtml(text, 0, WeakImageGetter(binding.bodyText), null)
            binding.bodyText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            ViewUtils.setVisible(binding.bodyText, visible = false, withAnimation = false)
        }
    }

    private fun bindUpdateInfo(info: UpdateInfo) {
        // The title is never hidden here, even when upd_title is null.
        binding.titleText.text = info.upd_title
        ViewUtils.setVisible(binding.dateText, visible = false, withAnimation = false)

        val imageUrl = info.upd_image
        if (imageUrl != null) {
            ViewUtils.setVisible(binding.imageView, visible = true, withAnimation = false)
            val radius = requireContext().resources.getDimensionPixelSize(2131166067)
            // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
            // image, using a radius read from a dimension resource.
            Glide.with(requireContext()).load(imageUrl)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
                .into(binding.imageView)
        } else {
            ViewUtils.setVisible(binding.imageView, visible = false, withAnimation = false)
        }

        val text = info.upd_text
        if (text != null) {
            ViewUtils.setVisible(binding.bodyText, visible = true, withAnimation = false)
            // Unlike bindNews, this sets no image getter or movement method.
            binding.bodyText.text = Html.fromHtml(text, 0, null, null)
        } else {
            ViewUtils.setVisible(binding.bodyText, visible = false, withAnimation = false)
        }
    }

    companion object {
        /**
         * Static and shared by every instance; it is written elsewhere and only read in
         * onViewCreated.
         */
        @JvmField
        var pendingId: String? = null
    }
}

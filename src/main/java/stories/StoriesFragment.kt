/*
 * Plays stories full screen. StoriesViewModel holds the story list and the position (index,
 * photoIndex), and this fragment draws the current photo and drives a segmented progress strip.
 * When storiesLiveData emits, StoriesClickAction(0) stores the list and calls animateSlide(0).
 * That call shows the story and starts the strip: a segment's start sets photoIndex, and the
 * strip's end calls nextStory. Moving past either end of the list exits through the router. The
 * drawer is locked while the screen is shown, and the seen ids are saved as JSON under
 * "stories.seen" when the view is destroyed.
 */
package stories

import app.binding.FragmentStoriesBinding
import app.ui.BaseFragment
import app.ui.BaseUiState
import app.ui.ImageLoadListener
import app.progress.ProgressListener
import app.ui3.DialogHelper2
import app.ui3.StatusBarUtils
import app.ui.DrawableTintUtils
import stories.StoriesViewModelLazy as ViewModelInitializer
import app.owners.FragmentOwner
import app.bootstrap.AppHelper
import stories.StoriesObserver as ResultCallback
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.weltevik.managetogether.core.models.StoryPhoto
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import android.os.Bundle
import android.view.View

class StoriesFragment constructor() : BaseFragment<BaseUiState>(), ProgressListener {

    /**
     * Set to true whenever a new story is about to start, and to false once startProgress has
     * started the strip. StoriesTouchListener resumes a paused fill only while this is false.
     */
    var playing: Boolean = true

    override fun getLayoutId(): Int = 2131558594

    /**
     * The view model is created on first access, without synchronisation.
     */
    val viewModel: StoriesViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, FragmentOwner(this, 20), 24)
    )

    val binding: FragmentStoriesBinding by DialogHelper2.viewBinding(this, StoriesBindingFunction())


    override fun hideProgress() {
        AppHelper.setVisible(binding.progressBar, false, false)
    }

    override fun showProgress() {
        AppHelper.setVisible(binding.progressBar, true, false)
    }

    /**
     * Direction 1 is used for the previous story and 2 for the next. Any other value, such as the
     * 0 used for the first show, shows the story with no slide animation.
     */
    fun animateSlide(direction: Int) {
        showProgress()
        showStory()
        startProgress()
        val viewFlipper: View
        when (direction) {
            1 -> {
                viewFlipper = binding.storyContainer
                viewFlipper.startAnimation(AppHelper.slideAnimation(4))
            }
            2 -> {
                viewFlipper = binding.storyContainer
                viewFlipper.startAnimation(AppHelper.slideAnimation(3))
            }
        }
    }

    fun nextStory() {
        val i: Int = this.viewModel.index
        val storiesViewModel: StoriesViewModel = this.viewModel
        val stories = storiesViewModel.stories
        // The last index exits the screen: with 3 stories, index 2 exits. When the list is null
        // the index is compared against 0.
        if (i == (if (stories != null) stories.size - 1 else 0)) {
            router().exit()
        } else {
            this.playing = true
            binding.storiesProgress.reset()
            // photoIndex is reset before the index changes, so the next story starts from its
            // first photo.
            this.viewModel.photoIndex = 0
            this.viewModel.index++
            animateSlide(2)
        }
    }

    fun previousStory() {
        if (this.viewModel.index == 0) {
            router().exit()
            return
        }
        this.playing = true
        binding.storiesProgress.reset()
        this.viewModel.photoIndex = 0
        this.viewModel.index--
        animateSlide(1)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val arguments = arguments
        // The "pos.key" argument chooses the story to start at; with no arguments the screen
        // starts at 0.
        this.viewModel.index =
                if (arguments != null) arguments.getInt("pos.key") else 0
    }

    override fun onDestroyView() {
        val storiesViewModel = this.viewModel
        val storage = storiesViewModel.sessionStorage()
        val seenIds = storiesViewModel.seenIds
        val json = Gson().toJson(seenIds)
        storage.preferences.edit().putString("stories.seen", json).apply()
        (activity as IntroContainerActivity).binding.drawerLayout.setDrawerLockMode(0)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onStart and onStop set opposite status-bar colours and light-icon flags, so leaving the
        // screen restores the other appearance.
        StatusBarUtils.setColor(this, 2131099681)
        StatusBarUtils.setLightStatusBar(this, false)
    }

    override fun onStop() {
        super.onStop()
        StatusBarUtils.setColor(this, 2131099830)
        StatusBarUtils.setLightStatusBar(this, true)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (activity as IntroContainerActivity).binding.drawerLayout.setDrawerLockMode(1)
        this.viewModel.storiesLiveData.observe(viewLifecycleOwner, ResultCallback(15, StoriesClickAction(this, 0)))
    }

    fun showStory() {
        showProgress()
        // photoIndex must be a valid index into the current photos. A null photo list gives a null
        // photo, and the URL then becomes the text "null".
        val photo: StoryPhoto? = this.viewModel.currentPhotos()?.get(this.viewModel.photoIndex)
        val imageUrl: String = (photo?.url).toString()
        val activity = requireActivity()
        // The same image is loaded twice: as a 15×15 copy for the background, and at full size
        // into the story image with a listener that also receives the progress bar.
        Glide.with(activity).load(imageUrl).override(15, 15).into(this.binding.backgroundImage)
        val activity1 = requireActivity()
        Glide.with(activity1).load(imageUrl).listener(ImageLoadListener(binding.progressBar, binding.storyImage)).into(this.binding.storyImage)

        binding.titleText.text = this.viewModel.currentStory()?.title
        // A story shown is a story seen: onDestroyView saves the ids, the home row dims them.
        this.viewModel.currentStory()?.id?.let { this.viewModel.seenIds.add(it.toString()) }

        val model: StoryPhoto? = this.viewModel.currentPhotos()?.get(this.viewModel.photoIndex)
        // A photo's active flag selects both the label's tint colour and its text; a missing photo
        // counts as not active.
        val viewHasModel = model?.active == true

        DrawableTintUtils.setTint(
            binding.statusLabel.background,
            FragmentExtensions.color(
                this,
                if (viewHasModel) 2131100628 else 2131099839
            )
        )
        binding.statusLabel.text = getString(
            if (viewHasModel) 2131952074 else 2131952073
        )
    }

    /**
     * One segment per photo of the story shown: a segment's end (or a tap) shows its photo, the last
     * one's end goes on to the next story. Taps and long presses act on the strip once it runs.
     */
    private fun startProgress() {
        val progress = binding.storiesProgress
        // A story with no photos gives a count of 0.
        progress.setStoriesCount(this.viewModel.currentPhotos()?.size ?: 0, PHOTO_DURATION_MS)
        // A fill may still end after the screen closed (its view gone): then nothing moves on.
        progress.onSegmentStart = { index ->
            if (view != null) {
                this.viewModel.photoIndex = index
                showStory()
            }
        }
        progress.onComplete = { if (view != null) nextStory() }
        progress.startStories()
        // The strip is started before playing is cleared, so a touch that arrives before this
        // point does not resume any fill.
        this.playing = false
    }

    companion object {
        /** How long each photo of a story is shown. */
        const val PHOTO_DURATION_MS = 5000L
    }
}

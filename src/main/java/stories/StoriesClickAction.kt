/*
 * Handles the story screen's actions in one function class, with index choosing the action. Index
 * 0 receives the loaded story list, shows the first story and wires the close button, link button
 * and touch listener. Index 1 closes the screen, and any other index handles a tap on the link
 * button.
 */
package stories

import android.content.Intent
import android.net.Uri
import android.view.View
import app.events.StoryEvent
import app.ui.ViewClicks
import com.weltevik.managetogether.core.models.StoryModel

class StoriesClickAction(private val fragment: StoriesFragment, private val index: Int) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        val fragment: StoriesFragment = this.fragment
        when (this.index) {
            0 -> {
                // The loaded value is cast to a list and stored; a null value is accepted and
                // leaves no stories.
                fragment.viewModel.stories = o as ArrayList<*>?
                fragment.animateSlide(0)
                ViewClicks.setOnClick(fragment.binding.closeButton, StoriesClickAction(fragment, 1))
                val container = fragment.binding.storyContainer
                val context = fragment.requireContext()
                container.setOnTouchListener(
                    StoriesTouchListener(
                        fragment,
                        context
                    )
                )
                ViewClicks.setOnClick(fragment.binding.linkButton, StoriesClickAction(fragment, 2))
            }
            1 -> {
                o as View
                fragment.router().exit()
            }
            else -> {
                o as View
                val storyModel: StoryModel? = fragment.viewModel.currentStory()
                // An internal story keeps the player going and posts a StoryEvent with the story's
                // id. Any other story opens a view intent to a fixed base address with the story's
                // link appended.
                if (storyModel != null && storyModel.isInternal) {
                    fragment.playing = true
                    val storyViewModel = fragment.viewModel
                    val current: StoryModel? = fragment.viewModel.currentStory()
                    // The id is posted as text, so a null id is sent as "null".
                    val storyId = (current?.id).toString()
                    storyViewModel.eventBus().post(StoryEvent(null, storyId, 1))
                } else {
                    val intent = Intent("android.intent.action.VIEW")
                    val builder = StringBuilder("https://stories.example")
                    val current: StoryModel? = fragment.viewModel.currentStory()
                    intent.data = Uri.parse(builder.append(current?.link).toString())
                    fragment.startActivity(intent)
                }
            }
        }
        return Unit
    }
}

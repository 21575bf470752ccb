/*
 * Applies live-data updates to the vote details fragment, with arg fixed per observer: arg 0
 * renders VoteDetailsState values, and any other arg switches between the content and progress
 * views from a LoadState. A DataState stores the vote card on the fragment and fills the
 * description, image, people, presentation and file sections before calling bindCard. A
 * ProgressState shows or dismisses a dialog, and an ErrorState shows a toast. The fragment's
 * binding and adapters must already exist when the first value arrives.
 */
package app.vote

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rx.tasks.ActionCallback
import app.photos.DismissHandler
import app.photos.ImageListAdapter
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import com.weltevik.managetogether.core.models.VoteCard
import com.weltevik.managetogether.core.models.VotingParams

class VoteDetailsObserver(
    private val fragment: VoteDetailsFragment,
    private val arg: Int
): Observer<Any> {

    override fun onChanged(value: Any) {
        when (arg) {
            0 -> {
                val state: VoteDetailsState = value as VoteDetailsState
                if (state is DataState) {
                    val votingDetails: VoteCard = state.data.voting
                    // The card is stored first because the click handler reads fragment.voteCard
                    // for type 2 clicks.
                    fragment.voteCard = votingDetails
                    val votingParams: VotingParams? = votingDetails.votingParams
                    // A null text shows as an empty string, and each newline is replaced by the
                    // system line separator.
                    fragment.binding.descriptionText.setText((votingParams?.text ?: "").replace("\n", System.lineSeparator(), false))
                    val images = votingParams?.images
                    if (images != null && !images.isEmpty()) {
                        // The list is non-empty here, so this is null only when the first element
                        // itself is null, in which case an empty string is loaded.
                        val first = images.firstOrNull() as String?
                        PhotoLoader.loadPhotoWithCallback(fragment.glide, fragment.binding.mainImage, PhotoLoader.buildPhotoModel(first ?: ""))
                        ViewUtils.setVisible(fragment.binding.imageCard, true, false)
                        // Tapping the main image passes the whole list to DismissHandler, repeated
                        // entries included.
                        PhotoLoader.setOnClickAction(fragment.binding.mainImage, DismissHandler(3, fragment, images))
                        // The thumbnail strip appears only with two or more images; with a single
                        // image it is hidden.
                        if (images.size > 1) {
                            // LinkedHashSet drops repeated URLs but keeps the order they were
                            // first seen in, so [a, b, a] becomes [a, b].
                            val imageListAdapter = ImageListAdapter(fragment.glide, LinkedHashSet(images).toList())
                            val binding6 = fragment.binding
                            val recyclerView: RecyclerView = binding6.imagesList
                            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the thumbnails
                            // scroll sideways.
                            recyclerView.setLayoutManager(LinearLayoutManager(fragment.requireContext(), 0, false))
                            binding6.imagesList.setAdapter(imageListAdapter)
                            imageListAdapter.onItemClick = ActionCallback(fragment, 1)
                            ViewUtils.setVisible(fragment.binding.imagesList, true, false)
                        } else {
                            ViewUtils.setVisible(fragment.binding.imagesList, false, false)
                        }
                    } else {
                        ViewUtils.setVisible(fragment.binding.imageCard, false, false)
                        ViewUtils.setVisible(fragment.binding.imagesList, false, false)
                    }
                    val peopleList = votingParams?.people
                    if (peopleList != null && !peopleList.isEmpty()) {
                        // The people list is cleared and refilled in place rather than replaced.
                        fragment.peopleAdapter.people.clear()
                        fragment.peopleAdapter.people.addAll(peopleList)
                        fragment.peopleAdapter.notifyDataSetChanged()
                        ViewUtils.setVisible(fragment.binding.peopleList, true, false)
                    } else {
                        ViewUtils.setVisible(fragment.binding.peopleList, false, false)
                    }
                    val presentations = votingParams?.presentations
                    if (presentations != null && !presentations.isEmpty()) {
                        // Presentations and links are replaced with a fresh list before being
                        // filled.
                        fragment.presentAdapter.presentations = arrayListOf()
                        fragment.presentAdapter.presentations.addAll(presentations)
                        fragment.presentAdapter.notifyDataSetChanged()
                        ViewUtils.setVisible(fragment.binding.presentList, true, false)
                    } else {
                        ViewUtils.setVisible(fragment.binding.presentList, false, false)
                    }
                    val links = votingParams?.links
                    if (links != null && !links.isEmpty()) {
                        fragment.filesAdapter.links = arrayListOf()
                        fragment.filesAdapter.links.addAll(links)
                        fragment.filesAdapter.notifyDataSetChanged()
                        ViewUtils.setVisible(fragment.binding.filesList, true, false)
                    } else {
                        ViewUtils.setVisible(fragment.binding.filesList, false, false)
                    }
                    // 0 and 8 are View.VISIBLE and View.GONE: the materials block shows if either
                    // the presentations list or the files list is visible, so this must run after
                    // both have been set.
                    fragment.binding.materialsLayout.setVisibility(if (fragment.binding.presentList.getVisibility() == 0 || fragment.binding.filesList.getVisibility() == 0) {
                        0
                    } else {
                        8
                    })
                    // bindCard runs only after every section has been filled.
                    fragment.bindCard(votingDetails)
                } else if (state is ProgressState) {
                    if (state.isLoading) {
                        val context: Context = fragment.requireContext()
                        fragment.showDialog(context)
                    } else {
                        fragment.dismissDialog()
                    }
                } else if (state is ErrorState) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.context, state.message, 0).show()
                }
            }
            else -> {
                (value as LoadState)
                // AlternateConfigMode is matched by equality and DefaultConfigMode by type; any
                // other LoadState leaves both views as they are.
                if (value == AlternateConfigMode) {
                    ViewUtils.setVisible(fragment.binding.scrollView, false, false)
                    ViewUtils.setVisible(fragment.binding.progressBar, true, false)
                } else if (value is DefaultConfigMode) {
                    ViewUtils.setVisible(fragment.binding.scrollView, true, false)
                    ViewUtils.setVisible(fragment.binding.progressBar, false, false)
                }
            }
        }
    }
}

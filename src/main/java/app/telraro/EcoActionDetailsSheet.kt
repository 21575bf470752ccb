/*
 * Shows one eco action in a bottom sheet. The id arrives in the arguments and is loaded through
 * MapPlacesViewModel, and every emission of resultsLiveData repaints the counters, photo, like and
 * follow buttons and a progress bar. Below sits a two-page pager with info and members; those
 * pages read the same view model, and the child fragment results send_form and send_form_reopen
 * switch between them. Like, follow, report and participate taps go out through
 * MapActivity2.repository, dialogs and ActionClickListener. Each actionResult re-posts the current
 * action into resultsLiveData so the sheet redraws.
 */
package app.telraro

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.EcoAction
import app.binding.DialogLanvoNiaDetailBinding
import app.lanvonia.MapPlacesViewModel
import app.ui.PhotoLoader
import app.ui.setOnClickAction
import app.ui3.applyDialogShowListener
import app.ui3.createAnimation
import app.ui3.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class EcoActionDetailsSheet : BottomSheetDialogFragment() {
    /**
     * Scoped to this sheet. The info and members pages ask Koin for the view model with
     * requireParentFragment() as owner, so pages hosted in this sheet's pager get this same
     * instance.
     */
    val viewModel: MapPlacesViewModel by viewModel()
    val binding by viewBinding(DialogLanvoNiaDetailBinding::bind)

    /**
     * Kept so onDestroyView can cancel the enter animation started in onViewCreated.
     */
    private var enterAnimation: Animation? = null
    /**
     * Both amounts are written only by the delayed progress-bar update in the resultsLiveData
     * observer.
     */
    var totalAmount = 0.0
    var progressAmount = 0.0
    /**
     * Stays empty until onViewCreated reads the "eco.id" argument, and the resultsLiveData
     * observer draws nothing while it is empty.
     */
    var ecoId = ""
    val cornerRadius = 17f

    fun setupTabs() {
        // The pager adapter gets the owner flag once, when the tabs are built; a null ecoAction or
        // a null flag counts as not owner.
        binding.viewPager.adapter = EcoPagerAdapter(this, viewModel.ecoAction?.isOwner ?: false)

        // Position 0 is titled info and position 1 members; any other position gets an empty
        // title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text = when (pos) {
                0 -> getString(R.string.info)
                1 -> getString(R.string.members)
                else -> ""
            }
        }.attach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the Dialog, because the theme
        // is taken at that point.
        setStyle(STYLE_NORMAL, R.style.TransparentTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        applyDialogShowListener(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_eco_actions_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing is loaded and ecoId stays empty.
        arguments?.let { bundle ->
            ecoId = bundle.getString("eco.id").toString()
            viewModel.loadItemById(ecoId)
        }

        enterAnimation = createAnimation()
        binding.animatedView.startAnimation(enterAnimation)

        setupTabs()
        // These listeners sit on childFragmentManager, so only results set through this sheet's
        // child manager reach them, and they are removed with the view lifecycle.
        childFragmentManager.setFragmentResultListener("send_form", viewLifecycleOwner) { _, _ ->
            binding.viewPager.currentItem = 1
        }

        childFragmentManager.setFragmentResultListener("send_form_reopen", viewLifecycleOwner) { _, _ ->
            binding.viewPager.currentItem = 0
        }

        // The type dialog opens only when ecoAction is a non-null EcoAction; otherwise the tap
        // does nothing.
        binding.actionTypeButton.setOnClickAction {
            (viewModel.ecoAction as? EcoAction)?.let { ecoAction ->
                ActionEcoTypeDialogFragment(ecoAction.id, parentFragmentManager).show()
            }
        }

        binding.likeButton.setOnClickAction {
            // The button's state changes once the server has taken the like (the answer below), not at the tap.
            binding.likeButton.isChecked = !binding.likeButton.isChecked
            MapActivity2.repository.like(binding.root, ecoId)
        }

        binding.reportButton.setOnClickAction {
            // The report dialog opens only when isOwner is exactly false, so a null ecoAction or
            // flag opens nothing, yet the sheet is dismissed in every case.
            if (viewModel.ecoAction?.isOwner == false) ReportProblemDialog(ecoId).show(parentFragmentManager, "ReportProblemDialog")
            dismiss()
        }

        binding.followButton.setOnClickAction {
            MapActivity2.repository.follow(binding.root, ecoId)
        }

        // Taking part: the eco action's form (ActionClickListener 1).
        binding.participateLayout.setOnClickAction(ActionClickListener(this, 1))

        // The like's answer: the count and the button's state change (ActionClickListener's last branch), the sheet shows them.
        viewModel.actionResult.observe(viewLifecycleOwner) {
            ActionClickListener(this, 5)(it)
            // Re-posting the same ecoAction makes the resultsLiveData observer below, and the
            // pages observing it, redraw with the new state.
            viewModel.resultsLiveData.value = viewModel.ecoAction
        }

        viewModel.resultsLiveData.observe(viewLifecycleOwner) {
            if (ecoId == "") return@observe

            // Each null counter falls back to the "..." default passed to orDefault.
            binding.itemCountText.text = it?.itemCount.orDefault("...").toString()
            binding.seenText.text = it?.seen.orDefault("...").toString()
            binding.likedText.text = it?.liked.orDefault("...").toString()
            binding.reputationText.text = it?.reputation.orDefault("...").toString()

            PhotoLoader.updateImage(this, viewModel.imageUrl.orEmpty(), binding.photoImage, cornerRadius)

            // Shadows the field, so like and follow membership are checked against the loaded
            // action's id, with a null id becoming an empty string.
            val ecoId = viewModel.ecoAction?.id.orEmpty()
            val likeRepositoryData = MapActivity2.repository.likeRepositoryData
            val followRepositoryData = MapActivity2.repository.followRepositoryData

            // Checked state and styling both follow membership in likeRepositoryData, so the
            // toggle made at the tap is overwritten on every emission.
            binding.likeButton.isChecked = ecoId in likeRepositoryData
            if (ecoId !in likeRepositoryData) {
                binding.likeButton.background = requireContext().drawable(R.drawable.bg_item_gradient_unlike)
                binding.likeButton.setTextColor(requireContext().color(R.color.black_01))
                binding.likeButton.drawableTint(R.color.black_01)
                binding.likeButton.text = getString(R.string.like)
            } else {
                binding.likeButton.setBackgroundResource(R.drawable.bg_add_images)
                binding.likeButton.setTextColor(requireContext().color(R.color.dark))
                binding.likeButton.drawableTint(R.color.dark)
                binding.likeButton.text = getString(R.string.un_like)
            }

            if (ecoId !in followRepositoryData) {
                binding.followButton.background = requireContext().drawable(R.drawable.bg_item_gradient_unlike)
                binding.followButton.setTextColor(requireContext().color(R.color.black_01))
                binding.followButton.drawableTint(R.color.black_01)
                binding.followButton.text = getString(R.string.follow)
            } else {
                binding.followButton.setBackgroundResource(R.drawable.bg_add_images)
                binding.followButton.setTextColor(requireContext().color(R.color.dark))
                binding.followButton.drawableTint(R.color.dark)
                binding.followButton.text = getString(R.string.un_follow)
            }

            // Runs 500 ms later on an animation frame and uses this emission's value. For example,
            // itemCount 8 and doneCount 3 give a bar with max 8 filled to 3; a null itemCount
            // falls back to 1 and a null doneCount to 0.
            binding.root.postOnAnimationDelayed({
                binding.progress.let { progress ->
                    progress.progress = 0
                    totalAmount = it?.itemCount.orDefault(1).toDouble()
                    progressAmount = it?.doneCount.orDefault(0).toDouble()
                    progress.max = totalAmount.toInt()
                    progress.progress = progressAmount.toInt()
                }
            }, 500)
        }

        viewModel.boundaryLiveData.observe(viewLifecycleOwner) {
            // Nothing is done until the view model holds an error view.
            if (viewModel.errorView == null) return@observe
            // A non-empty boundary list hides the error view, while an empty or null one shows it
            // in contentLayout.
            if (it?.isNotEmpty() == true) {
                if (viewModel.errorView?.parent != null) binding.contentLayout.removeView(viewModel.errorView)
            } else {
                (viewModel.errorView?.parent as? ViewGroup)?.removeView(viewModel.errorView)
                binding.contentLayout.addView(viewModel.errorView)
            }
        }
    }

    override fun onDestroyView() {
        enterAnimation?.cancel()
        super.onDestroyView()
    }

    companion object {
        /**
         * Puts the id under "eco.id", the key onViewCreated reads, so the sheet loads that action
         * when shown.
         */
        fun newInstance(ecoId: String): EcoActionDetailsSheet {
            return EcoActionDetailsSheet().apply {
                arguments = bundleOf("eco.id" to ecoId)
            }
        }
    }
}

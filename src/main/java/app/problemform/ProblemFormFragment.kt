/*
 * Drives a form screen with five photo slots, plot number and message fields, a list of extra
 * fields and footer buttons, all reached through the binding built by ProblemFormBinder. The view
 * model is created lazily and is expected to hold a problem; onCreate asks the router to navigate
 * away when it does not. selectedImages holds the chosen photos, and a photo's position in the
 * list is its slot index. selectedIndex records the slot the user tapped, so that a later photo
 * result lands there. A picked photo travels from PhotoActivity through onActivityResult into
 * selectedImages, the slot's image view, and the problem's image list.
 */
package app.problemform

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.list.ExtraFieldsAdapter
import callbacks.MapObjectCallback
import androidx.activity.result.ActivityResultLauncher
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DialogButtonAction
import com.weltevik.managetogether.core.models.ProblemFormImage
import com.weltevik.managetogether.presentation.common.photo.PhotoActivity
import app.ui.ImageUtils
import app.ui.MapIconFactory
import app.ui.PhotoLoader
import databinding.FragmentProblemFinalBinding
import ralteno.ViewModelLazyFactory
import helpers.LazyFactory
import listeners.TouchListener
import app.information.FunctionObserver
import picker.PhotoSource
import picker.PickerOptions
import problem.ProblemFormState
import app.problem.ProblemFormViewModel
import app.problem.SubscribeTask as ProblemLoadTask
import app.calendar2.ScreenFactory
import app.ui3.DialogHelper2
import app.ui3.StatusBarUtils
import app.viewmodel2.ViewModelCreator
import app.ui.views.ViewUtils

import kotlin.math.max

class ProblemFormFragment : BaseProblemFragment<ProblemFormState>() {

    /**
     * LazyThreadSafetyMode.NONE builds the view model on first read without locking, so it must
     * only be read from the main thread.
     */
    val viewModel: ProblemFormViewModel by (lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(this, ViewModelCreator(this, 6), 12)
    ) as Lazy<ProblemFormViewModel>)
    /**
     * Position in this list is the slot index used by loadImageIntoSlot and restoreImages; after
     * each pick, the whole list is handed to the problem through replaceImages.
     */
    val selectedImages = mutableListOf<ProblemFormImage>()
    var isLoading = false
    var isSubmitting = false
    /**
     * Slot last tapped in showImageOptionsDialog; onActivityResult reads it to decide where the
     * returned photo goes.
     */
    var selectedIndex = 0
    override fun getLayoutId(): Int = R.layout.fragment_problem_final
    /**
     * A child view missing from the layout surfaces as the NullPointerException thrown by
     * ProblemFormBinder.
     */
    val binding: FragmentProblemFinalBinding by DialogHelper2.viewBinding(this, ProblemFormBinder.bindFunction)
    /**
     * Created as a field, so it exists before any lifecycle callback runs; onViewDestroyed
     * launches it with PickerOptions.
     */
    val notifier: ActivityResultLauncher<PickerOptions> = LazyFactory.registerLauncher(this, ProblemFormAction(this, 4))
    val stateObserver = ExtraFieldsObserver(this, 0)
    val mapObserver = ExtraFieldsObserver(this, 1)
    val messageObserver = ExtraFieldsObserver(this, 2)

    /**
     * Assigned in onActivityCreated; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var extraFieldsAdapter: ExtraFieldsAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtils.setFragmentEdgeToEdge(this, false)
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)
        StatusBarUtils.setFragmentStatusBarColor(this, R.color.white)

        // Besides these watchers, onStop copies the message text into the problem.
        binding.etPlotNumber.addTextChangedListener(DraftAdapter(this, 0))
        binding.etMessage.addTextChangedListener(DraftAdapter(this, 1))

        // Set up the message field
        ViewUtils.setupEditText(binding.etMessage, requireContext())
        binding.etMessage.setOnTouchListener(TouchListener(2))

        extraFieldsAdapter = ExtraFieldsAdapter(
            requireContext(),
            this@ProblemFormFragment,
            ProblemFormAction(this, 15),
            ProblemFormAction(this, 16),
            ProblemFormCallback(this, 1)
        )

        binding.extraFieldsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter the list
            // container's own size, so it can skip relaying out the container.
            setHasFixedSize(true)
            adapter = extraFieldsAdapter
        }

        // Observe view model data
        viewModel.run {
            // Runs only when the view model already holds a problem.
            problem?.let { saveProblem(this.context, ProblemLoadTask(this, it, 1)) }

            // Bound to viewLifecycleOwner, so these observers are removed when the fragment's view
            // is destroyed, even while the fragment itself lives on.
            stateLiveData.observe(viewLifecycleOwner, stateObserver)
            mapLiveData.observe(viewLifecycleOwner, mapObserver)
            messageLiveData.observe(viewLifecycleOwner, messageObserver)
            addressLiveData.observe(viewLifecycleOwner, FunctionObserver(18, ProblemFormAction(this@ProblemFormFragment, 11)))
        }

        // Image slot clicks
        PhotoLoader.setOnClickAction(
            binding.multiImageSelection.previewImage1,
            ProblemFormAction(this, 17)
        )

        PhotoLoader.setOnClickAction(
            binding.multiImageSelection.previewImage2,
            ProblemFormAction(this, 18)
        )

        PhotoLoader.setOnClickAction(
            binding.multiImageSelection.previewImage3,
            ProblemFormAction(this, 0)
        )

        PhotoLoader.setOnClickAction(
            binding.multiImageSelection.previewImage4,
            ProblemFormAction(this, 1)
        )

        PhotoLoader.setOnClickAction(
            binding.multiImageSelection.previewImage5,
            ProblemFormAction(this, 2)
        )

        PhotoLoader.setOnClickAction(
            binding.category,
            ProblemFormAction(this, 3)
        )

        binding.footerPanel.btnPrimary.text = getText(R.string.problem_add_images)
        PhotoLoader.setOnClickAction(
            binding.footerPanel.btnPrimary,
            ProblemFormAction(this, 7)
        )

        PhotoLoader.setOnClickAction(
            binding.footerPanel.btnSecondary,
            ProblemFormAction(this, 12)
        )

        PhotoLoader.setOnClickAction(
            binding.btnClose,
            ProblemFormAction(this, 13)
        )

        PhotoLoader.setOnClickAction(
            binding.arrowBack,
            ProblemFormAction(this, 14)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful result for request code 1991, the one onViewReady uses; a
        // cancelled result or a null intent leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1991 && data != null) {
            // The extra must be present and hold a ProblemFormImage; otherwise the cast throws.
            val problemFormImage = data.getSerializableExtra("selected_data") as ProblemFormImage
            // Example: with two images and selectedIndex 1, the photo replaces element 1; with
            // selectedIndex 2, it is appended as element 2.
            if (selectedImages.size > selectedIndex) {
                selectedImages[selectedIndex] = problemFormImage
            } else {
                selectedImages.add(problemFormImage)
            }

            // Load image into appropriate ImageView based on selected index
            loadImageIntoSlot(selectedIndex, problemFormImage)
            viewModel.problem?.replaceImages(selectedImages)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null problem sends the router to ScreenFactory(10); the problem?.let and ?. guards
        // elsewhere keep the later setup from failing on it.
        if (viewModel.problem == null) viewModel.router.navigateTo(ScreenFactory(10))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each time the view is destroyed, an empty bundle is published under
        // RESULT_KEY_PROBLEM_ADDRESS, so a listener for that key gets a result with no data in it.
        setFragmentResult("RESULT_KEY_PROBLEM_ADDRESS", bundleOf())
    }

    override fun onStop() {
        super.onStop()
        // Copies the typed message into the problem. binding is still usable here because onStop
        // runs before onDestroyView.
        viewModel.problem?.message = binding.etMessage.text.toString()
    }

    override fun onViewReady() {
        // Request code 1991 must match the check in onActivityResult, or the returned photo is
        // ignored.
        startActivityForResult(Intent(viewModel.context, PhotoActivity::class.java), 1991)
    }

    override fun onViewDestroyed() {
        // Remaining capacity out of five slots, raised to at least 1 before it reaches the picker:
        // 2 chosen images give 3, and 5 chosen images give 0, but the picker still gets 1.
        val maxImages = 5 - selectedImages.size
        val photoOptions = PickerOptions(
            2,
            requireContext().getString(R.string.adjust_photo),
            null, null, Color.BLACK,
            max(1, maxImages),
            // Style resource, only applied on API 35 and newer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) 2132017467 else 0,
            true, false, false,
            false, false, emptyList(), emptyList(),
            PhotoSource.DEFAULT, 1, true, false
        )

        // Start photo activity for selecting images
        notifier.launch(photoOptions)
    }

    /**
     * updateRemainingCount only ever calls this with false; nothing shown here turns the highlight
     * on.
     */
    fun updateHighlightBackground(isHighlight: Boolean) {
        val background = if (isHighlight) {
            DialogHelper2.getDrawable(this, R.drawable.background_highlight_screen)
        } else {
            DialogHelper2.getDrawable(this, R.drawable.background_screen)
        }
        binding.mainContent.background = background
    }

    fun showImageOptionsDialog(clickedIndex: Int) {
        val context = requireActivity()
        LazyFactory.hideKeyboard(context)
        // Stored before the dialog opens, so a photo returned later through onActivityResult fills
        // or replaces this slot.
        selectedIndex = clickedIndex
        val actions = mutableListOf<DialogButtonAction>()
        val title = getString(R.string.dialog_selected_image_title)
        val adjustLabel =
            getString(R.string.dialog_selected_image_adjust)
        // Adjust and delete are always offered, even for an index outside 0..4.
        actions.add(DialogButtonAction(adjustLabel, ProblemFormAction(this, 5)))

        val deleteLabel =
            getString(R.string.dialog_selected_image_delete)
        actions.add(DialogButtonAction(deleteLabel, ProblemFormAction(this, 6)))

        val view = when (selectedIndex) {
            0 -> binding.multiImageSelection.previewImage1
            1 -> binding.multiImageSelection.previewImage2
            2 -> binding.multiImageSelection.previewImage3
            3 -> binding.multiImageSelection.previewImage4
            4 -> binding.multiImageSelection.previewImage5
            else -> null
        }
        // Extra actions only for a slot that already holds an image
        val data = view?.tag
        // resetImageViews gives every slot an empty tag, so a cleared slot fails the isNotEmpty
        // check and offers only adjust and delete; a null tag, or an index outside 0..4, gives the
        // same two.
        if (data != null) {
            if (data.toString().isNotEmpty()) {
                val rotateLabel =
                    getString(R.string.dialog_selected_image_rotate)
                actions.add(DialogButtonAction(rotateLabel, ProblemFormAction(this, 8)))

                val mirrorLabel =
                    getString(R.string.dialog_selected_image_mirror)
                actions.add(DialogButtonAction(mirrorLabel, ProblemFormAction(this, 9)))
            }
        }
        MapIconFactory.showListDialog(
            context,
            childFragmentManager,
            title,
            actions,
            MapObjectCallback(23)
        )
    }

    /**
     * Returns every slot to the placeholder icon with an empty tag, then leaves only the first
     * slot visible; selectedImages itself is left unchanged.
     */
    fun resetImageViews() {
        // Clear all image views
        for (index in 0 until 5) {
            val imageView = when (index) {
                0 -> {
                    binding.multiImageSelection.previewImage1
                }

                1 -> {
                    binding.multiImageSelection.previewImage2
                }

                2 -> {
                    binding.multiImageSelection.previewImage3
                }

                3 -> {
                    binding.multiImageSelection.previewImage4
                }

                4 -> {
                    binding.multiImageSelection.previewImage5
                }

                else -> null
            }
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_add_photo_24)
                imageView.tag = ""
            }
        }

        // Hide subsequent image views
        ViewUtils.setVisible(binding.multiImageSelection.previewImage1, true, false)
        ViewUtils.setVisible(binding.multiImageSelection.previewImage2, false, false)
        ViewUtils.setVisible(binding.multiImageSelection.previewImage3, false, false)
        ViewUtils.setVisible(binding.multiImageSelection.previewImage4, false, false)
        ViewUtils.setVisible(binding.multiImageSelection.previewImage5, false, false)
    }

    /**
     * Loads the photo into the slot at index and reveals the next slot, so visible slots grow one
     * at a time. Slot 4 has no next slot, and any other index does nothing.
     */
    fun loadImageIntoSlot(index: Int, image: ProblemFormImage) {
        val context = requireContext()
        when (index) {
            0 -> {
                ImageUtils.loadImage(context, binding.multiImageSelection.previewImage1, image.path)
                ViewUtils.setVisible(binding.multiImageSelection.previewImage2, true, false)
            }

            1 -> {
                ImageUtils.loadImage(context, binding.multiImageSelection.previewImage2, image.path)
                ViewUtils.setVisible(binding.multiImageSelection.previewImage3, true, false)
            }

            2 -> {
                ImageUtils.loadImage(context, binding.multiImageSelection.previewImage3, image.path)
                ViewUtils.setVisible(binding.multiImageSelection.previewImage4, true, false)
            }

            3 -> {
                ImageUtils.loadImage(context, binding.multiImageSelection.previewImage4, image.path)
                ViewUtils.setVisible(binding.multiImageSelection.previewImage5, true, false)
            }

            4 -> {
                ImageUtils.loadImage(context, binding.multiImageSelection.previewImage5, image.path)
            }
        }
    }

    /**
     * Same slot handling as loadImageIntoSlot, but loads through loadImageFromPath; restoreImages
     * picks this method for images whose localImage is false.
     */
    fun loadImageThumbnail(index: Int, image: ProblemFormImage) {
        val context = requireContext()
        when (index) {
            0 -> {
                ImageUtils.loadImageFromPath(
                    context,
                    binding.multiImageSelection.previewImage1,
                    image.path
                )
                ViewUtils.setVisible(binding.multiImageSelection.previewImage2, true, false)
            }

            1 -> {
                ImageUtils.loadImageFromPath(
                    context,
                    binding.multiImageSelection.previewImage2,
                    image.path
                )
                ViewUtils.setVisible(binding.multiImageSelection.previewImage3, true, false)
            }

            2 -> {
                ImageUtils.loadImageFromPath(
                    context,
                    binding.multiImageSelection.previewImage3,
                    image.path
                )
                ViewUtils.setVisible(binding.multiImageSelection.previewImage4, true, false)
            }

            3 -> {
                ImageUtils.loadImageFromPath(
                    context,
                    binding.multiImageSelection.previewImage4,
                    image.path
                )
                ViewUtils.setVisible(binding.multiImageSelection.previewImage5, true, false)
            }

            4 -> {
                ImageUtils.loadImageFromPath(
                    context,
                    binding.multiImageSelection.previewImage5,
                    image.path
                )
            }
        }
    }

    fun updateRemainingCount(currentImagesCount: Int) {
        // Remaining count = max_images_count resource minus current images: with a limit of 5 and
        // 2 images, the label is formatted with 3.
        val imageLimit = resources.getInteger(R.integer.max_images_count)
        binding.txtNumberOfPhoto.text =
            String.format(getString(R.string.photo_count_prefix), imageLimit - currentImagesCount)
        // Clear the highlight once any image is selected
        if (currentImagesCount != 0) {
            // A count of zero leaves the background unchanged.
            updateHighlightBackground(isHighlight = false)
        }
    }

    /**
     * Uses each list index as the slot index, so slots are refilled in list order.
     */
    fun restoreImages() {
        // Restore the UI for previously selected images
        for ((index, image) in selectedImages.withIndex()) {
            if (image.localImage) {
                loadImageIntoSlot(index, image)
            } else {
                loadImageThumbnail(index, image)
            }
        }
    }

    companion object {

    }
}

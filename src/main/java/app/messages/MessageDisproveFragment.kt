/*
 * Runs a bottom sheet in which the user writes a text and attaches up to five photos in fixed
 * thumbnail slots, then sends it. onViewCreated copies the MessageWrapper from the arguments into
 * the shared view model, starts a task through it, sizes the five thumbnails and wires the click
 * handlers, text watcher and LiveData observers. Picked images are kept in `images`, where each
 * index matches a thumbnail slot. onActivityResult stores each returned image at `selectedSlot`,
 * draws it and reveals the next slot. updateSendButton then re-checks the text and the photo
 * field's required flag to decide whether sending is allowed.
 */
package app.messages

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AddImageResult
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.ProblemFormImage
import app.binding.FragmentMessageDisproveBinding

import app.calendar.dialog.ActionInvoker
import app.calendar.dialog.ListObserver
import app.calendar.dialog.ScopedResolver
import app.calendar.dialog.ServiceResolver
import app.company.DeferredAction
import app.company.ViewStateObserver
import app.dialog.ActivityResultDispatcher
import app.dialog.DispatchRunnable
import app.dialog.ResultCallback
import app.extensions.configureInput
import app.extensions.setFieldError
import app.extensions.setImageError
import app.extensions.setPaddings
import app.ui.views.setVisible
import app.galdavia.EditTextWatcher
import app.ui.IndexSelectedListener
import app.ui.MessagePresenter
import app.messages.SlotPhotoLoader as PhotoLoader
import app.ui.handlers.ClickHandler
import app.ui.setOnClickAction
import app.ui.showMessageDialog
import app.ui3.DialogHelper
import app.ui3.DialogHelper2
import app.util.LazyFactory

import java.util.ArrayList

class MessageDisproveFragment : BottomSheetDialogFragment(), IndexSelectedListener {
    /**
     * The instance is resolved on first read and cast on every read; because viewModelLazy uses
     * LazyThreadSafetyMode.NONE, the first read must not race across threads.
     */
    val viewModel
        get() = viewModelLazy.value as MessageViewModel

    /**
     * Created in onViewCreated only while an activity is attached, and disposed in onDestroyView.
     */
    var presenter: MessagePresenter? = null
    /**
     * Holds the slide-up animation started in onViewCreated so that onDestroyView can cancel it.
     */
    var loadingAnimation: Animation? = null
    var alertDialog: AlertDialog? = null

    /** Ends the sheet's slide-in animation (the progress dialog takes over or closes). */
    fun stopLoading() {
        binding.dialogContainer.clearAnimation()
    }
    /**
     * Slot index 0..4 for the next picked image; with two images, slot 1 replaces the second entry
     * and slot 2 appends a third.
     */
    var selectedSlot = 0

    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ScopedResolver(15, this, ServiceResolver(this, 17)))

    /**
     * Position in this list is the thumbnail slot, so refreshImages can redraw the slots in order.
     */
    val images = ArrayList<ProblemFormImage>()
    /**
     * Reset to None in onStop, so nothing pending survives a stop.
     */
    var pendingResult: AddImageResult = AddImageResult.None

    val binding: FragmentMessageDisproveBinding by DialogHelper2.viewBinding(this, BaseViewModelFragment.viewBinder)

    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(1)
        )

    val viewModelDelegate = LazyFactory.register(this, ClickAction(this, 13))

    val imageObserver = ViewStateObserver(this, 7)
    val listObserver = BindingFactory(0)

    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ResultCallback(this, 3)
        )



    /**
     * Uses i as the container's bottom padding in pixels, and scheduleDismiss later sets it back
     * to 0; nothing happens once the fragment has no context.
     */
    override fun onIndexSelected(i: Int) {
        if (context == null) {
            return
        }
        binding.dialogContainer.setPaddings(0, 0, 0, i)
    }


    /**
     * Turns the send button on only when the trimmed text is non-empty and, if viewModel.items has
     * a required field tagged "photo", there are 1 to 5 images; a missing photo field counts as
     * not required.
     */
    fun updateSendButton() {
        val text = binding.etMessage.text.toString().trim()
        val photoField = viewModel.items.firstOrNull { it.tag == "photo" }
        val isPhotoRequired = photoField?.isRequired ?: false

        var hasError: Boolean
        // Whitespace-only text such as "   " trims to empty and is marked as an error.
        if (text.isEmpty()) {
            binding.llTextField.setFieldError(true)
            hasError = true
        } else {
            binding.llTextField.setFieldError(false)
            hasError = false
        }

        // A required photo field needs between one and five images
        if (isPhotoRequired && images.size !in 1..5) {
            binding.imageSlots.tvThumb1.setImageError(true)
            hasError = true
        } else {
            binding.imageSlots.tvThumb1.setImageError(false)
        }

        binding.sendButton.isEnabled = !hasError
    }

    /**
     * Shows the remaining characters as max minus count; with a max of 500 and 120 typed, the
     * counter reads 380.
     */
    fun updateCharCount(count: Int) {
        val max = resources.getInteger(R.integer.max_char_count)
        binding.counterText.text = String.format(getString(R.string.char_counter_format), max - count)
        // Typing only clears the text error; setting it for empty text is left to
        // updateSendButton.
        if (count != 0) {
            binding.llTextField.setFieldError(false)
        }
    }

    /**
     * Resets only the five views to the add-photo icon with an empty tag and leaves just the first
     * slot visible; `images` is not touched.
     */
    fun clearImageViews() {
        for (i in 0..4) {
            when (i) {
                0 -> binding.imageSlots.tvThumb1.run { setImageResource(R.drawable.ic_photo_add); tag = "" }
                1 -> binding.imageSlots.tvThumb2.run { setImageResource(R.drawable.ic_photo_add); tag = "" }
                2 -> binding.imageSlots.tvThumb3.run { setImageResource(R.drawable.ic_photo_add); tag = "" }
                3 -> binding.imageSlots.tvThumb4.run { setImageResource(R.drawable.ic_photo_add); tag = "" }
                4 -> binding.imageSlots.tvThumb5.run { setImageResource(R.drawable.ic_photo_add); tag = "" }
            }
        }
        binding.imageSlots.tvThumb1.setVisible(true, false)
        binding.imageSlots.tvThumb2.setVisible(false, false)
        binding.imageSlots.tvThumb3.setVisible(false, false)
        binding.imageSlots.tvThumb4.setVisible(false, false)
        binding.imageSlots.tvThumb5.setVisible(false, false)

    }

    /**
     * Loads the image into slot i and reveals slot i+1 so the next photo can be added; slot 4 is
     * last and reveals nothing. An index outside 0..4 draws nothing, but the send button is still
     * re-checked.
     */
    fun showImageAt(i: Int, image: ProblemFormImage) {
        when (i) {
            0 -> {
                PhotoLoader.load(requireContext(), binding.imageSlots.tvThumb1, image.path)
                binding.imageSlots.tvThumb2.setVisible(true, false)
            }

            1 -> {
                PhotoLoader.load(requireContext(), binding.imageSlots.tvThumb2, image.path)
                binding.imageSlots.tvThumb3.setVisible(true, false)
            }

            2 -> {
                PhotoLoader.load(requireContext(), binding.imageSlots.tvThumb3, image.path)
                binding.imageSlots.tvThumb4.setVisible(true, false)
            }

            3 -> {
                PhotoLoader.load(requireContext(), binding.imageSlots.tvThumb4, image.path)
                binding.imageSlots.tvThumb5.setVisible(true, false)
            }

            4 -> {
                PhotoLoader.load(requireContext(), binding.imageSlots.tvThumb5, image.path)
            }
        }
        updateSendButton()
    }


    /**
     * Hides the keyboard and drops the bottom padding first, then posts a DeferredAction carrying
     * i on the main looper with a 1 ms delay, so it runs in a later loop pass rather than inside
     * the current call.
     */
    fun scheduleDismiss(i: Int) {
        LazyFactory.hideKeyboard(requireActivity())
        binding.dialogContainer.setPaddings(0, 0, 0, 0)

        Handler(Looper.getMainLooper()).postDelayed(
            DispatchRunnable(DeferredAction(i, 1, this), 4),
            1L
        )
    }

    /**
     * Redraws every slot from `images` in order: local images go through showImageAt (which also
     * re-checks sending), others through loadImageFromPath; both paths reveal the next slot, and
     * entries past index 4 are skipped.
     */
    fun refreshImages() {
        var i = 0
        for (image in images) {
            if (image.localImage) {
                showImageAt(i, image)
            } else {
                when (i) {
                    0 -> {
                        PhotoLoader.loadImageFromPath(requireContext(), binding.imageSlots.tvThumb1, image.path)
                        binding.imageSlots.tvThumb2.setVisible(true, false)
                    }

                    1 -> {
                        PhotoLoader.loadImageFromPath(requireContext(), binding.imageSlots.tvThumb2, image.path)
                        binding.imageSlots.tvThumb3.setVisible(true, false)
                    }

                    2 -> {
                        PhotoLoader.loadImageFromPath(requireContext(), binding.imageSlots.tvThumb3, image.path)
                        binding.imageSlots.tvThumb4.setVisible(true, false)
                    }

                    3 -> {
                        PhotoLoader.loadImageFromPath(requireContext(), binding.imageSlots.tvThumb4, image.path)
                        binding.imageSlots.tvThumb5.setVisible(true, false)
                    }

                    4 -> {
                        PhotoLoader.loadImageFromPath(requireContext(), binding.imageSlots.tvThumb5, image.path)

                    }
                }
            }
            i++
        }


    }

    /**
     * Passes s1 and s2 to showMessageDialog on the child fragment manager, with ActionInvoker 22
     * and ClickAction 1 as its handlers.
     */
    fun showConfirmDialog(s1: String, s2: String) {
        requireActivity().showMessageDialog(
            childFragmentManager,
            s1,
            s2,
            ActionInvoker(22),
            ClickAction(
                this,
                1
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only an OK result for request code 1991 that carries data; the image is read
        // from the "selected_data" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 1991 && data != null) {
            val image =
                data.getSerializableExtra("selected_data") as ProblemFormImage
            // An existing entry at selectedSlot is replaced; otherwise the image is appended at
            // the end of the list.
            if (images.size > selectedSlot) {
                images[selectedSlot] = image
            } else {
                images.add(image)
            }
            showImageAt(selectedSlot, image)
            updateSendButton()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must come before super.onCreateDialog, or the theme is not applied to the
        // dialog being built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeWithKeyboardSupport)
        val dialog = super.onCreateDialog(savedInstanceState)
        DialogHelper.applyDialogShowListener(dialog)
        return dialog

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_message_disprove, container, false)


    override fun onDestroyView() {
        // The animation and presenter are released before super tears down the view they use.
        loadingAnimation?.cancel()
        presenter?.dispose()
        super.onDestroyView()

    }

    override fun onStop() {
        pendingResult = AddImageResult.None
        super.onStop()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, whatever message the view model already holds is kept.
        arguments?.let { bundle ->
            viewModel.message = bundle.getSerializable("message_data") as MessageWrapper
        }


        val msg = viewModel.message.parentMessage
        val attrs = msg.attrsJson
        val objectInfo = attrs?.objectInfo
        // Null when the attrs, objectInfo or field_value are missing or the value is not an
        // integer; the value is handed to ActionTask 3 through runIfConnected.
        val userVal = objectInfo?.field_value?.toIntOrNull()
        viewModel.runIfConnected(
            viewModel.context,
            task = ActionTask(3, viewModel, userVal)
        )


        loadingAnimation = DialogHelper2.slideUpAnimation(this)
        binding.dialogContainer.startAnimation(loadingAnimation)

        Glide.with(requireContext())
        viewModel.message

        val context = requireContext()

        val pixelItemSize = context.resources.getDimension(R.dimen.ui_list_padding_large)
        val pixelPadding = context.resources.getDimension(R.dimen.ui_padding_small)
        val screenWidth = context.resources.displayMetrics.widthPixels

        // Screen width minus padding on both sides and four gaps between five thumbnails, split
        // five ways; e.g. 1080 - 2×16 - 4×24 = 952, /5 = 190.4, truncated to 190 px.
        val availableWidth = screenWidth - (pixelPadding * 2) - pixelItemSize * 4
        val imageSize = (availableWidth / 5).toInt()

        binding.imageSlots.tvThumb1.layoutParams.width = imageSize
        binding.imageSlots.tvThumb1.layoutParams.height = imageSize
        binding.imageSlots.tvThumb2.layoutParams.width = imageSize
        binding.imageSlots.tvThumb2.layoutParams.height = imageSize
        binding.imageSlots.tvThumb3.layoutParams.width = imageSize
        binding.imageSlots.tvThumb3.layoutParams.height = imageSize
        binding.imageSlots.tvThumb4.layoutParams.width = imageSize
        binding.imageSlots.tvThumb4.layoutParams.height = imageSize
        binding.imageSlots.tvThumb5.layoutParams.width = imageSize
        binding.imageSlots.tvThumb5.layoutParams.height = imageSize

        binding.imageSlots.tvThumb1.setOnClickAction(ClickAction(this, 2))
        binding.imageSlots.tvThumb2.setOnClickAction(ClickAction(this, 3))
        binding.imageSlots.tvThumb3.setOnClickAction(ClickAction(this, 5))
        binding.imageSlots.tvThumb4.setOnClickAction(ClickAction(this, 6))
        binding.imageSlots.tvThumb5.setOnClickAction(ClickAction(this, 7))
        // Fills in the counter for any existing text before the watcher is attached, since the
        // watcher only sees later changes.
        updateCharCount(binding.etMessage.text.length)

        binding.etMessage.addTextChangedListener(EditTextWatcher(this, 4))

        // loadingState gets Pair(isStatusOk, status_text) from ProblemActionHandler once a
        // response arrives.
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            ListObserver(
                5,
                ClickAction(
                    this,
                    11
                )
            )
        )
        binding.etMessage.configureInput(requireContext())
        binding.etMessage.imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType changes only the content type, so the keyboard offers the Done action
        // from imeOptions while the view's other settings stay as they are.
        binding.etMessage.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.addPhoto.setOnClickAction(ClickAction(this, 12))
        binding.sendButton.setOnClickListener(
            ClickHandler(
                this,
                1
            )
        )
        viewModel.stateLiveData.observe(viewLifecycleOwner, imageObserver)

        // errorState carries viewModel.items, which ProblemActionHandler replaces; these are the
        // fields that updateSendButton searches for the "photo" tag.
        viewModel.errorState.observe(viewLifecycleOwner, listObserver)
        // helper carries the ProblemMessageDialog that ProblemActionHandler posts on a failure.
        viewModel.helper.observe(
            viewLifecycleOwner, ListObserver(
                5,
                ClickAction(
                    this,
                    8
                )
            )
        )

        (activity)?.let { act ->
            presenter = MessagePresenter(act, this)
        }

        binding.etMessage.setOnTouchListener(ProblemMapFragment(0))


    }

    companion object {
        /** The list observer of kind 0 (it keeps no state), as ResultCallback 3 reads it. */
        val bindingFactory = BindingFactory(0)
    }
}

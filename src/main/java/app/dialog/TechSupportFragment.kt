/*
 * Holds the support form's shared state: the attached images, the tapped slot and the pending
 * image source. The FragmentActionHandler and ResultCallback instances read and change this state
 * through the fragment they are given. Categories load through the view model when the view is
 * created, and each posted state goes to FragmentActionHandler case 8. The send button's enabled
 * flag is recomputed from the selected category and the message text after every edit. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.dialog

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.binding.DialogTechSupportBinding
import com.bumptech.glide.Glide
import helpers.LazyFactory
import picker.PickerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.core.models.AddImageResult
import com.weltevik.managetogether.core.models.ProblemFormImage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The tech-support sheet (drawer item "Техподдержка"): a feedback category, the message, up to five
 * screenshots, sent by FragmentActionHandler 13. Its clicks and results are FragmentActionHandler's
 * and ResultCallback's cases.
 */
class TechSupportFragment : BottomSheetDialogFragment() {

    /**
     * Koin supplies a view model scoped to this fragment.
     */
    private val viewModel: TechSupportViewModel by viewModel()

    /**
     * Set to null in onDestroyView so the sheet holds no destroyed views, and getBinding's !!
     * throws during that time.
     */
    private var binding: DialogTechSupportBinding? = null

    /** The attached screenshots, in slot order. */
    val images = ArrayList<ProblemFormImage>()

    /** The image slot the user tapped last. */
    var selectedSlot = 0

    /**
     * The source for the next picked image; showImageSourceDialog sets it to Gallery before asking
     * for permission.
     */
    var addImageResult: AddImageResult = AddImageResult.None

    /**
     * Launchers are registered while the fragment is constructed, because the Activity Result API
     * requires registration before the fragment is created. Each permission result goes to a new
     * ResultCallback with case 0.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { ResultCallback<Map<String, Boolean>>(this, 0).onActivityResult(it) }

    /** Opens the app's settings screen; its result is ignored (ActivityResultDispatcher 0). */
    val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultDispatcher<ActivityResult>(0).onActivityResult(it) }

    /** The gallery picker (ResultCallback 0 opens it once the storage permission is granted); picks go to FragmentActionHandler 10. */
    val imageSourceSheet: ActivityResultLauncher<PickerOptions> = LazyFactory.registerLauncher(this, FragmentActionHandler(this, 10))

    /**
     * Gives the handler classes the fragment-scoped view model under the JVM name
     * supportViewModel.
     */
    @JvmName("supportViewModel")
    fun getViewModel() = viewModel

    /**
     * Throws a NullPointerException outside the view's lifetime.
     */
    fun getBinding(): DialogTechSupportBinding = binding!!

    fun getBinding10(): DialogTechSupportBinding = getBinding()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener is set before the dialog is returned, so it already runs on the first show.
        dialog.setOnShowListener(DialogShowListener(this, 0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here; the fragment framework adds the returned root to the container.
        val binding = DialogTechSupportBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        val slots = slotViews()
        for (i in slots.indices) {
            // The handler case is the slot index minus one, so slots 0 to 4 use cases -1 to 3.
            slots[i].setOnClickListener { FragmentActionHandler(this, i - 1)(null) }
        }
        binding.buttonV.setOnClickListener { FragmentActionHandler(this, 12)(null) }
        binding.problemTypeText.setOnClickListener { FragmentActionHandler(this, 11)(null) }
        binding.constraintLayoutV.setOnClickListener { FragmentActionHandler(this, 13)(null) }
        // Only afterTextChanged acts. Typing "abc" shows 3 in the counter and rechecks the send
        // button.
        binding.problemInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateCounter(s?.length ?: 0)
                updateActivateButton()
            }
        })
        // Tied to the view's lifecycle, so no state reaches the handler after the binding is
        // cleared.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { FragmentActionHandler(this, 8)(it) }
        // images is a fragment field and outlives a recreated view, so the slots are redrawn from
        // it before the button state is set and the categories start loading.
        bindImageSlots()
        updateActivateButton()
        viewModel.loadCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun slotViews(): List<View> = getBinding().scrollButtonBinding.run {
        listOf(iconOne, iconTwo, iconThree, iconFour, iconFive)
    }

    /**
     * A tap on image slot [slot]: the slot becomes the selected one and the gallery is asked for
     * (after the storage permission, FragmentActionHandler 4's request).
     */
    fun showImageSourceDialog(slot: Int) {
        // The slot and source are stored before the launch, so they are in place when the
        // permission result comes back later.
        selectedSlot = slot
        addImageResult = AddImageResult.Gallery
        // From Android 13 (TIRAMISU), image access needs READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE.
        permissionLauncher.launch(arrayOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        ))
    }

    fun resetImageSlots() {
        // The safe cast skips any slot that is not an ImageView.
        slotViews().forEach { (it as? ImageView)?.setImageDrawable(null) }
    }

    fun bindImageSlots() {
        // Slots follow list order: images[0] goes into the first slot.
        images.forEachIndexed { index, image -> loadImageIntoSlot(index, image) }
    }

    fun loadImageIntoSlot(slot: Int, image: ProblemFormImage) {
        // An index outside 0..4 or a slot that is not an ImageView loads nothing.
        val view = slotViews().getOrNull(slot) as? ImageView ?: return
        // Glide tied to this fragment stops the load when the fragment's lifecycle ends.
        Glide.with(this).load(image.path).into(view)
    }

    /** Sending is possible once a category is chosen and the message is not blank. */
    fun updateActivateButton() {
        // Before onCreateView or after onDestroyView there is nothing to update.
        val binding = binding ?: return
        // With a category selected, a message of only spaces keeps the button disabled, and "hi"
        // enables it.
        binding.constraintLayoutV.isEnabled =
            viewModel.state.items.any { it.isSelected } && binding.problemInput.text.isNotBlank()
    }

    /** Shows how many characters the message has. */
    fun updateCounter(count: Int) {
        binding?.textViewV?.text = count.toString()
    }

    fun showMessageDialog(
        title: String?,
        text: String?,
        onPositive: (() -> Unit)? = null,
        onNeutral: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null
    ) {
        val builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(text)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositive?.invoke() }
        // The cancel button and the cancel listener are added only when their callbacks exist.
        // onNegative runs when the dialog is cancelled, for example by back or an outside tap, not
        // when a button closes it.
        if (onNeutral != null) builder.setNeutralButton(android.R.string.cancel) { _, _ -> onNeutral() }
        if (onNegative != null) builder.setOnCancelListener { onNegative() }
        builder.show()
    }

    companion object {
        /** The companion itself, as the result callbacks read it. */
        val pool get() = this
    }
}

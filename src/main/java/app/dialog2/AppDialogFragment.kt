/*
 * Shows a bottom sheet built from an AppDialogSpec that createDialog or newInstance put in the
 * arguments. onViewCreated reads that spec and shows or hides the images, title, HTML text, one
 * input field, one list, the action rows and the buttons. Callers attach behaviour through the
 * public function fields, but several differently named properties read and write the same few
 * slots, so whichever of them is set last wins. The constructor flags choose the style in
 * onCreateDialog. The loading animation and activity bridge started in onViewCreated are released
 * in onDestroyView, and the view model loads user info while text is shown.
 */
package app.dialog2

import achievements.UserRankAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogAppLayoutBinding
import app.adapter.item.LabelAdapter
import app.adapter.list.CategoryAdapter
import app.company.ClickDispatcher
import app.map.adapter.ClusterAdapter
import app.map.adapter.LegendAdapter
import app.ui.ActivityBridge
import app.ui.HorizontalDividerDecoration
import app.ui.IndexSelectedListener
import app.ui.setOnClickAction
import app.dialog.DialogShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AdapterType
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.AvailableServiceEnum
import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import androidx.core.text.HtmlCompat
import app.viewbinding.FragmentViewBindingDelegate
import helpers.ScrollFocusListener
import app.viewmodel.getViewModel
import com.bumptech.glide.Glide
import org.jsoup.Jsoup
import services.ServicesAdapter
import app.ui.views.ViewUtils
import timber.log.Timber
import kotlin.math.roundToInt

class AppDialogFragment : BottomSheetDialogFragment, IndexSelectedListener {
    /**
     * The framework uses this no-argument constructor when it recreates the fragment, so a
     * recreated sheet is neither fullscreen nor compact. The two flags live only in fields, not in
     * the arguments.
     */
    constructor() : this(false, false)

    var primaryActionHandle: Function2<AppDialogFragment?, Any?, Unit>? = null
    var secondaryActionHandle: Function2<AppDialogFragment?, Any?, Unit>? = null
    /** Runs when the user closes the sheet without a button (cancel). */
    var closeActionHandle: Function2<AppDialogFragment?, Any?, Unit>? = null

    /**
     * Invoked from onDestroy after super, with this fragment as its argument.
     */
    var onDestroyCallback: Function1<AppDialogFragment?, Unit>? = null
    var onDismissCallback: Function1<AppDialogFragment?, Unit>? = null
    /**
     * The same slot onActionCallback reads and writes, so setting either replaces the other.
     */
    var onCreateCallback: Function1<AppDialogFragment?, Unit>? = null
    var startHandle: Function1<Any?, Unit>? = null
    var endHandle: Function1<Any?, Unit>? = null
    /**
     * Invoked from onCancel before closeActionHandle, so a caller that sets both sees this one
     * first.
     */
    var onCancelCallback: Function1<AppDialogFragment?, Unit>? = null
    /** The item picks of the dialog's list, under the map screens' name for [startHandle]. */
    var onAppDialogDataInteraction: Function1<Any?, Unit>?
        get() = startHandle
        set(value) { startHandle = value }
    /**
     * The column's positive (top) and negative (middle) buttons' actions, as the leave-the-form dialog sets them:
     * a function of the dialog, a function of nothing, an Rx Action or a Runnable.
     */
    var positiveAction: Any? = null
        set(value) {
            // The raw value is kept for the getter, and the wrapper goes into
            // secondaryActionHandle. Setting onPositiveListener later overwrites it, and setting
            // null clears the handle too.
            field = value
            secondaryActionHandle = value?.let { action -> { d, _ -> runAction(action, d ?: this) } }
        }
    var negativeAction: Any? = null
        set(value) {
            field = value
            // Stored in onDismissCallback, the same slot as onDismissListener and onErrorCallback.
            // Of the three, the one assigned last is the one that runs.
            onDismissCallback = value?.let { action -> { d -> runAction(action, d ?: this) } }
        }

    /**
     * The cast is needed because the runtime check cannot see a Function1's parameter type. Any
     * lambda with one parameter is called with the dialog.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runAction(action: Any, dialog: AppDialogFragment) {
        // Function1 is checked before Function0, so a one-parameter lambda always gets the dialog.
        // A value of any other type is silently ignored.
        when (action) {
            is Function1<*, *> -> (action as (Any?) -> Any?)(dialog)
            is Function0<*> -> action()
            is io.reactivex.rxjava3.functions.Action -> action.run()
            is Runnable -> action.run()
        }
    }

    /** The company exit dialog's names: closed without a button ([closeActionHandle]), ... */
    var onCloseListener: ((Any?) -> Unit)?
        get() = closeActionHandle?.let { handle -> { d: Any? -> handle(d as AppDialogFragment?, null) } }
        set(value) { closeActionHandle = value?.let { listener -> { d, _ -> listener(d ?: this) } } }
    /** ... the positive (top) button, with the typed text ([secondaryActionHandle]), ... */
    var onPositiveListener: ((Any?) -> Unit)?
        get() = secondaryActionHandle?.let { handle -> { d: Any? -> handle(d as AppDialogFragment?, null) } }
        set(value) { secondaryActionHandle = value?.let { listener -> { d, _ -> listener(d ?: this) } } }
    /** ... and the negative (bottom) button ([onDismissCallback]), given the dialog and the callback's name. */
    var onDismissListener: ((androidx.fragment.app.DialogFragment, String) -> Unit)?
        get() = onDismissCallback?.let { callback -> { d: androidx.fragment.app.DialogFragment, _: String -> callback(d as AppDialogFragment?) } }
        set(value) { onDismissCallback = value?.let { listener -> { d -> listener(d ?: this, "onDismissCallback") } } }
    /** The right (action) button's callback, given the dialog: the cabinet's place dialog's name for [onCreateCallback]. */
    var onActionCallback: ((Any?) -> Any?)?
        get() = onCreateCallback?.let { callback -> { d: Any? -> callback(d as AppDialogFragment?) } }
        set(value) { onCreateCallback = value?.let { action -> { d: AppDialogFragment? -> action(d ?: this); Unit } } }
    /** The theme sheet's name for [onDismissCallback]. */
    var onErrorCallback: Function1<AppDialogFragment?, Unit>?
        get() = onDismissCallback
        set(value) { onDismissCallback = value }

    /**
     * Set and started in onViewCreated and cancelled in onDestroyView, so it stays null until the
     * view exists.
     */
    var loadingAnimation: Animation? = null
    var activityBridge: ActivityBridge? = null

    /**
     * Read only in onCreateDialog to pick the style; fullscreen takes precedence over compact.
     */
    private val fullscreen: Boolean
    private val compact: Boolean
    /**
     * Each adapter is built on its first read, so a spec that never uses a list builds none. The
     * same instance is kept for the fragment's life, which is why onViewCreated clears an
     * adapter's items before adding the spec's.
     */
    private val userRankAdapter = lazy(ProviderLambda(this, 0))
    private val mapLegendAdapter = lazy(ProviderLambda(this, 1))
    private val legendAdapter = lazy(ProviderLambda(this, 2))
    private val listAdapter = lazy(ProviderLambda(this, 3))

    init {
        // the created lazy is never read
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelFactory(this, 0))
    }

    /**
     * Created on first access from this thread only (mode NONE). That first access happens when
     * the spec has text.
     */
    val viewModel: InfoViewModel by
        lazy(LazyThreadSafetyMode.NONE) { getViewModel(ViewModelFactory(this, 1), InfoViewModel::class, null) }

    // the delegate DialogHelper2.viewBinding gives
    val binding: DialogAppLayoutBinding by FragmentViewBindingDelegate(this, DialogAppLayoutBinder::bind)

    /**
     * Keeps both flags for onCreateDialog; they must be known before the dialog is created.
     */
    constructor(isFullscreen: Boolean, isCompact: Boolean) {
        this.fullscreen = isFullscreen
        this.compact = isCompact
    }

    /**
     * Top padding is 16 dp rounded: at density 2.0, 16 × 2.0 + 0.5 = 32.5 becomes 32 px. Bottom
     * padding scales the index down by the screen's density ratio: index 300 at 320 dpi gives
     * ratio 2, 300 × 1.65 / 2 = 247.5, which rounds to 248.
     */
    override fun onIndexSelected(index: Int) {
        val activity = getActivity()
        if (activity != null) {
            // Adding 0.5 before toInt rounds to the nearest pixel instead of truncating.
            val topPadding =
                (16 * activity.getResources().getDisplayMetrics().density + 0.5f).toInt()
            val scrollData: View = binding.scrollData
            // The activity is read a second time, so the padding is applied only if it is still
            // attached here as well.
            val activity2 = getActivity()
            if (activity2 != null) {
                val dpi =
                    activity2.getResources().getDisplayMetrics().densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
                val dimension = (index * 1.65) / dpi
                // throws on NaN and clamps to the Int range
                val bottomPadding = dimension.roundToInt()
                scrollData.setPadding(0, topPadding, 0, bottomPadding)
            }
        }
    }

    /**
     * A null config hides the button and leaves its text and colour unchanged. Otherwise the
     * button is shown with the config's title and colour.
     */
    fun bindButton(btn: Button, conf: DialogButton?) {
        ViewUtils.setVisible(btn, conf != null, false)
        if (conf == null) return
        btn.setText(conf.title)
        applyButtonColor(btn, conf.color)
    }

    /**
     * Sets the background drawable and text colour together for each colour. The stroke, cancel
     * and transparent variants take a colour state list, so their text can change with the
     * button's state; the filled variants use plain white.
     */
    fun applyButtonColor(btn: Button, color: DialogButtonColor) {
        when (color) {
            DialogButtonColor.TRANSPARENT_BLUE -> {
                btn.setBackgroundResource(R.drawable.dialog_button_transparent_blue)
                btn.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.text_btn_blue
                    )
                )
            }

            DialogButtonColor.RED_STROKE -> {
                btn.setBackgroundResource(R.drawable.button_stroke_blue)
                btn.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.value_text_color_active_selector
                    )
                )
            }

            DialogButtonColor.BLUE_CANCEL -> {
                btn.setBackgroundResource(R.drawable.dialog_button_stroke_blue)
                btn.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
            }

            DialogButtonColor.BLUE_CANCEL_STROKE -> {
                btn.setBackgroundResource(R.drawable.dialog_button_blue_stroke)
                btn.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
            }

            DialogButtonColor.RED -> {
                btn.setBackgroundResource(R.drawable.dialog_button_red)
                btn.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }

            DialogButtonColor.BLUE -> {
                btn.setBackgroundResource(R.drawable.dialog_button_blue)
                btn.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }

            DialogButtonColor.LIGHT_BLUE -> {
                btn.setBackgroundResource(R.drawable.dialog_button_have_not_blue)
                btn.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }

            DialogButtonColor.LIGHT_BLUE_CANCEL -> {
                btn.setBackgroundResource(R.drawable.dialog_button_white_blue_stroke)
                btn.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.menu_op_color
                    )
                )
            }
        }
    }

    /**
     * super runs first, then onCancelCallback, then closeActionHandle; each runs only if it is
     * set.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val callback = onCancelCallback
        callback?.invoke(this)
        closeActionHandle?.invoke(this, null)
    }

    /**
     * The style must be set before super.onCreateDialog, because the dialog takes its theme when
     * it is built. Fullscreen wins over compact, and the default bounds style applies when neither
     * flag is set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (this.fullscreen) {
            setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        } else {
            if (this.compact) {
                setStyle(STYLE_NORMAL, R.style.BoundsCompactDialog)
            } else {
                setStyle(STYLE_NORMAL, R.style.BoundsDialog)
            }
        }
        // The cast holds because the superclass builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener(null, 6))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, as the fragment adds the root itself; the
        // binding used in onViewCreated reads this view.
        return inflater.inflate(R.layout.dialog_app_layout, container, false)
    }

    /**
     * super runs before the callback, so the callback sees a fragment that has already finished
     * its own destroy step.
     */
    override fun onDestroy() {
        super.onDestroy()
        val callback = onDestroyCallback
        callback?.invoke(this)
    }

    /**
     * The animation is cancelled and the bridge detached before super, while the views they refer
     * to still exist. A later onViewCreated makes a new bridge.
     */
    override fun onDestroyView() {
        val animation = loadingAnimation
        animation?.cancel()
        activityBridge?.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started before the spec is read, so the loading indicator runs even when the spec has no
        // data.
        this.loadingAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.dialog_loading_animation)
        binding.animationView.startAnimation(this.loadingAnimation)

        val arguments = getArguments()
        // Only createDialog writes "arg_data". With no spec, every content view keeps its layout
        // defaults, and only the clear buttons and click handlers below are set up.
        val data: AppDialogSpec? = arguments?.getParcelable<AppDialogSpec>("arg_data")
        if (data != null) {
            // A resource image beats a URL image; with neither, both image views are hidden.
            val imageResource = data.titleImage
            if (imageResource != null) {
                binding.ivTitleImage.setImageResource(data.titleImage!!)
                ViewUtils.setVisible(binding.ivTitleImage, true, false)
                ViewUtils.setVisible(binding.ivUrlImage, false, false)
            } else if (data.urlImage != null) {
                Glide.with(binding.ivUrlImage).load(data.urlImage).into(binding.ivUrlImage)
                ViewUtils.setVisible(binding.ivTitleImage, false, false)
                ViewUtils.setVisible(binding.ivUrlImage, true, false)
            } else {
                ViewUtils.setVisible(binding.ivTitleImage, false, false)
                ViewUtils.setVisible(binding.ivUrlImage, false, false)
            }
            val title = data.title
            if (title != null) {
                binding.tvTitle.setText(title)
                ViewUtils.setVisible(binding.tvTitle, true, false)
            } else {
                ViewUtils.setVisible(binding.tvTitle, false, false)
            }
            val text: String? = data.text
            if (text != null) {
                // The text is first shown as rendered HTML. It stays that way if the link parsing
                // below fails or finds no link.
                binding.tvText.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).trim())
                ViewUtils.setVisible(binding.tvText, true, false)
                val viewModel2 = viewModel
                // The result is stored in the view model: the first entry whose idInfo is
                // "processing_messages", or null when there is none or the data is null. Errors
                // are only logged.
                val request = viewModel2.networkRepository.loadUserInfo()
                // the regulations page among the web view links
                val disposable = request.subscribe({ response ->
                    viewModel2.information = response.data?.firstOrNull { it.idInfo == "processing_messages" }
                }, Timber::e)
                // Handing the subscription to the view model ties its lifetime to the view model
                // rather than to this view.
                viewModel2.addDisposable(disposable)
                // make the regulations link in the text clickable
                try {
                    val doc = Jsoup.parse(text)
                    // Only the first anchor whose href contains "regulations" is used.
                    val elements = doc.select("a[href*=regulations]")
                    val privacyLink = if (elements.isEmpty()) null else elements[0]
                    val privacyWord = privacyLink?.text() ?: ""
                    // The shown text becomes everything before the first "<a" plus the link's
                    // text, so anything after the link is dropped. For example, "Read <a
                    // href='/regulations'>rules</a> now" becomes "Read rules", with the click span
                    // over 5..10.
                    val parts = text.split("<a")
                    val prefix = if (parts.isNotEmpty()) parts[0] else ""
                    val fullText = prefix + privacyWord
                    val stringBuilder = SpannableString(fullText)
                    val clickSpan = ClickSpan(this, 0)
                    // indexOf finds the first occurrence of the word, so if the prefix already
                    // contains it, the span lands there. An empty word gives 0, but then the
                    // branch below keeps the HTML version.
                    val i = fullText.indexOf(privacyWord)
                    if (i >= 0) {
                        stringBuilder.setSpan(
                            clickSpan,
                            i,
                            privacyWord.length + i,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // When the text starts with the link (empty prefix) or no link is found, the
                    // rendered HTML is used instead of the spanned text.
                    if (privacyWord.length > 0 && prefix.length > 0) {
                        binding.tvText.text = stringBuilder.trim()
                        binding.tvText.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        binding.tvText.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).trim())
                    }
                } catch (e: Exception) {
                }
            } else {
                ViewUtils.setVisible(binding.tvText, false, false)
            }
            // This runs after the text is set and overrides any movement method chosen above.
            if (data.textWithNumbers) {
                binding.tvText.setAutoLinkMask(4)
                binding.tvText.movementMethod = LinkMovementMethod.getInstance()
            }
            val editTextData = data.editText
            if (editTextData != null) {
                // countable picks the larger field with a character counter; otherwise the
                // single-line title field is shown. Exactly one of the two layouts is visible.
                ViewUtils.setVisible(binding.layoutEditTitle, !editTextData.countable, false)
                ViewUtils.setVisible(binding.layoutEditText, editTextData.countable, false)
                binding.etTitle.onFocusChangeListener =
                    ScrollFocusListener(binding.scrollData, 1)
                binding.etText.onFocusChangeListener =
                    ScrollFocusListener(binding.scrollData, 1)
                if (!editTextData.countable) {
                    binding.etTitle.setText(editTextData.text)
                    binding.etTitle.hint = editTextData.hint
                    // Puts the cursor after the prefilled text.
                    binding.etTitle.setSelection(binding.etTitle.length())
                    val inputText = editTextData.text
                    // The top button starts enabled only when the prefilled text is non-empty;
                    // null and "" both disable it.
                    binding.btnTop.isEnabled = inputText != null && inputText.length > 0
                    binding.etTitle.addTextChangedListener(InputWatcher(this, 0))
                } else {
                    binding.etText.setText(editTextData.text)
                    binding.etText.hint = editTextData.hint
                    binding.etText.setSelection(binding.etText.length())
                    val inputText = editTextData.text
                    binding.btnTop.isEnabled = inputText != null && inputText.length > 0
                    // The counter shows 200 minus the current length, so 150 prefilled characters
                    // display 50.
                    binding.tvSymbols.text =
                        getString(R.string.dialog_symbols, (200 - binding.etText.text.length))
                    binding.etText.addTextChangedListener(InputWatcher(this, 1))
                }
            } else {
                ViewUtils.setVisible(binding.layoutEditTitle, false, false)
                ViewUtils.setVisible(binding.layoutEditText, false, false)
            }
            val adapterData = data.adapter
            if (adapterData != null) {
                ViewUtils.setVisible(binding.rvItems, true, false)
                val context2 = getContext()
                // The layout manager is kept in a local because the category branch scrolls it
                // after the data is set.
                val layoutManager = LinearLayoutManager(context2, 1, false)
                val recycler = binding.rvItems
                recycler.layoutManager = layoutManager
                recycler.setHasFixedSize(true)
                if (adapterData is AdapterType.UserRank) {
                    // The lazily built adapters are reused, so their lists are cleared before the
                    // spec's items are added.
                    binding.rvItems.adapter = userRankAdapter.value as UserRankAdapter
                    val rankAdapter = userRankAdapter.value as UserRankAdapter
                    val ranks = adapterData.rankList
                    rankAdapter.ranks.clear()
                    rankAdapter.ranks.addAll(ranks)
                    rankAdapter.notifyDataSetChanged()
                } else if (adapterData is AdapterType.OpenDataLegendType) {
                    binding.rvItems.adapter = legendAdapter.value as LegendAdapter
                    val legendListAdapter = legendAdapter.value as LegendAdapter
                    val legendList = adapterData.legendData
                    legendListAdapter.legends.clear()
                    legendListAdapter.legends.addAll(legendList)
                    legendListAdapter.notifyDataSetChanged()
                } else if (adapterData is AdapterType.MapLegend) {
                    // This branch sets only the adapter and gives it no items from the spec.
                    binding.rvItems.adapter = mapLegendAdapter.value as LabelAdapter
                } else if (adapterData is AdapterType.AvailableServiceType) {
                    // a plain list: a service picked here does nothing
                    val serviceAdapter = ServicesAdapter(
                        requireContext(),
                        type = AvailableServiceEnum.AVAILABLE_SERVICE_WITHOUT_BUTTON,
                        onOpen = { }
                    )
                    binding.rvItems.adapter = serviceAdapter
                    serviceAdapter.setItems(adapterData.listServices)
                } else if (adapterData is AdapterType.OpenDataFilterCategory) {
                    // The selected id goes to the constructor and is set again after the items are
                    // loaded.
                    val categoryAdapter = CategoryAdapter(requireContext(), adapterData.selectedCategoryId)
                    binding.rvItems.adapter = categoryAdapter
                    val layoutParams = binding.rvItems.layoutParams
                    (layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
                    binding.rvItems.layoutParams = layoutParams
                    val category = adapterData
                    val categoryList = category.categoryObject
                    val selectedId = category.selectedCategoryId
                    categoryAdapter.items.clear()
                    categoryAdapter.items.addAll(categoryList)
                    categoryAdapter.selectedId = selectedId
                    categoryAdapter.notifyDataSetChanged()
                    val i2 = category.selectedCategoryId
                    val items = categoryAdapter.items
                    // Finds the position of the first item whose cat_id equals the selected id, or
                    // -1 if none matches. With ids [3, 7, 9] and 7 selected, index ends at 1.
                    var index = 0
                    val count = items.size
                    var position = 0
                    while (true) {
                        if (position >= count) {
                            index = -1
                            break
                        }
                        val item = items[position]
                        position++
                        val categoryItem = item as CategoryObject
                        if (categoryItem.cat_id == i2) {
                            break
                        } else {
                            index++
                        }
                    }
                    // Scrolls so the selected category is in view right after the list is filled.
                    layoutManager.scrollToPosition(index)
                    categoryAdapter.listener = ClickDispatcher(this, 7)
                } else if (adapterData is AdapterType.OpenDataObjectsInfoType) {
                    requireContext()
                    val clusterAdapter = ClusterAdapter()
                    val list = ArrayList<Any>()
                    // The list is handed to the adapter first and filled afterwards, followed by
                    // notifyDataSetChanged.
                    clusterAdapter.clusters = list

                    binding.rvItems.adapter = clusterAdapter
                    val objectsInfoList = adapterData.listServices
                    list.clear()
                    list.addAll(objectsInfoList)
                    clusterAdapter.notifyDataSetChanged()
                    clusterAdapter.onItemClick = ClickDispatcher(this, 8)
                }
            } else {
                ViewUtils.setVisible(binding.rvItems, false, false)
            }
            val labelDataList = data.actionButtonList
            if (labelDataList != null) {
                ViewUtils.setVisible(binding.rvActions, true, false)
                val decoration = HorizontalDividerDecoration(
                    getResources().getDimension(R.dimen.divider_height).toInt(),
                    ContextCompat.getColor(requireContext(), R.color.divider_color)
                )
                val actionsList = binding.rvActions
                val context3 = requireContext()
                actionsList.layoutManager = LinearLayoutManager(context3, 1, false)
                actionsList.addItemDecoration(decoration)
                actionsList.setHasFixedSize(true)
                // The action rows use one lazily built adapter, so its items are replaced rather
                // than appended on each view creation.
                actionsList.adapter = listAdapter.value as ActionAdapter
                val labelAdapter = listAdapter.value as ActionAdapter
                labelAdapter.items.clear()
                labelAdapter.items.addAll(labelDataList)
                labelAdapter.notifyDataSetChanged()
            } else {
                ViewUtils.setVisible(binding.rvActions, false, false)
            }
            ViewUtils.setVisible(binding.tvPhotoWarning, data.photoWarning, false)
            ViewUtils.setVisible(binding.tvEsia, data.tvEsiaVisible, false)
            // The button area appears if any of the five buttons is configured. btnUrl is not in
            // this check, so a URL button alone does not show it.
            ViewUtils.setVisible(
                binding.layoutButtons,
                data.btnTop != null || data.btnMiddle != null || data.btnBottom != null || data.buttonRight != null || data.buttonLeft != null,
                false
            )
            // The spacer fills the bottom only when none of the vertical buttons (top, middle,
            // bottom, URL) is present.
            ViewUtils.setVisible(
                binding.bottomSpace,
                data.btnTop == null && data.btnMiddle == null && data.btnBottom == null && data.btnUrl == null,
                false
            )
            // The left and right buttons are bound inline instead of through bindButton, with the
            // same show, title and colour steps.
            val leftBtn = data.buttonLeft
            if (leftBtn != null) {
                binding.btnLeft.text = leftBtn.title
                ViewUtils.setVisible(binding.btnLeft, true, false)
                applyButtonColor(binding.btnLeft, leftBtn.color)
            } else {
                ViewUtils.setVisible(binding.btnLeft, false, false)
            }

            val rightBtn = data.buttonRight
            if (rightBtn != null) {
                binding.btnRight.text = rightBtn.title
                ViewUtils.setVisible(binding.btnRight, true, false)
                applyButtonColor(binding.btnRight, rightBtn.color)
            } else {
                ViewUtils.setVisible(binding.btnRight, false, false)
            }
            val data2 = data.btnTop
            ViewUtils.setVisible(
                binding.layoutVerticalButtons,
                data2 != null || data.btnMiddle != null || data.btnBottom != null || data.btnUrl != null,
                false
            )

            bindButton(binding.btnTop, data.btnTop)
            bindButton(binding.btnMiddle, data.btnMiddle)
            bindButton(binding.btnBottom, data.btnBottom)
            val data6 = data.btnUrl
            binding.tvUrl.setText(if (data6 != null) data6.title else null)

            // The click handler is attached even when the button is hidden. A null urlText makes
            // the click do nothing.
            ViewUtils.setVisible(binding.btnUrl, data.btnUrl != null, false)
            binding.btnUrl.setOnClickAction {
                data.urlText?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }

            // Must come after every content view's visibility is set: the scroll area is shown
            // only if at least one of them is visible.
            val scrollData = binding.scrollData
            val visible =
                binding.tvText.visibility == View.VISIBLE || binding.rvItems.visibility == View.VISIBLE || binding.layoutEditTitle.visibility == View.VISIBLE || binding.layoutEditText.visibility == View.VISIBLE || binding.rvActions.visibility == View.VISIBLE
            ViewUtils.setVisible(scrollData, visible, false)
        }
        val editTextTitle = binding.etTitle.text
        // This runs whether or not there is a spec, using whatever text the fields hold at this
        // point.
        binding.btnClearTitle.visibility = if (editTextTitle!!.length > 0) View.VISIBLE else View.GONE
        val bClearTitleHandle = ClickDispatcher(this, 9)
        binding.btnClearTitle.setOnClickAction(bClearTitleHandle)

        val editTextText = binding.etText.text
        binding.btnClearText.visibility = if (editTextText!!.length > 0) View.VISIBLE else View.GONE
        val bClearTextHandle = ClickDispatcher(this, 10)
        binding.btnClearText.setOnClickAction(bClearTextHandle)

        // All button click handlers are attached even for hidden buttons; what each one does is
        // chosen by the dispatcher's second argument.
        val bLeftHandle = ClickDispatcher(this, 11)
        binding.btnLeft.setOnClickAction(bLeftHandle)

        val bRightHandle = ClickDispatcher(this, 12)
        binding.btnRight.setOnClickAction(bRightHandle)

        val bTopHandle = ClickDispatcher(this, 13)
        binding.btnTop.setOnClickAction(bTopHandle)

        val bMiddleHandle = ClickDispatcher(this, 5)
        binding.btnMiddle.setOnClickAction(bMiddleHandle)

        val bBottomHandle = ClickDispatcher(this, 6)
        binding.btnBottom.setOnClickAction(bBottomHandle)

        val activity = getActivity()
        if (activity != null) {
            // Made anew on each view creation and detached in onDestroyView; it stays null if no
            // activity is attached.
            this.activityBridge = ActivityBridge(activity, this)
        }
    }

    companion object {
        /**
         * The dialog for [data]; [byteArray] is a picture of the screen behind it. Cancelability is set on the
         * fragment as well as kept in the arguments, because the argument alone does not change it.
         */
        fun createDialog(
            byteArray: ByteArray? = null,
            data: AppDialogSpec?,
            cancelable: Boolean = false,
            fullscreen: Boolean = false,
            compact: Boolean = false
        ): AppDialogFragment = AppDialogFragment(fullscreen, compact).apply {
            // Fullscreen and compact go only to the constructor, not into these arguments.
            arguments = Bundle().apply {
                putByteArray("arg_byte_array", byteArray)
                putParcelable("arg_data", data)
                putBoolean("arg_cancelable", cancelable)
            }
            isCancelable = cancelable
        }

        /**
         * The dialog for [dialogSpec] ([spec] is the same, under the name some callers give it); [byteArray] is a
         * picture of the screen behind it and [title], when given, replaces the spec's title. One function, so a
         * null first argument is not ambiguous.
         */
        fun newInstance(
            byteArray: ByteArray? = null,
            dialogSpec: AppDialogSpec? = null,
            cancelable: Boolean = false,
            title: String? = null,
            spec: AppDialogSpec? = null
        ): AppDialogFragment {
            // dialogSpec wins when both are given. A title replaces the spec's title in a copy,
            // and a null spec stays null.
            val data = dialogSpec ?: spec
            // Sheets built here always use the default bounds style, since fullscreen and compact
            // are not passed.
            return createDialog(byteArray, if (title == null) data else data?.copy(title = title), cancelable)
        }
    }
}

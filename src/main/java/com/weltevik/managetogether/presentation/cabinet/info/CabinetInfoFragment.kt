/*
 * Shows and edits the user's profile cabinet: name, about text, photo, habit stats and an
 * achievements grid. It takes the HomeViewModel of the enclosing CabinetFragment, so it shares
 * that fragment's state and owns none of its own. onViewCreated first wires click listeners that
 * forward to the view model and builds a clickable settings hint. It then subscribes to the view
 * model's LiveData streams, and each stream writes straight into the bound views. formatStat turns
 * a stat count into a bold number followed by a plural label.
 */
package com.weltevik.managetogether.presentation.cabinet.info

import achievements.AchieveAdapter
import achievements.HomeViewModel
import achievements.ProfileUiState
import achievements.ResourcesHolder
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.weltevik.managetogether.R
import achievements.ProfileStats
import com.weltevik.managetogether.databinding.FragmentCabinetInfoBinding
import app.ui.BaseFragment
import app.ui.SpacingItemDecoration2
import ui.loadProfilePhoto
import ui.setDebouncedClickListener
import app.ui3.DialogHelper2

class CabinetInfoFragment : BaseFragment<ProfileUiState>() {

    override fun getLayoutId(): Int = R.layout.fragment_cabinet_info

    /**
     * Resolved on first access by casting the parent fragment, so this fragment must be attached
     * and hosted inside a CabinetFragment before it is read.
     */
    val viewModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (requireParentFragment() as presentation.cabinet.CabinetFragment).viewModel
    }

    val binding: FragmentCabinetInfoBinding by DialogHelper2.viewBinding(
        this@CabinetInfoFragment,
        FragmentCabinetInfoBinding::bind,
    )

    private val resourcesHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ResourcesHolder.create(viewModel = viewModel)
    }

    private val adapter by lazy {
        AchieveAdapter(requireContext())
    }

    /**
     * First read inside formatStat, which runs only from the stats observer, so the fragment is
     * attached by then.
     */
    private val localizedResources by lazy { requireContext().resources }
    private val items = ArrayList<Any>()
    /**
     * Kept as a field so the same instance is registered on each view creation; both stat lines
     * are rebuilt in full on every emission.
     */
    private val statsObserver = Observer<ProfileStats> { stats ->
        binding.alcoholStatText.text = formatStat(ProfileStats.Stat.ALCOHOL, stats.alcoholCount)

        binding.smokingStatText.text = formatStat(ProfileStats.Stat.SMOKING, stats.smokingCount)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ViewModel outlives this view and keeps the photo URL for a recreated view.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.achievementsList.apply {
            layoutManager = GridLayoutManager(requireContext(), 6)

            addItemDecoration(
                SpacingItemDecoration2(
                    spacing = resources.getDimension(R.dimen.default_margin_medium).toInt(),
                ),
            )

            setHasFixedSize(true)
            adapter = this@CabinetInfoFragment.adapter

            this@CabinetInfoFragment.adapter.onItemClick = { item ->
                viewModel.openAchievement(item)
            }
        }

        // The large photo and the header photo start the same gallery upload with identical
        // arguments.
        binding.photoImage.setDebouncedClickListener {
            viewModel.uploadGalleryImage(
                childFragmentManager = childFragmentManager,
                requireActivity = requireActivity(),
                parentView = binding.photoImage,
            )
        }

        binding.header.photo.setDebouncedClickListener {
            viewModel.uploadGalleryImage(
                childFragmentManager = childFragmentManager,
                requireActivity = requireActivity(),
                parentView = binding.photoImage,
            )
        }

        // The name view and its button both send the name currently shown and display whatever
        // string updateFullName returns, so the view model decides the final text.
        binding.editNameButton.setDebouncedClickListener {
            binding.nameText.text = viewModel.updateFullName(
                fullName = binding.nameText.text.toString(),
            )
        }

        binding.nameText.setDebouncedClickListener {
            binding.nameText.text = viewModel.updateFullName(
                fullName = binding.nameText.text.toString(),
            )
        }

        // Same pattern for the about text: the value returned by updateAbout replaces what is
        // shown.
        binding.header.aboutLayout.setDebouncedClickListener {
            binding.header.aboutText.text = viewModel.updateAbout(
                about = binding.header.aboutText.text.toString(),
            )
        }

        binding.header.aboutButton.setDebouncedClickListener {
            binding.header.aboutText.text = viewModel.updateAbout(
                about = binding.header.aboutText.text.toString(),
            )
        }

        binding.alcoholButton.setDebouncedClickListener {
            viewModel.toggleHabit(
                nameResId = R.string.alcohol,
            )
        }

        binding.smokingButton.setDebouncedClickListener {
            viewModel.toggleHabit(
                nameResId = R.string.smoking,
            )
        }

        binding.editProfileButton.setDebouncedClickListener {
            // apply passes the NavController to toEditProfile, so the view model performs the
            // navigation.
            findNavController().apply(viewModel::toEditProfile)
        }

        binding.signOutButton.setDebouncedClickListener {
            viewModel.signOut()
        }

        val fullText = getString(R.string.turn_on_permission_in_settings)
        val title = getString(R.string.settings)
        // The settings label sits right before the last two characters of the hint
        val start = fullText.length - (title.length + 2)
        // With a 40-character hint and an 8-character label, start is 30 and end is 38, which
        // covers exactly the label. Every translation of the hint must keep this shape, or the
        // link lands on the wrong characters.
        val end = fullText.length - 2
        val span = SpannableString(fullText).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the system app-details screen for this package.
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null),
                            ),
                        )
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        binding.settingsHintText.apply {
            setText(span, TextView.BufferType.SPANNABLE)
            // Without LinkMovementMethod the ClickableSpan is drawn but does not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Every observer here is bound to viewLifecycleOwner, so it stops receiving values once
        // the view is destroyed, and a recreated view registers it again.
        viewModel.stats.observe(
            viewLifecycleOwner,
            statsObserver,
        )

        viewModel.achievements.observe(viewLifecycleOwner) {
            adapter.updateAll(newList = it)
        }

        // Each new URL reloads both photo views, cropped to a circle.
        viewModel.profilePhoto.observe(viewLifecycleOwner) { imageUrl ->
            binding.photoImage.loadProfilePhoto(
                model = imageUrl,
            ) {
                transform(CircleCrop())
            }

            binding.header.photo.loadProfilePhoto(
                model = imageUrl,
            ) {
                transform(CircleCrop())
            }
        }

        viewModel.fullName.observe(viewLifecycleOwner) { fullName ->
            binding.nameText.text = fullName
        }

        viewModel.about.observe(viewLifecycleOwner) { about ->
            binding.header.aboutText.text = about
        }
    }

    /**
     * getQuantityString picks the plural form for count in the current locale. For count 3 the
     * result is a bold "3", a space, and then the plural label for 3 with its first letter
     * lowercased.
     */
    fun formatStat(stat: ProfileStats.Stat, count: Int): SpannedString {
        return SpannableStringBuilder().apply {
            val label = when (stat) {
                ProfileStats.Stat.ALCOHOL -> localizedResources.getQuantityString(
                    R.plurals.alcohol_count,
                    count,
                )

                ProfileStats.Stat.SMOKING -> localizedResources.getQuantityString(
                    R.plurals.smoking_count,
                    count,
                )
            }

            val spans = arrayOf(
                StyleSpan(Typeface.BOLD),
                RelativeSizeSpan(1f),
            )

            val start = length
            append("$count")
            spans.forEach { span ->
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            append(" ").append(label.replaceFirstChar { it.lowercase() })
        }.let(::SpannedString)
    }
}

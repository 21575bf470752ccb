/*
 * Builds the intro screen's view binding from an inflated root: it looks up every required child,
 * groups each card's views into its own sub-binding and then assembles one
 * FragmentIntroMainBinding. Every lookup uses ViewBindings.findChildViewById, and a null result
 * goes to missingView, which throws with the resource name of the missing id, so the first absent
 * view stops the whole bind. A card's children are searched inside that card, not from the root.
 * invoke keeps no state, so the single BINDER instance can be reused for every inflation.
 */
package app.home

import app.binding.AchieveItemBinding
import app.binding.CardContainerBinding
import app.binding.FragmentIntroMainBinding
import app.binding.ListPanelBinding
import app.binding.MultiLayoutBinding
import app.binding.TextCardBinding
import app.binding.ThemeItemBinding
import app.panel.ImageButtonPanel
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.R

// Binds the intro screen layout, failing with the id of the first missing view.
class IntroMainBindingFunction : Function1<View, FragmentIntroMainBinding> {
	/**
	 * view must be the inflated root and a ConstraintLayout; any other type makes the rootLayout
	 * cast throw ClassCastException.
	 */
	override fun invoke(view: View): FragmentIntroMainBinding {
		val rootView = view
			// The list is searched inside container_list, so a view with the same id elsewhere in
			// the layout is not picked up.
			val containerList = ViewBindings.findChildViewById<View>(rootView, R.id.container_list)
				?: missingView(rootView, R.id.container_list)
			val listView = ViewBindings.findChildViewById<RecyclerView>(containerList, R.id.list)
				?: missingView(containerList, R.id.list)
			// container_list must be a ConstraintLayout, or this cast throws.
			val listPanel = ListPanelBinding(containerList as ConstraintLayout, listView, 2)
			val rootLayout = rootView as ConstraintLayout
			val imageNew = ViewBindings.findChildViewById<ImageView>(rootView, R.id.logo)
				?: missingView(rootView, R.id.logo)
			// The result is not kept, here and in each later lookup without an assignment; these
			// calls only require the view to exist and throw when it does not.
			ViewBindings.findChildViewById<ImageView>(rootView, R.id.main_background)
				?: missingView(rootView, R.id.main_background)
			val panel = ViewBindings.findChildViewById<View>(rootView, R.id.panel)
				?: missingView(rootView, R.id.panel)
			val cardContainer = CardContainerBinding(panel as CardView)
			// The children title, numb, error, container_holder, background and descrControl are
			// searched within this card, so other cards that reuse the same ids resolve to their
			// own views.
			val transportInfo = ViewBindings.findChildViewById<View>(rootView, R.id.tranport_info)
				?: missingView(rootView, R.id.tranport_info)
			ViewBindings.findChildViewById<AppCompatTextView>(transportInfo, R.id.title)
				?: missingView(transportInfo, R.id.title)
			val numberView = ViewBindings.findChildViewById<AppCompatTextView>(transportInfo, R.id.numb)
				?: missingView(transportInfo, R.id.numb)
			ViewBindings.findChildViewById<AppCompatTextView>(transportInfo, R.id.error)
				?: missingView(transportInfo, R.id.error)
			val holderLayout = ViewBindings.findChildViewById<ConstraintLayout>(transportInfo, R.id.container_holder)
				?: missingView(transportInfo, R.id.container_holder)
			ViewBindings.findChildViewById<ImageView>(transportInfo, R.id.background)
				?: missingView(transportInfo, R.id.background)
			val transportDescrControl = ViewBindings.findChildViewById<View>(transportInfo, R.id.descrControl)
				?: missingView(transportInfo, R.id.descrControl)
			// The card must be a CardView. Only numb, container_holder and descrControl go into
			// this TextCardBinding, while title, error and background are only checked.
			val garlaNor = TextCardBinding(
				transportInfo as CardView,
				numberView,
				holderLayout,
				transportDescrControl,
				0
			)
			val themesLayout = ViewBindings.findChildViewById<View>(rootView, R.id.themes_layout)
				?: missingView(rootView, R.id.themes_layout)
			val themesTitle = ViewBindings.findChildViewById<TextView>(themesLayout, R.id.themes_title)
				?: missingView(themesLayout, R.id.themes_title)
			val themesProgress = ViewBindings.findChildViewById<ProgressBar>(themesLayout, R.id.progress)
				?: missingView(themesLayout, R.id.progress)
			val themesList = ViewBindings.findChildViewById<RecyclerView>(themesLayout, R.id.themes_list)
				?: missingView(themesLayout, R.id.themes_list)
			ViewBindings.findChildViewById<TextView>(themesLayout, R.id.themes_error)
				?: missingView(themesLayout, R.id.themes_error)
			// themes_layout must be a ConstraintLayout; its themes_error view is required but is
			// not passed to ThemeItemBinding.
			val themesPanel = ThemeItemBinding(
				themesLayout as ConstraintLayout,
				themesTitle,
				themesProgress,
				themesList,
				5
			)
			// error, background and descrControl are looked up again under this card, which gives
			// views separate from the transport card's views with the same ids.
			val eduLayout = ViewBindings.findChildViewById<View>(rootView, R.id.edu_layout)
				?: missingView(rootView, R.id.edu_layout)
			val eduTitle = ViewBindings.findChildViewById<AppCompatTextView>(eduLayout, R.id.edu_title)
				?: missingView(eduLayout, R.id.edu_title)
			val eduSubtitle = ViewBindings.findChildViewById<AppCompatTextView>(eduLayout, R.id.subtitle)
				?: missingView(eduLayout, R.id.subtitle)
			ViewBindings.findChildViewById<AppCompatTextView>(eduLayout, R.id.error)
				?: missingView(eduLayout, R.id.error)
			val eduContainer = ViewBindings.findChildViewById<ConstraintLayout>(eduLayout, R.id.container)
				?: missingView(eduLayout, R.id.container)
			ViewBindings.findChildViewById<ImageView>(eduLayout, R.id.background)
				?: missingView(eduLayout, R.id.background)
			val eduDescrControl = ViewBindings.findChildViewById<View>(eduLayout, R.id.descrControl)
				?: missingView(eduLayout, R.id.descrControl)
			// edu_layout must be a CardView for this cast.
			val eduPanel = ImageButtonPanel(
				eduLayout as CardView,
				eduTitle,
				eduSubtitle,
				eduContainer,
				eduDescrControl,
				9
			)
			val mixLayout = ViewBindings.findChildViewById<View>(rootView, R.id.mix_layout)
				?: missingView(rootView, R.id.mix_layout)
			ViewBindings.findChildViewById<AppCompatImageView>(mixLayout, R.id.mix_background)
				?: missingView(mixLayout, R.id.mix_background)
			val mixRoot = mixLayout as ConstraintLayout
			ViewBindings.findChildViewById<AppCompatTextView>(mixLayout, R.id.mix_subtitle)
				?: missingView(mixLayout, R.id.mix_subtitle)
			// mixRoot is passed twice because the same ConstraintLayout serves both constructor
			// positions; the mix background and subtitle are only checked.
			val mixPanel = AchieveItemBinding(mixRoot, mixRoot, 9)
			val namesLayout = ViewBindings.findChildViewById<View>(rootView, R.id.names_system_layout)
				?: missingView(rootView, R.id.names_system_layout)
			val namesTitle = ViewBindings.findChildViewById<AppCompatTextView>(namesLayout, R.id.names_title)
				?: missingView(namesLayout, R.id.names_title)
			val namesContainer = ViewBindings.findChildViewById<ConstraintLayout>(namesLayout, R.id.names_container)
				?: missingView(namesLayout, R.id.names_container)
			ViewBindings.findChildViewById<ImageView>(namesLayout, R.id.background)
				?: missingView(namesLayout, R.id.background)
			ViewBindings.findChildViewById<AppCompatTextView>(namesLayout, R.id.names_subtitle)
				?: missingView(namesLayout, R.id.names_subtitle)
			val namesDescrControl = ViewBindings.findChildViewById<View>(namesLayout, R.id.descrControl)
				?: missingView(namesLayout, R.id.descrControl)
			// Unlike the transport card, this TextCardBinding takes names_title as its text view;
			// names_subtitle and background are only checked.
			val namesCard = TextCardBinding(
				namesLayout as CardView,
				namesTitle,
				namesContainer,
				namesDescrControl,
				1
			)
			val buttonMain = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.button_main)
				?: missingView(rootView, R.id.button_main)
			// The scroll view must be present, but it is not stored in the binding.
			ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.nsv)
				?: missingView(rootView, R.id.nsv)
			val resultCalendar = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.result_calendar)
				?: missingView(rootView, R.id.result_calendar)
			val systemsLayout = ViewBindings.findChildViewById<View>(rootView, R.id.systems_layout)
				?: missingView(rootView, R.id.systems_layout)
			val systemsTitle = ViewBindings.findChildViewById<TextView>(systemsLayout, R.id.systems_title)
				?: missingView(systemsLayout, R.id.systems_title)
			val systemsRoot = systemsLayout as ConstraintLayout
			val backView = ViewBindings.findChildViewById<ImageView>(systemsLayout, R.id.back)
				?: missingView(systemsLayout, R.id.back)
			val messageView = ViewBindings.findChildViewById<TextView>(systemsLayout, R.id.message)
				?: missingView(systemsLayout, R.id.message)
			val showAllView = ViewBindings.findChildViewById<TextView>(systemsLayout, R.id.show_all)
				?: missingView(systemsLayout, R.id.show_all)
			val objectPanel = ViewBindings.findChildViewById<LinearLayout>(systemsLayout, R.id.object_panel)
				?: missingView(systemsLayout, R.id.object_panel)
			// All five children found under systems_layout are passed to MultiLayoutBinding, and
			// the layout itself must be a ConstraintLayout.
			val systemsPanel = MultiLayoutBinding(
				systemsRoot,
				systemsTitle,
				backView,
				messageView,
				showAllView,
				objectPanel
			)
			// The arguments are positional, so their order must match FragmentIntroMainBinding's
			// constructor. Swapping two arguments of compatible types would still compile but bind
			// the wrong views.
			return FragmentIntroMainBinding(rootLayout, listPanel, imageNew, cardContainer, garlaNor, themesPanel, eduPanel, mixPanel, namesCard, buttonMain, resultCalendar, systemsPanel)
	}
	/**
	 * Returning Nothing lets each elvis branch type-check as the non-null view. getResourceName
	 * throws Resources.NotFoundException if the id has no resource name.
	 */
	private fun missingView(rootView: View, id: Int): Nothing = throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
	companion object {
		// A single shared instance, for callers that expect a function from View to binding.
		val BINDER: Function1<View, FragmentIntroMainBinding> = IntroMainBindingFunction()
	}
}

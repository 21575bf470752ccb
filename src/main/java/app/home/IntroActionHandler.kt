/*
 * Dispatches the home screen's callbacks by the kind fixed at construction, so each instance
 * stands for one callback and invoke casts the untyped value to whatever that kind expects. Data
 * kinds refill the fragment's adapters and switch card or badge visibility. The other kinds
 * navigate through the view model's router, start external activities, show dialogs or check
 * sign-in first. The handler keeps no state of its own and works only through the fragment's
 * binding, adapters, preferences and view model; kinds that call requireActivity throw if the
 * fragment is detached.
 */
package app.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import app.calendar2.ScreenFactory as MenuScreens
import app.di2.NewsDetailFragment
import app.screens.EventsScreen
import app.screens.HowToScreen
import app.screens.MessagesNavigation
import app.screens.ScreenFactory
import app.screens.StoriesNavigation
import app.screens.TextScreen
import app.ui.MapIconFactory
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.StoryModel
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.News
import com.weltevik.managetogether.core.models.NewsModel
import com.weltevik.managetogether.core.models.NewsSpecialModel
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity

// Handles the intro screen callbacks; kind selects the action.
class IntroActionHandler(val fragment: HomeFragment, val kind: Int) : Function1<Any?, Unit> {
	/**
	 * Each kind casts value without a check, so a value of the wrong type throws
	 * ClassCastException; kinds that never read value accept anything, including null.
	 */
	override fun invoke(value: Any?) {

		when (kind) {
			0 -> {
				val data = value as News
				// Only the first three news items are kept: five items give three rows, and a null
				// or empty news list clears the adapter. Nothing happens while the adapter is
				// still null.
				fragment.featureAdapter?.let { adapter ->
					val source = arrayListOf<NewsModel>()
					data.news?.let { items -> source.addAll(items) }
					adapter.items.clear()
					adapter.items.addAll(source.take(3))
					adapter.notifyDataSetChanged()
				}

				// The actions card shows only when special items exist; a null or empty list hides
				// the card and leaves the adapter's previous items in place.
				if (data.specialItems.isNullOrEmpty().not()) {
					fragment.actionAdapter?.let { adapter ->
						val source = data.specialItems
						if (source != null) {
							adapter.items.clear()
							adapter.items.addAll(source)
						}
						adapter.notifyDataSetChanged()
					}
					ViewUtils.setVisible(fragment.binding.actionsCard.root, true, false)
				} else ViewUtils.setVisible(fragment.binding.actionsCard.root, false, false)

				fragment.showUpdate(data.updateInfo)
			}
			1 -> {
				// The host must be IntroContainerActivity, or this cast throws.
				val activity = fragment.activity as IntroContainerActivity
				activity.setDrawerOpen(true)
			}
			2 -> {
				fragment.viewModel.router.navigateTo(StoriesNavigation(value as Int))
			}
			3 -> {
				fragment.viewModel.router.navigateTo(MenuScreens(6))
			}
			4 -> {
				val viewModel = fragment.viewModel
				// The screen is not opened directly; runIfAuthorized receives a ScreenInvoker to
				// run.
				viewModel.runIfAuthorized(ScreenInvoker(viewModel, 3))
			}
			5 -> {
				fragment.viewModel.router.navigateTo(HowToScreen(true))
			}
			6 -> {
				fragment.viewModel.router.navigateTo(
					MessagesNavigation(false, 0)
				)
			}
			7 -> {
				fragment.viewModel.router.navigateTo(
					MessagesNavigation(true, 2)
				)
			}
			8 -> {
				fragment.viewModel.router.navigateTo(
					ScreenFactory(null, true, 2)
				)
			}
			9 -> {
				fragment.viewModel.router.navigateTo(
					EventsScreen(0, null)
				)
			}
			10 -> {
				fragment.viewModel.router.navigateTo(
					EventsScreen(2, null)
				)
			}
			11 -> {
				val loading = value as Boolean
				// Progress and list are never shown together: true shows the spinner and hides the
				// list, and false does the reverse.
				ViewUtils.setVisible(fragment.binding.featuresCard.progress, loading, false)
				ViewUtils.setVisible(fragment.binding.featuresCard.listView, loading.not(), false)
			}
			12 -> {
				fragment.viewModel.router.navigateTo(
					TextScreen(null, 3)
				)
			}
			13 -> {
				(value as AppCompatDialogFragment).dismiss()
				// The dialog passed in is dismissed first, then the fragment's own dialog handling
				// runs.
				fragment.dismissDialog()
			}
			14 -> {
				(value as ArrayList<StoryModel>?)?.let { list ->
					fragment.resultAdapter.stories.clear()
					fragment.resultAdapter.stories.addAll(list)
					fragment.resultAdapter.notifyDataSetChanged()
					val adapter = fragment.resultAdapter
					// The seen marks are restored from the storage after the items are replaced,
					// so seen stories stay dimmed after a list refresh.
					val selectedSet = fragment.viewModel.preferences.seenStories
					adapter.viewedIds.apply {
						clear()
						addAll(selectedSet)
					}
					adapter.notifyDataSetChanged()
				}
			}
			15 -> {
				val pushDialogSettings = fragment.preferences.preferences

				// The flag defaults to true, so the first call shows the dialog and then stores
				// false; later calls skip it until that preference is cleared.
				val needShowDialog = pushDialogSettings.getBoolean("showPushDialog", true)

				if (needShowDialog) {
					val title = fragment.getString(R.string.dialog_push_title)
					val text = fragment.getString(R.string.dialog_push_message)
					MapIconFactory.showConfirmDialog(
						fragment.requireActivity(),
						fragment.childFragmentManager,
						title,
						text,
						{ },
						{ fragment.dismissDialog() }
					)
					// apply writes to disk asynchronously, but the in-memory value is already
					// false for any immediate next call.
					with(pushDialogSettings.edit()) {
						putBoolean("showPushDialog", false)
						apply()
					}
				}
			}
			16 -> {
				// The badge turns visible at the first new system and the loop stops; each non-new
				// entry before it sets it gone. Example: [old, new] ends visible, [old] ends gone,
				// and an empty list leaves the visibility unchanged.
				for (system in value as List<DigitalExternalSystems>) {
					if (system.is_new) {
						fragment.binding.imageNew.visibility = View.VISIBLE
						break
					}
					fragment.binding.imageNew.visibility = View.GONE
				}
			}
			17 -> {
				when (value) {
					is NewsSpecialModel -> {
						// Only a NewsSpecialModel with a non-null link opens a viewer; any other
						// value is ignored.
						value.link?.let { link ->
							val intent = Intent(Intent.ACTION_VIEW)
							intent.data = Uri.parse(link)
							fragment.startActivity(intent)
						}
					}
				}
			}
			18 -> {
				// If no installed app handles the store URI, ActivityNotFoundException is thrown
				// and the web page opens instead.
				try {
					fragment.startActivity(
						Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.weltevik.managetogether")
						)
					)
				} catch (notFoundException: ActivityNotFoundException) {
					fragment.startActivity(
						Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?hl=ru&id=com.weltevik.managetogether")
						)
					)
				}
			}
			19 -> {
				when (value) {
					is NewsModel -> {
						// The news item goes in as a Parcelable argument, which the fragment
						// framework restores if the dialog is recreated.
						val dialog = NewsDetailFragment()
						dialog.arguments = Bundle().apply { putParcelable("arg_data_news", value) }
						dialog.show(fragment.childFragmentManager, "")
					}
				}
			}
			else -> {
				val viewModel = fragment.viewModel
				// The detail opens only for a signed-in user; otherwise the model's no-network
				// handling runs.
				when (viewModel.preferences.isLoggedIn) {
					true -> viewModel.router.navigateTo(TextScreen(null, 0))
					else -> viewModel.onNoNetwork()
				}

			}

		}
	}
}

/*
 * Packs several unrelated callbacks into one function object. The constructor stores three untyped
 * values and a kind, and invoke casts those values to the types its kind's branch expects and uses
 * the argument passed in. Callers must put each value in the slot that branch reads, because a
 * mismatch only fails, with ClassCastException, when invoke runs. The primary constructor declares
 * its parameters in the order first, third, second, so a positional call fills third before
 * second.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.core.models.Theme
import com.weltevik.managetogether.core.models.UpdateInfo
import app.adapter.list.CategorySearchBinder
import app.telraro.EcoActionDetailsSheet
import app.home.HomeFragment
import app.photos.DismissHandler
import app.shop.ui.ShopSortAdapter
import app.version.SemanticVersion
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import databinding.ItemThemeBinding
import ui.ecoform.SendFormDialogFragment
import ui.searchevents.SearchCallbackHandler
import java.util.Calendar

internal class ActionCallback(private val first: Any?, private val third: Any?, private val second: Any?, private val kind: Int) : ((Any?) -> Unit) {

    /**
     * Builds kind 1 with sort in the third slot and holder in the second, which matches the casts
     * in that branch.
     */
    constructor(adapter: ShopSortAdapter, holder: RecyclerView.ViewHolder, sort: String) : this(adapter, sort, holder, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Kinds 0 to 4 have their own branches, and any other kind falls through to the
        // update-link branch.
        when (kind) {
            0 -> {
                // Kind 0 is built by DatePickerListener, and p1 is the picked time text. The
                // listener gets the date and the time joined by one space, plus the calendar's
                // millis as they are when invoke runs.
                val listener = first as ((String, time: Long) -> Unit)
                val date = third as String
                val calendar = second as Calendar
                val time = p1 as String
                listener(
                    date + " " + time,
                    calendar.timeInMillis,
                )
            }

            1 -> {
                val adapter = first as ShopSortAdapter
                val holder = second as RecyclerView.ViewHolder
                val sort = third as String
                // The selection is stored before notifyDataSetChanged so that the full refresh
                // redraws both the old and the new selected row. Only then is onSortClick told the
                // sort.
                adapter.selectedPosition = holder.layoutPosition
                adapter.notifyDataSetChanged()
                adapter.onSortClick(sort)
            }

            2 -> {
                val holder = first as AdapterDelegateViewBindingViewHolder<*, *>
                val actionOnLongClick = third as SearchCallbackHandler
                val action1 = second as SearchCallbackHandler
                val item = p1 as List<Theme>
                val binding = holder.binding as ItemThemeBinding
                // The holder's bound item supplies the text, and a non-null themeObjectOrPoint
                // adds a second line.
                binding.themeText.text = (holder.item as Theme).theme_name
                (holder.item as Theme).themeObjectOrPoint?.let { desc ->
                    binding.themeText.append(
                        "\n$desc"
                    )
                }
                // A tap on the root goes to the handler from the third slot, and a tap on the
                // action button goes to the one from the second slot, each paired with this
                // holder.
                PhotoLoader.setOnClickAction(binding.root, DismissHandler(12, actionOnLongClick, holder))
                PhotoLoader.setOnClickAction(binding.actionButton, DismissHandler(13, action1, holder))
            }

            3 -> {
                val longClickAction = first as SearchCallbackHandler
                val clickAction = third as SearchCallbackHandler
                val clickActionEnds = second as SearchCallbackHandler
                val holder = p1 as AdapterDelegateViewBindingViewHolder<*, *>
                // Kind 3 takes the holder as p1 and binds it with the handlers in slot order
                // first, third, second.
                holder.bind(
                    CategorySearchBinder(
                        holder,
                        longClickAction,
                        clickAction,
                        clickActionEnds
                    )
                )
            }

            4 -> {
                val dialog = first as BottomSheetDialogFragment
                val fragment = third as EcoActionDetailsSheet
                val result = second as Bundle
                val dialogInterface = p1 as DialogFragment
                SendFormDialogFragment.Companion
                // The bottom sheet is dismissed before the form opens. Each bundle value goes
                // through toString, so a missing key becomes the text "null".
                dialog.dismiss()
                val name = result.getString("name").toString()
                val phone =
                    result.getString("phone").toString()
                val email =
                    result.getString("email").toString()
                val info =
                    result.getString("info").toString()
                // The form is shown on the details sheet's child fragment manager and tagged with
                // its class's simple name.
                SendFormDialogFragment.newInstance(
                    fragmentId = fragment.ecoId,
                    name = name,
                    phone = phone,
                    email = email,
                    text = info
                ).show(
                    fragment.childFragmentManager, SendFormDialogFragment::class.simpleName
                )
            }

            else -> {
                val forceUpdate = first as UpdateInfo
                val appVersion = third as String?
                val fragment = second as HomeFragment
                val itemView = p1 as View
                HomeFragment.Companion
                // Nothing happens unless the link is non-empty. When SemanticVersion 2.8.0
                // compares at or above the app's version, the update-info flag is first written
                // false, and then the link opens in a viewing activity.
                forceUpdate.upd_link?.takeIf { it.isNotEmpty() }?.let { updLink ->
                    if (SemanticVersion("2.8.0").compareTo(
                            SemanticVersion(appVersion)
                        ) >= 0
                    ) {
                        fragment.preferences.preferences.edit()
                            .putBoolean("shared_preferences_show_update_info", false).apply()
                    }
                    forceUpdate.upd_link?.let { link ->
                        val goToMarket = Intent(Intent.ACTION_VIEW).setData(Uri.parse(link))
                        fragment.startActivity(goToMarket)
                    }
                }
            }
        }
    }
}

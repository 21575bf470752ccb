/*
 * Turns a text value and a type code into a fragment for types 0, 1, 3 and 4, or into an intent
 * for 2 (the menu activity) and 5 (a share chooser). Depending on the type, the text serves as an
 * id, a reason, a screen key or the shared body. The no-argument constructor targets the menu with
 * key screen_menu, and the String constructor sets up sharing.
 */
package app.screens

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.weltevik.managetogether.presentation.menu.MenuMainActivity
import app.dates.IdeaFragment
import app.direction.DirectionFragment as IdeaDirectionFragment
import news.NewsFragment
import propuskreject.GaldaviaRejectReasonFragment
import app.screens.AppScreen

class TextScreen(
    @JvmField val text: String?,
    @JvmField val type: Int
) : AppScreen(4) {

    constructor(url: String) : this(url, 5)

    constructor() : this("screen_menu", 2)

    override fun createFragment(): Fragment? = when (type) {
        0 -> IdeaDirectionFragment().apply {
            arguments = Bundle().apply {
                // A null direction id leaves the key out entirely.
                text?.let { putString("tag_direction_id", it) }
            }
        }

        1 -> IdeaFragment().apply {
            arguments = Bundle().apply {
                putString("project_id", text)
            }
        }

        3 -> {
            // The news id goes through a static field set before the fragment is created, not
            // through the fragment's arguments.
            NewsFragment.pendingNewsId = text
            NewsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("arg_from_intro", false)
                }
            }
        }

        4 -> GaldaviaRejectReasonFragment().apply {
            arguments = Bundle().apply {
                putString("reason_text", text)
            }
        }

        else -> super.createFragment()
    }

    override fun createIntent(activity: FragmentActivity): Intent? = when (type) {

        2 -> Intent(activity, MenuMainActivity::class.java).putExtra("screen_key", text)

        5 -> Intent(Intent.ACTION_SEND).apply {
            // Inside apply, this sets the Intent's MIME type, not the screen's type field.
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }.let {
            Intent.createChooser(it, "")
        }


        else -> super.createIntent(activity)
    }

    /**
     * Types 2 and 5 have no tag here and use AppScreen's.
     */
    override fun getFragmentTag(): String = when (type) {
        0 -> "IdeaDirectionFragment"
        1 -> "IdeaFragment"
        3 -> "NewsListFragment"
        4 -> "GaldaviaRejectReasonFragment"
        else -> super.getFragmentTag()
    }
}

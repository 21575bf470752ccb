/*
 * Carries out navigation commands against the attached screen navigator's activity and fragment
 * manager, or queues them while no navigator is attached. Each call first flushes pending fragment
 * transactions and rebuilds the navigator's back-stack list from the manager's entry names, then
 * handles the commands in order. Forward and replace commands either start an activity, when the
 * screen yields an intent, or swap a fragment into the navigator's container. Back commands pop
 * the manager and trim the list to match. The list is updated right after each commit, so later
 * commands in the same batch see the new top.
 */
package app.navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.navigation.commands.BackCommand
import app.navigation.commands.BackToCommand
import app.navigation.commands.ForwardCommand
import app.navigation.commands.NavigationCommand
import app.navigation.commands.ReplaceCommand
import app.information.InformationFragment
import app.home.HomeFragment
import app.obmetro.ObmeTroFragment
import app.koin.modules.MessagesMapFragment
import app.list2.MyIdeasFragment
import app.map2.OpenDataMapFragment
import app.messages2.MessagesFragment
import app.models.DigitalAccountFragment
import app.screens.ScreenNavigator as AppNavigator
import news.NewsFragment
import app.screens.AppScreen
import app.shop.ShopFragment
import app.vote2.MelmeTraFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.presentation.auth.LogInActivity
import com.weltevik.managetogether.presentation.how_to.HowToActivity
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import presentation.cabinet.CabinetFragment
import stories.StoriesFragment
import java.util.LinkedList

class ScreenNavigator {
    /**
     * Batches received while navigatorHolder is null, kept in arrival order; an entry may itself
     * be null because applyCommands accepts a null array.
     */
    var pendingCommands: LinkedList<Array<out NavigationCommand>?>
    /**
     * While null, applyCommands only queues. Once set, it must be an app.screens.ScreenNavigator,
     * since it is cast to that type and any other type throws ClassCastException.
     */
    var navigatorHolder: NavigatorHolder? = null

    constructor() {
        this.pendingCommands = LinkedList()
    }

    fun applyCommands(commands: Array<out NavigationCommand>?) {
        if (navigatorHolder != null) {
            val navigator = navigatorHolder as AppNavigator

            val activity = navigator.activity
            val fragmentManager : FragmentManager = navigator.fragmentManager

            try {
                // Runs already committed transactions now, so backStackEntryCount and the entry
                // names read below include them.
                fragmentManager.executePendingTransactions()
            } catch (e: Exception) {
                // ignored: the back stack is rebuilt from the manager below
            }

            // The list is rebuilt from scratch on every call, so it mirrors the manager's entry
            // names, which are the screen keys given to addToBackStack. With zero entries the
            // range 0..-1 is empty and the list stays empty.
            navigator.backStack = LinkedList()
            for (i in 0..fragmentManager.backStackEntryCount - 1) {
                navigator.backStack.add(
                    fragmentManager.getBackStackEntryAt(i).name
                )
            }


            commands?.forEach {
                val containerId = navigator.containerId
                when (it) {
                    is ForwardCommand -> {
                        // createIntent picks the branch: a non-null intent means the screen is an
                        // activity, and null means it is a fragment placed in the container.
                        val screen = it.screen as AppScreen

                        val activityIntent : Intent? = screen.createIntent(activity)

                        if (activityIntent != null) {

                            val transitionOptions : Bundle? = navigator.makeTransitionOptions(screen)

                            if (activityIntent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(activityIntent, transitionOptions)
                            }

                        } else {
                            val fragment = AppNavigator.createFragment(screen)
                            val transaction = fragmentManager
                                .beginTransaction()
                                .apply {
                                    fragmentManager
                                        .findFragmentById(containerId)
                                    // top-level screens open without slide animation
                                    if (fragment !is HomeFragment &&
                                        fragment !is ObmeTroFragment &&
                                        fragment !is MelmeTraFragment && fragment !is DigitalAccountFragment &&
                                        fragment !is NewsFragment &&
                                        fragment !is MessagesFragment &&
                                        fragment !is MyIdeasFragment &&
                                        fragment !is InformationFragment &&
                                        fragment !is ShopFragment &&
                                        fragment !is CabinetFragment &&
                                        fragment !is MessagesMapFragment &&
                                        fragment !is OpenDataMapFragment &&
                                        fragment !is StoriesFragment) {
                                        // The four animations are enter, exit, pop-enter and
                                        // pop-exit, so going back plays the mirrored slide. They
                                        // are set before replace so that they apply to it.
                                        setCustomAnimations(
                                            R.anim.anim_from_right_in,
                                            R.anim.anim_to_left_out,
                                            R.anim.anim_from_left_in,
                                            R.anim.anim_to_right_out
                                        )
                                    }
                                }
                                .replace(containerId, fragment, screen.screenKey)
                                .addToBackStack(screen.screenKey)


                            transaction.commit()
                            // commit runs asynchronously, so the key is pushed onto the list at
                            // once. Later commands in the same batch, such as a following
                            // BackCommand, then work against the new top.
                            navigator.backStack.add(screen.screenKey)

                        }
                    }

                    is ReplaceCommand -> {

                        val screen = it.screen as AppScreen

                        val activityIntent = screen.createIntent(activity)

                        if (activityIntent != null) {

                            val transitionOptions = navigator.makeTransitionOptions(screen)

                            if (activityIntent.resolveActivity(activity.packageManager)!=null) {
                                activity.startActivity(activityIntent, transitionOptions)
                            }

                            // The current activity is finished after the start attempt, whether or
                            // not the intent resolved.
                            activity.finish()

                        } else {

                            val fragment = AppNavigator.createFragment(screen)

                            // With a non-empty stack, the top entry is popped and the new screen
                            // is pushed under its own key, so the list length stays the same: [A,
                            // B] replaced by C gives [A, C].
                            if (navigator.backStack.size > 0) {
                                fragmentManager.popBackStack()
                                navigator.backStack.removeLast()

                                var transaction = fragmentManager
                                    .beginTransaction()

                                fragmentManager
                                    .findFragmentById(containerId)

                                transaction = transaction
                                    .replace(containerId, fragment, screen.screenKey)
                                    .addToBackStack(screen.screenKey)

                                transaction.commit()
                                navigator.backStack.add(screen.screenKey)
                            } else {

                                // With an empty stack, the fragment replaces the container's
                                // content without addToBackStack and nothing is added to the list.
                                // A later BackCommand then finds size 0 and finishes the activity.
                                var transaction = fragmentManager
                                    .beginTransaction()
                                fragmentManager.findFragmentById(containerId)

                                transaction = transaction
                                    .replace(containerId, fragment, screen.screenKey)
                                transaction.commit()

                            }
                        }
                    }

                    is BackToCommand -> {

                        val screen = it.screen

                        if (screen == null) {

                            // A null target means back to the root: every entry is popped
                            // inclusively and the list is emptied.
                            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            navigator.backStack.clear()

                        } else {

                            val screenKey = screen.screenKey
                            val count: Int

                            val index = navigator.backStack.lastIndexOf(screenKey)

                            if (index != -1) {

                                // count is the number of entries at or above the last occurrence
                                // of the key. Removing count - 1 of them leaves the key on top:
                                // going back to B in [A, B, C, D] gives index 1, count 3, two
                                // removals and [A, B].
                                count = navigator.backStack.size - index

                                // only the local copy is trimmed; the manager pops up to the key below
                                for (i in 1..count - 1) {
                                    navigator.backStack.removeLast()
                                }

                                // Flag 0 pops the entries above the named one and keeps the named
                                // entry itself.
                                fragmentManager.popBackStack(screenKey, 0)

                            } else {
                                // A key that is not in the list clears everything, the same as a
                                // null target.
                                fragmentManager.popBackStack(
                                    null,
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                                )
                                navigator.backStack.clear()
                            }

                        }
                    }

                    is BackCommand -> {
                        if (navigator.backStack.size > 0) {
                            fragmentManager.popBackStack()
                            navigator.backStack.removeLast()
                        } else {
                            activity.finish()

                            // overridePendingTransition after finish sets the closing animation;
                            // the three listed activities close with the default transition
                            // instead.
                            if (activity !is LogInActivity && activity !is HowToActivity &&
                                activity !is IntroContainerActivity) {
                                activity.overridePendingTransition(R.anim.anim_from_left_in, R.anim.anim_to_right_out)
                            }
                        }
                    }
                }

            }
        } else {
            // no navigator attached yet: keep the commands for later
            pendingCommands.add(commands)
        }
    }
}

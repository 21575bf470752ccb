/*
 * Builds list-row bindings, dismisses dialogs and creates injected objects through one
 * two-argument callable whose kind, fixed at construction, picks the branch. Kinds 0 to 4 take a
 * LayoutInflater and parent ViewGroup and return a view binding. Kinds 6, 7, 9 to 12, 14 and 16
 * take a Koin Scope and ParametersHolder and return an object built from dependencies fetched from
 * that scope. The remaining kinds take a dialog fragment and a Boolean and dismiss the fragment.
 * Each branch casts both arguments, so pairing a kind with the wrong argument types throws
 * ClassCastException.
 */
package app.ui.adapter

import analytics.AnalyticsReporter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.repository.AppRepository
import app.binding.FilterItemBinding
import app.binding.FilterMessagesBinding
import app.binding.ItemHeaderBinding
import app.binding.ItemSettingsBinding
import app.dates.DatesViewModel
import app.epos.EposViewModel
import app.calvador.EventsViewModel
import app.launch.AppLaunchTracker
import app.home.MainViewModel
import app.ui.RequestFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.peldano.PaymentController
import app.photo.ui.DefaultSettingsSource
import app.photo.ui.SettingsViewModel
import app.state2.StateViewModel

class ComponentFactory(@JvmField val kind: Int) : (Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?): Any {
        // kind selects which of the merged bodies runs
        when (kind) {
            0 -> {
                val inflater = first as LayoutInflater
                val parent = second as ViewGroup
                // attachToRoot is false, so the parent only supplies layout params and the caller
                // adds the row itself; attaching here would add the view to the parent twice.
                val view = inflater.inflate(2131558620, parent, false)
                // missingId always holds the ID being looked up, so the exception names the first
                // child not found: the checkbox ID if it is absent, otherwise the text view ID.
                var missingId = 2131362122
                val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, 2131362122)
                if (checkBox != null) {
                    missingId = 2131363258
                    val textView = ViewBindings.findChildViewById<TextView>(view, 2131363258)
                    if (textView != null) {
                        // The root must be a LinearLayout; any other root type throws
                        // ClassCastException instead of the NullPointerException below.
                        val layout = view as LinearLayout
                        return ItemSettingsBinding(layout, checkBox, textView)
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the numeric ID
                // into a readable resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val inflater = first as LayoutInflater
                val parent = second as ViewGroup
                // Kinds 1 and 3 make the same call, so both return equivalent FilterItemBinding
                // instances.
                return FilterItemBinding.inflate(inflater, parent)
            }
            2 -> {
                val inflater = first as LayoutInflater
                val parent = second as ViewGroup
                val view = inflater.inflate(2131558610, parent, false)
                // Same check order as kind 0: the first missing child decides the reported ID.
                var missingId = 2131363031
                val subjectView = ViewBindings.findChildViewById<TextView>(view, 2131363031)
                if (subjectView != null) {
                    missingId = 2131363256
                    val titleView = ViewBindings.findChildViewById<TextView>(view, 2131363256)
                    if (titleView != null) {
                        val layout = view as LinearLayout
                        return FilterMessagesBinding(layout, subjectView, titleView)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            3 -> {
                val inflater = first as LayoutInflater
                val parent = second as ViewGroup
                return FilterItemBinding.inflate(inflater, parent)
            }
            4 -> {
                val inflater = first as LayoutInflater
                val parent = second as ViewGroup
                return ItemHeaderBinding.inflate(inflater, parent)
            }
            5 -> {
                // Kinds 5, 8, 13, 15 and every value without its own branch behave alike: the
                // Boolean is type-checked but unused, the dialog is dismissed and Unit is
                // returned.
                val fragment: DialogFragment = first as AppCompatDialogFragment
                second as Boolean
                fragment.dismiss()
                return Unit
            }
            6 -> {
                // Each scope-based kind fetches its dependencies from the Koin scope, and
                // scope.get throws if a type has no definition there; the ParametersHolder is only
                // type-checked.
                val scope = first as Scope
                second as ParametersHolder
                scope.get<Context>()
                val viewModel = SettingsViewModel()
                // This view model takes no constructor arguments, and source is set before it is
                // returned, so callers get it already configured.
                viewModel.source = DefaultSettingsSource.DEFAULT
                return viewModel
            }
            7 -> {
                val scope = first as Scope
                second as ParametersHolder
                val context = scope.get<Context>()
                val repository = scope.get<AppRepository>()
                val requestFactory = scope.get<RequestFactory>()
                return DatesViewModel(requestFactory, repository, context)
            }
            8 -> {
                val fragment: DialogFragment = first as AppCompatDialogFragment
                second as Boolean
                fragment.dismiss()
                return Unit
            }
            9 -> {
                val scope = first as Scope
                second as ParametersHolder
                val repository = scope.get<AppRepository>()
                // Kinds 9 and 10 need only AppRepository from the scope.
                return EposViewModel(repository)
            }
            10 -> {
                val scope = first as Scope
                second as ParametersHolder
                val repository = scope.get<AppRepository>()
                return EventsViewModel(repository)
            }
            11 -> {
                val scope = first as Scope
                second as ParametersHolder
                val context = scope.get<Context>()
                val requestFactory = scope.get<RequestFactory>()
                val repository = scope.get<AppRepository>()
                return PaymentController(requestFactory, repository, context)
            }
            12 -> {
                val scope = first as Scope
                second as ParametersHolder
                val context = scope.get<Context>()
                val repository = scope.get<AppRepository>()
                return StateViewModel(repository, context)
            }
            13 -> {
                val fragment: DialogFragment = first as AppCompatDialogFragment
                second as Boolean
                fragment.dismiss()
                return Unit
            }
            14 -> {
                val scope = first as Scope
                second as ParametersHolder
                val context = scope.get<Context>()
                val requestFactory = scope.get<RequestFactory>()
                val repository = scope.get<AppRepository>()
                val analyticsReporter = scope.get<AnalyticsReporter>()
                // Kind 14 needs four definitions in the scope, including AnalyticsReporter, which
                // kind 16 also requires.
                return MainViewModel(requestFactory, repository, analyticsReporter, context)
            }
            15 -> {
                val fragment: DialogFragment = first as AppCompatDialogFragment
                second as Boolean
                fragment.dismiss()
                return Unit
            }
            16 -> {
                val scope = first as Scope
                second as ParametersHolder
                val analyticsReporter = scope.get<AnalyticsReporter>()
                return AppLaunchTracker(analyticsReporter)
            }
            else -> {
                // Catches every kind not listed above, including negative values.
                val fragment: DialogFragment = first as AppCompatDialogFragment
                second as Boolean
                fragment.dismiss()
                return Unit
            }
        }
    }

    companion object {
        /**
         * The message filters' list row: a FilterMessagesBinding (kind 2) for FilterMessagesItem
         * rows (FilterPredicate case 0), bound by ActionLambda 12, which reports a tap to [onClick].
         */
        @JvmStatic
        fun createExpandableChipDelegate(onClick: app.filter.ui2.FilterFragmentAction) =
            com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding<
                com.weltevik.managetogether.core.models.FilterMessagesItem,
                com.weltevik.managetogether.core.models.FilterMessagesItem,
                FilterMessagesBinding>(
                { inflater, parent -> ComponentFactory(2)(inflater, parent) as FilterMessagesBinding },
                { item, items, position -> app.filter.ui.FilterPredicate(0)(item, items, position) }
            ) {
                // This block runs once for each created view holder, with that holder as receiver,
                // so per-row setup belongs here rather than in the inflating lambda.
                app.vote2.ActionLambda(onClick, 12)(this)
            }
    }
}

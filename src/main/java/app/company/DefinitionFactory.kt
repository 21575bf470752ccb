/*
 * Serves as a single two-argument function whose behaviour is picked by an integer kind, so one
 * class can be passed wherever different lambdas are expected. Most kinds treat the arguments as a
 * Koin Scope and ParametersHolder. They resolve Context, AppRepository, RequestFactory or
 * AnalyticsReporter from the scope and build a view model or repository with them. Other kinds
 * inflate a two-text item binding, dismiss a dialog, join coroutine context elements into a
 * string, or add an element to a coroutine context. Each branch casts its arguments without
 * checks, so arguments of the wrong type for the kind throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.company

import app.rx.tasks.RatingViewModel
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsReporter
import app.adapter.panel.OrderItemViewModel
import app.binding.TwoTextBinding
import app.callbacks.GaldaviaViewModel
import app.callbacks.QrFragment
import app.companyselect.CompanySelectFragment
import app.dialog.TechSupportViewModel
import app.health.MyHealthViewModel
import app.koin.modules.MapViewModel
import app.lambda.NetworkViewModel
import app.map.SearchViewModel
import messages.MessageViewModel as MessageDetailsViewModel
import app.messages.MessageViewModel
import app.messages2.FilterViewModel
import app.models.DigitalAccountViewModel
import app.paging.CommentRepository
import app.pass.quality.QualityViewModel
import app.galdavia.AddCompanyFragment
import app.galdavia.GaldaviaCompanyDetailsFragment
import app.repository.AppRepository
import app.search.SearchState
import app.search.StateProvider
import app.shop.ShopState
import app.shop.ShopViewModel
import app.shop.address.ShopAddressViewModel
import app.shop2.ShopOrderViewModel
import app.shop3.FavoriteViewModel
import app.state.ScreenState
import app.status.StatusViewModel
import app.ui.RequestFactory
import app.ui.SelectedCabinetSphere
import app.ui.personalneed.PersonalNeedFragment
import app.ui2.UiViewModel
import com.weltevik.managetogether.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The kind is fixed at construction and checked again on every invoke; the result type is Any?
 * because branches return view models, Unit, strings or coroutine contexts.
 */
class DefinitionFactory(val kind: Int) : Function2<Any, Any, Any?> {
    override operator fun invoke(p1: Any, p2: Any): Any? = when (kind) {
        0 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            // Dependencies are resolved from the scope in this order before the constructor runs;
            // if any of them is missing from the scope, the get call throws and no view model is
            // built.
            val context = scope.get<Context>()
            val requestFactory = scope.get<RequestFactory>()
            val repository = scope.get<AppRepository>()
            CompanyViewModel(requestFactory, repository, context)
        }
        1 -> {
            val inflater = p1 as LayoutInflater
            val parent = p2 as ViewGroup
            // With attachToRoot false, the inflated root is returned without being attached to
            // parent, which only supplies layout parameters; adding it to the hierarchy is left to
            // the caller.
            val view = inflater.inflate(R.layout.abonent_item_2tv, parent, false)

            if (view == null) {
                throw NullPointerException("rootView")
            }
            // The layout's root must be a TextView, and the same view is passed as both
            // constructor arguments, so both refer to one widget.
            val rootView = view as TextView
            TwoTextBinding(rootView, rootView)
        }
        2 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            NetworkViewModel(scope.get<AppRepository>())
        }
        3 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            TechSupportViewModel(scope.get<AppRepository>())
        }
        4 -> {

            val dialog = p1 as AppCompatDialogFragment
            // The Boolean result does not change the outcome: the dialog is dismissed in every
            // case and the branch yields Unit, as kinds 5, 6, 13 and 14 also do.
            val result = p2 as Boolean
            val c = AddCompanyFragment.CONSTANTS
            dialog.dismiss()
        }
        5 -> {
            val dialog = p1 as AppCompatDialogFragment
            val result = p2 as Boolean
            val detailsTag = GaldaviaCompanyDetailsFragment.TAG
            dialog.dismiss()
        }
        6 -> {
            val dialog = p1 as AppCompatDialogFragment
            val result = p2 as Boolean
            val handler = QrFragment.handler
            dialog.dismiss()
        }
        7 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            val context = scope.get<Context>()
            val requestFactory = scope.get<RequestFactory>()
            val repository = scope.get<AppRepository>()
            GaldaviaViewModel(requestFactory, repository, context)
        }
        8 -> {
            val acc = p1 as String
            // Joins elements with a comma and a space, treating an empty accumulator as the start:
            // folding elements A then B from "" gives "A" and then "A, B".
            val el = p2 as CoroutineContext.Element
            if (acc.length == 0)
                el.toString()
            else
                "$acc, $el"
        }
        9 -> {

            val coroutineContext = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Adds the element to the context, keeping the interceptor last
            val removed = coroutineContext.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else {
                // Example: for a context of A and interceptor I, adding B leaves removed as (A,
                // I), so left is A and the result is ((A, B), I); if B is itself an interceptor,
                // the old one was dropped above, interceptor is null here, and B ends up last.
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(removed, element) else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    // When only the interceptor was left, the element goes first and the
                    // interceptor second.
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                        CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }
        10 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            val context = scope.get<Context>()
            val repository = scope.get<AppRepository>()
            val analyticsReporter = scope.get<AnalyticsReporter>()
            val requestFactory = scope.get<RequestFactory>()
            RatingViewModel(requestFactory, repository, analyticsReporter, context)
        }
        11 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            val context = scope.get<Context>()
            val repository = scope.get<AppRepository>()
            val requestFactory = scope.get<RequestFactory>()
            QualityViewModel(requestFactory, repository, context)
        }
        12 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            MessageViewModel(scope.get<Context>(), scope.get<AppRepository>(), scope.get<AnalyticsReporter>())
        }
        13 -> {
            val dialog = p1 as AppCompatDialogFragment
            val result = p2 as Boolean
            val appHelper = PersonalNeedFragment.APP_HELPER
            dialog.dismiss()
        }
        14 -> {
            val dialog = p1 as AppCompatDialogFragment
            val result = p2 as Boolean
            val c = CompanySelectFragment.CONSTANTS
            dialog.dismiss()
        }
        15 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            DigitalAccountViewModel(scope.get<AppRepository>())
        }
        16 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            MyHealthViewModel(scope.get<AppRepository>())
        }
        17 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            UiViewModel(scope.get<Context>(), scope.get<AppRepository>(), scope.get<AnalyticsReporter>())
        }
        18 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            SearchViewModel(scope.get<Context>())
        }
        19 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            val context = scope.get<Context>()
            val requestFactory = scope.get<RequestFactory>()
            val repository = scope.get<AppRepository>()
            FilterViewModel(requestFactory, repository, context)
        }
        20 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            // Destructures the first definition parameter as a String id; the caller must supply
            // it when requesting this view model, or the lookup or the cast to String fails.
            val (id: String) = it
            MessageDetailsViewModel(scope.get<Context>(), scope.get<AppRepository>(), scope.get<RequestFactory>(), id)
        }
        21 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            scope.get<Context>()
            val requestFactory = scope.get<RequestFactory>()
            val analyticsReporter = scope.get<AnalyticsReporter>()
            // The shop view model is set up field by field here: state starts as ShopState.DEFAULT
            // and defaultLiveData gets a fresh MutableLiveData.
            val viewModel = ShopViewModel()
            viewModel.state = ShopState.DEFAULT
            viewModel.defaultLiveData = MutableLiveData()
            // Each SelectedCabinetSphere event from the request factory's stream calls onSelect;
            // the subscription is stored in the view model's disposables, so its lifetime is tied
            // to that collection.
            val observable = requestFactory.forClass(SelectedCabinetSphere::class.java).subscribe { viewModel.onSelect() }
            viewModel.disposables.add(observable)
            // A fixed analytics event is reported each time this branch creates a shop view model.
            analyticsReporter.report("\u041e\u0442\u043a\u0440\u044b\u0442\u0438\u0435. \u041c\u0430\u0433\u0430\u0437\u0438\u043d\u0430 \u043f\u043e\u043e\u0449\u0440\u0435\u043d\u0438\u0439")
            viewModel
        }
        22 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            val context = scope.get<Context>()
            val repository = scope.get<AppRepository>()
            val requestFactory = scope.get<RequestFactory>()
            FavoriteViewModel(requestFactory, repository, context)
        }
        23 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            ShopOrderViewModel(scope.get<AppRepository>(), scope.get<RequestFactory>())
        }
        24 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            val context = scope.get<Context>()
            val repository = scope.get<AppRepository>()
            val requestFactory = scope.get<RequestFactory>()
            CommentRepository(requestFactory, repository, context)
        }
        25 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            OrderItemViewModel(scope.get<AppRepository>())
        }
        26 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            scope.get<AppRepository>()
            val viewModel = StateProvider()
            // The provider is returned with its state set to SearchState.DEFAULT; nothing else on
            // it is set here.
            viewModel.state = SearchState.DEFAULT
            MutableLiveData<Any>()
            MutableLiveData<Any>()
            MutableLiveData<Any>()
            MutableLiveData<Any>()
            viewModel
        }
        27 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            ShopAddressViewModel(scope.get<Context>())
        }
        28 -> {
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            scope.get<Context>()
            scope.get<AppRepository>()
            val viewModel = StatusViewModel()
            // The status view model starts in ScreenState.DEFAULT before it is returned.
            viewModel.state = ScreenState.DEFAULT
            MutableLiveData<Any>()
            viewModel
        }
        else -> {
            // Any kind outside 0 to 28, including negative values, falls through to this branch
            // and builds a map view model.
            val scope = p1 as Scope
            val it = p2 as ParametersHolder
            MapViewModel(scope.get<Context>(), scope.get<AppRepository>(), scope.get<AnalyticsReporter>())
        }
    }
}

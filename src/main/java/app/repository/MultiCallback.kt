/*
 * Wraps a target object so it can be handed out as an RxJava Function, Consumer or Action, or as a
 * swipe-to-refresh listener, and delegates each call to that target. apply and accept both cast
 * the target by kind. apply covers kinds 0–13 and sends every other kind to its default, while
 * accept covers 15–23 and 25–27 and sends every other kind to CallbackDispatcher. run and
 * onRefresh ignore kind and expect a FavoriteViewModel and a NewsFragment target respectively.
 */
package app.repository

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calendar.dialog.DispatchLambda
import app.callbacks.ResponseCallback
import app.di2.ModuleInitializer
import app.rx.tasks.CallbackDispatcher
import app.shop3.FavoriteViewModel
import app.shop3.Handler3
import app.ui.DefaultConfigMode
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.JSData
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.News
import com.weltevik.managetogether.core.models.ProfilePointHistory
import com.weltevik.managetogether.core.models.ProfileSettings
import com.weltevik.managetogether.core.models.ShopBuyResponse
import com.weltevik.managetogether.core.models.ShopOrdersResponse
import com.weltevik.managetogether.core.models.SingleNews
import io.reactivex.rxjava3.functions.Action as a_2
import io.reactivex.rxjava3.functions.Consumer as d_2
import io.reactivex.rxjava3.functions.Function as e_2
import news.NewsFragment

class MultiCallback(val target: Any, val kind: Int) : e_2<Any, Any>, d_2<Any>, a_2,
    SwipeRefreshLayout.OnRefreshListener {

    override fun apply(value: Any): Any {
        // checkNotNull makes a null result from the target throw IllegalStateException, even where
        // the cast is nullable, as in kinds 0, 1, 2 and 4.
        return checkNotNull(when (kind) {
            0 -> {
                (target as ResponseMapper).invoke(value) as SingleNews?
            }
            1 -> {
                (target as ResponseMapper).invoke(value) as ProfileSettings?
            }
            2 -> {
                (target as ResponseMapper).invoke(value) as BasicResponse<*, *>?
            }
            3 -> {
                (target as ResponseMapper).invoke(value) as Pair<Boolean?, String>
            }
            4 -> {
                (target as ResponseMapper).invoke(value) as BasicResponse<*, *>?
            }
            5 -> {
                (target as ResponseTransform).invoke(value) as List<News>
            }
            // Kind 6 casts to a non-null ShopOrdersResponse, so a null result fails at this cast
            // rather than in checkNotNull.
            6 -> {
                (target as ResponseMapper).invoke(value) as ShopOrdersResponse
            }
            7 -> {
                (target as ResponseTransform).invoke(value) as List<*>
            }
            8 -> {
                (target as ResponseTransform).invoke(value) as List<*>
            }
            9 -> {
                (target as ResponseMapper).invoke(value) as List<*>
            }
            10 -> {
                (target as ResponseTransform).invoke(value) as MessageWrapper
            }

            11 -> {
                (target as ResponseMapper).invoke(value) as ProfilePointHistory?
            }
            12 -> {
                (target as ResponseTransform).invoke(value) as List<*>
            }
            13 -> {
                (target as ResponseMapper).invoke(value) as JSData?
            }
            else -> {
                (target as ResponseMapper).invoke(value) as ShopBuyResponse?
            }
        })
    }

    /**
     * Whatever the target returns is discarded, so accept uses the target only for its side
     * effects.
     */
    override fun accept(value: Any) {
        when (kind) {
            // Kind 15 casts the target to a plain Function1, so any one-argument Kotlin lambda
            // passes this cast.
            15 -> {
                (target as Function1<Any?, Any?>).invoke(value)
            }
            16 -> {
                (target as ModuleInitializer).invoke(value)
            }
            17 -> {
                (target as Handler3).invoke(value)
            }
            18 -> {
                (target as ModuleInitializer).invoke(value)
            }
            19 -> {
                (target as DispatchLambda).invoke(value)
            }
            20 -> {
                (target as ModuleInitializer).invoke(value)
            }

            21 -> {
                (target as Handler3).invoke(value)
            }

            22 -> {
                (target as Handler3).invoke(value)
            }
            23 -> {
                (target as Handler3).invoke(value)
            }
            25 -> {
                (target as DispatchLambda).invoke(value)
            }

            26 -> {
                (target as ResponseCallback).invoke(value)
            }


            27 -> {
                (target as ModuleInitializer).invoke(value)
            }


            else -> {
                (target as CallbackDispatcher).invoke(value)
            }

        }

    }

    /**
     * run ignores kind. postValue delivers the value through the LiveData's main-thread dispatch,
     * so this Action can be invoked from a background scheduler.
     */
    override fun run() {
        (target as FavoriteViewModel).configMode.postValue(DefaultConfigMode.SECOND)
    }

    override fun onRefresh() {
        val newsFragment = target as NewsFragment

        newsFragment.viewModel.apply {
            // The page number and first-load flag are reset before invalidating, so both are
            // already in place when the refreshed list starts loading. If no paged list has been
            // published yet, the ?. calls skip invalidate(), but the two fields still change.
            pageNumber = null
            firstLoad = true
            newsPages.value?.dataSource?.invalidate()
        }
    }
}

/*
 * Supplies one of two values on demand for a SendProblemActivity: index 0 fetches a RequestFactory
 * from the activity's Koin container, and any other index builds a ViewModelFactory from the
 * activity's ViewModelStore and the activity itself.
 */
package app.problem

import app.ui.RequestFactory
import app.viewmodel.ViewModelFactory
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin

class ActivityLazyProvider(
    val activity: SendProblemActivity,
    val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val e = activity
                val koin = e.getKoin()
                koin.get<RequestFactory>(RequestFactory::class, null)
            }
            else -> {
                val e = activity
                ViewModelFactory(e.viewModelStore, e)
            }
        }
    }
}

package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.item.CoAuthorMatcher
import app.adapter.item.InflaterFactory
import app.adapter.item.OverflowDelegate
import app.binding.ItemAvatarBinding
import app.koin.modules.ArityLambda
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.weltevik.managetogether.core.models.ReportCoAuthors
import kotlin.jvm.functions.Function0

/**
 * The co-author avatar strip's row, as the message lists build it: [large] avatars, [count] authors
 * beyond the shown five on the "more" item, [onClick] (a task such as ActionTask) run when that
 * item is tapped.
 */
@Suppress("UNCHECKED_CAST")
fun coAuthorsAdapterDelegate(large: Boolean, count: Int, onClick: Function0<Any?>?): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<ReportCoAuthors, Any, ItemAvatarBinding>(
        ArityLambda(15) as (LayoutInflater, ViewGroup) -> ItemAvatarBinding,
        CoAuthorMatcher(3, 0),
        InflaterFactory.first,
        OverflowDelegate(large, count, onClick?.let { click -> { click.invoke() } })
    )

/*
 * One Observer class that serves two LiveData streams, chosen by kind. Kind 0 handles screen
 * states: a reason list replaces the adapter's items, BaseViewModelFragment shows the fragment's
 * dialog, ClickAction dismisses it, and other states are ignored. Other kinds take a
 * ReasonsResponse, store it on the fragment and send a fixed two-reason list to the view model.
 */
package app.solbebex

import androidx.lifecycle.Observer
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.GaldaviaReason
import com.weltevik.managetogether.core.models.ReasonsResponse

/**
 * Наблюдатели LiveData экрана выбора причины пропуска.
 * Обновляют список причин и состояние загрузки, а также принимают ответ с причинами.
 */
internal class GaldaviaReasonsObserver(private val fragment: GaldaviaReasonFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val state = t as HashSetTypeToken
                if (state is GaldaviaReasonListDataState) {
                    var items: List<GaldaviaReason> = state.data
                    // Example: without a personal pass the fixed list of type_id 2 and type_id 1
                    // shrinks to the type_id 2 entry.
                    if (!fragment.reasons.hasPersonalPass) {
                        val destination = ArrayList<GaldaviaReason>()
                        for (item in items) {
                            if (!(item.type_id == 1)) destination.add(item)
                        }
                        items = destination
                    }
                    val adapter = fragment.reasonAdapter
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                } else {
                    if (state is BaseViewModelFragment) {
                        fragment.showDialog(fragment.requireContext())
                    } else {
                        if (state is ClickAction) {
                            fragment.dismissDialog()
                        }
                    }
                }
            }

            else -> {
                val reasons = t as ReasonsResponse
                // Stored before sending, since kind 0 reads fragment.reasons when filtering.
                fragment.reasons = reasons
                val drafts = listOf(GaldaviaReason("work", "Работа", "Поездка в офис, исполнение обязанностей …", 2), GaldaviaReason("house", "Личная необходимость", "Магазин, вынос мусора, выгул собаки …", 1))
                fragment.viewModel.sendData(BasicResponse(drafts))
            }
        }
    }
}

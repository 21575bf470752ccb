package app.telraro

import androidx.lifecycle.ViewModel
import base.MapCallback
import io.reactivex.rxjava3.subjects.PublishSubject

/** What the open-data map screens share inside one activity: the categories picked in their dialogs. */
class LanvoNiaViewModel : ViewModel() {
    val events: PublishSubject<MapCallback> = PublishSubject.create()
}

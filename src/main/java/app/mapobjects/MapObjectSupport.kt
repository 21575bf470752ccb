package app.mapobjects

import androidx.paging.PagedList
import app.repository.AppRepository
import androidx.lifecycle.MutableLiveData
import com.weltevik.managetogether.core.models.MapObjectData
import com.weltevik.managetogether.core.models.OpenDataObjectInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** What the object screens ask of [MapObjectViewModel]. */
sealed class MapObjectAction {
    /** Reload the object's pages; [update] also when nothing was requested ([request] null). */
    data class Refresh(val request: Any?, val update: Boolean) : MapObjectAction()
}

/** An empty first page of the object's messages shows the empty state. */
class MapBoundaryCallback(private val viewModel: MapObjectViewModel) : PagedList.BoundaryCallback<Any>() {
    override fun onZeroItemsLoaded() {
        viewModel.emptyState.postValue(app.ui.DefaultConfigMode.SECOND)
    }
}

/** The object [objectId] with its info card (open_data/object); the card's attributes go to [card]. */
fun AppRepository.getMapObject(objectId: Int?, card: MutableLiveData<OpenDataObjectInfo?>): Single<MapObjectData> =
    apiService.getOpenDataObjectInfo(objectId, AppRepository.deviceName())
        .map {
            val attrs = it.data.content.attrs
            card.postValue(OpenDataObjectInfo(attrs.main_attrs.orEmpty() + attrs.ogv.orEmpty(), true, it.data.info.obj_has_theme, it.data.info))
            MapObjectData(objectId = objectId, objectInfo = it.data.info)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/** One page of the messages sent about the object [objectId] of category [categoryId]. */
fun AppRepository.getMapOject(page: Int, categoryId: Int, objectId: Int): Single<List<Any>> =
    apiService.getReportsByObject(page, categoryId, objectId, null, prefRepository.token, AppRepository.deviceName())
        .map { AppRepository.buildMessageWrappers(it.data.comments) as List<Any> }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

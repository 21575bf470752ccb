package app.problem

import android.content.Context
import analytics.AnalyticsReporter
import app.adapter.list.ExtraFieldState
import app.calendar2.ScreenFactory
import app.messages2.ActionTask
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ImageUtils
import app.ui.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.weltevik.managetogether.core.models.Information
import com.weltevik.managetogether.core.models.ClusterObject
import com.weltevik.managetogether.core.models.Problem
import com.weltevik.managetogether.core.models.ProblemAddressObj
import com.weltevik.managetogether.core.models.ProblemExtraFields
import com.weltevik.managetogether.core.models.ProblemMessageDialog
import com.weltevik.managetogether.core.models.ProblemFormImage
import com.weltevik.managetogether.core.models.Theme
import app.repository.SessionStorage
import com.weltevik.managetogether.core.models.ObjectDataMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class ProblemFormViewModel(
        val context: Context,
        @JvmField val networkRepository: AppRepository,
        @JvmField val statisticManager: AnalyticsReporter
) : BaseViewModel() {

    var isEditing = false

    /** The repository its requests go through. */
    val repository: AppRepository get() = networkRepository

    /** Editing an existing problem: a picked theme is only reported back, the form is not reset. */
    val isEditMode: Boolean get() = isEditing

    /** The stored session flags (e.g. whether the ESIA login is trusted). */
    val localData: SessionStorage get() = networkRepository.prefRepository

    var isLoading = false

    var isSending = false

    override fun createState() = formState

    val formState = ProblemLoadTask()

    //Вызывается, если при загрузке нет интернет соединения
    override fun onNoNetwork() {
        router.navigateTo(ScreenFactory(8))
    }

    var selectedObjectType: Int? = null

    var information: Information? = null

    var problem: Problem? = null

    @JvmField var draftId: Long? = null

    val isSubmitSuccess = MutableLiveData<Boolean>()

    val themeLiveData = MutableLiveData<Theme>()

    val problemLiveData = MutableLiveData<List<Any>>()

    val errorLiveData = MutableLiveData<List<Any>>()

    val photosLiveData = MutableLiveData<ArrayList<ProblemFormImage>>()

    var selectedIndex = -1

    val attachedImages: ArrayList<ExtraFieldState> = arrayListOf()

    var latitudeValue: Float = -1F

    val uploadQueue = SingleLiveEvent()

    val addressLiveData = MutableLiveData<ProblemMessageDialog?>()

    val mapLiveData = MutableLiveData<List<ProblemExtraFields>?>()

    val categoryLiveData = MutableLiveData<Any>()

    val messageLiveData = MutableLiveData<List<ProblemExtraFields>?>()

    /** The states of the form's extra fields, one per field tag, kept while the form is open. */
    val extraFields = ArrayList<ExtraFieldState>()

    /** The problem the address screen places: the same object as [problem]. */
    val pushedProblem: Problem? get() = problem

    /** Editing an existing problem: its address counts as known. */
    val isEditOnly: Boolean get() = isEditing

    /** The address screen's last zoom, kept while the form is open; -1 when none is saved. */
    var cameraPositionZoom: Float = -1f

    /** The map object chosen on the address screen (-1: none) and the one last searched for. */
    var selectedObjectId: Long = -1
    var requestedObjectId: Long = -1

    /** The address found for the placed point, with the problems already reported there. */
    val problemAddress = MutableLiveData<ProblemAddressObj?>()

    /** The map objects around the point: single ones, clusters, the pin outside them, and the cluster list. */
    val mapPlacemarkData = MutableLiveData<List<Any>>()
    val clusterPlacemarks = MutableLiveData<List<Any>>()
    val outerMapPlacemark = MutableLiveData<List<Any>>()
    val clusterObjects = MutableLiveData<List<ClusterObject>>()

    /** The form's screen state, as the address screen observes it. */
    @Suppress("UNCHECKED_CAST")
    val state: LiveData<ProblemLoadTask> get() = stateLiveData as LiveData<ProblemLoadTask>

    /** A form request ended either way (ActionRunnable): the form shows its content again. */
    fun onRequestFinished() = showContent()

    /** The router the form's steps navigate with. */
    val navigation: app.screens.AppSettingsStore get() = router

    /** The form's events reporter. */
    val analytics: AnalyticsReporter get() = statisticManager

    /** The context a map request checks the connection with. */
    val requestState: Context get() = context

    /** Runs a map request (ProblemSubmitter) only while connected. */
    fun runRequest(context: Context, request: Function0<*>) = runIfConnected(context, request)

    /** The same for a task typed as the JVM function interface (ActionTask). */
    @JvmName("runTask")
    fun runRequest(context: Context, request: kotlin.jvm.functions.Function0<*>) = runIfConnected(context) { request.invoke() }

    /**
     * Asks the address of the problem's point (for its theme) with the problems already reported
     * there; the answer goes to [problemAddress], a failure is only logged.
     */
    fun loadProblemAddress() {
        val point = problem?.mapObjectData ?: return
        addDisposable(
            networkRepository.apiService.getProblemAddressData(problem?.themeId, point.latitude, point.longitude, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ problemAddress.value = it.data }, { Timber.e(it) })
        )
    }

    /**
     * Asks the map objects of the problem's theme around ([latitude], [longitude]) in the area of
     * one map tile at [zoom]; single objects, clusters and the chosen object [objectId] go to the
     * address map, [onError] runs when the request fails.
     */
    fun loadNearestObjects(latitude: Double, longitude: Double, objectId: Long, zoom: Int, onError: () -> Unit) {
        // The point's own address (and the reports already there) is asked with the objects.
        loadProblemAddress()
        // One tile spans 360 / 2^zoom degrees of longitude: at zoom 13 about 0.044.
        val span = 360.0 / (1 shl zoom.coerceIn(0, 20))
        val themeWithoutObject = if (problem?.themeWithoutObject == 0) 1 else 0
        val data = ObjectDataMap(longitude - span / 2, latitude - span / 2, longitude + span / 2, latitude + span / 2,
            problem?.themeId, themeWithoutObject, zoom, selectedObjectType?.let { ObjectDataMap.DbParams(it) })
        addDisposable(
            networkRepository.apiService.getFormClusters(data, networkRepository.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val objects: List<ClusterObject> = response.data ?: emptyList()
                    clusterObjects.value = objects
                    mapPlacemarkData.value = objects.filter { it.coords_type != "cluster" }
                    clusterPlacemarks.value = objects.filter { it.coords_type == "cluster" }
                    outerMapPlacemark.value = objects.filter { it.obj_id.toLong() == objectId }
                }, {
                    Timber.e(it)
                    onError()
                })
        )
    }

    fun showMapForm() {
        router.navigateTo(ScreenFactory(9))
        statisticManager.trackEvent("Открытие. Карты в форме")
    }

    init {
        statisticManager.trackEvent("Открытие. Форма сообщить о проблеме ")
    }

    fun submitProblem(extraFields: ArrayList<ExtraFieldState>?, isDraft : Boolean) {

        showContent()
        var categoryId: RequestBody? = null
        // A null problem also passes this check, so the field is then sent as the text "null".
        if (problem?.categoryId != -1) {
            categoryId = problem?.categoryId.toString().toRequestBody("text/plain".toMediaType())
        }

        var themeId: RequestBody? = null
        // Both null and -1 mean no theme; the part stays null and is passed to the task as null.
        if (problem?.themeId != null && problem?.themeId != -1) {
            themeId = problem?.themeId.toString().toRequestBody("text/plain".toMediaType())
        }

        val userId = preferences.userId.toString().toRequestBody("text/plain".toMediaType())

        /**
         * Images whose path has no "/" are already on the server and are sent by name only.
         * Local images are uploaded as separate parts below.
         */
        var imagesToSend: ArrayList<String>? = null

        // Only names without "/" go here; paths with "/" are the local files sent as photo parts
        // further down.
        val serverImages = problem?.images?.filter { !it.path.contains("/") }
        if (serverImages != null) {
            imagesToSend = ArrayList(serverImages.size)
            for (i in serverImages) {
                imagesToSend.add(i.path)
            }
        }

        // The list's toString is flattened to a comma list: [a.jpg, b.jpg] becomes "a.jpg,b.jpg".
        // With no problem or no images the list is null and an empty text is sent.
        val images = (imagesToSend?.toString() ?: "")
                .replace("[", "")
                .replace("]", "")
                .replace(" ", "")
                .toRequestBody("text/plain".toMediaType())

        val geo = HashMap<String, String>()
        // With no map object these become the text "null" rather than being left out.
        geo["longitude"] = problem?.mapObjectData?.longitude.toString()
        geo["latitude"] = problem?.mapObjectData?.latitude.toString()

        problem?.let {
            if (it.objectType.isNotEmpty())
                geo["object_type"] = it.objectType
            if (it.address.isNotEmpty())
                geo["address"] = it.address.trim()
            if (it.message.isNotEmpty())
                geo["text"] = it.message.trim()
        }

        if (problem?.objectId != null && problem?.objectId != -1)
            geo["object"] = problem?.objectId.toString()

        problem?.draftId?.let {
            // The draft id is cut to an Int before sending, so a Long id above Int range would
            // wrap.
            geo["draft_id"] = it.toInt().toString()
        }
        // Extra fields go into the same map after the fixed keys, so an extra field whose key is
        // "address" or "text" overwrites that value.
        extraFields?.forEach { field ->
            if (field.text.isNotEmpty())
                geo[field.extraField.tag] = field.text.trim()
        }

        // All geo, object and text fields travel as one JSON text part; the map holds only
        // strings, so every value is a JSON string.
        val geom = Gson().toJson(geo)
        val jsonGeom = geom.toRequestBody("text/plain".toMediaType())

        val photos = HashMap<String, Map<String, String>>()
        if (problem != null && problem!!.photoDate.isNotEmpty())
            // A single "all" entry dates every photo; with no photo date the part is the empty
            // object "{}".
            photos["all"] = mapOf("datetime" to problem!!.photoDate)

        val photos_date = Gson().toJson(photos)
        val photosDate = photos_date.toRequestBody("text/plain".toMediaType())

        val pictures = mutableListOf<MultipartBody.Part>()
        problem?.let {
            var index = 0
            val picturesToSend = it.images?.filter { image ->
                image.path.contains("/")
            }

            // Every local photo is copied to a file and named "photos[0]", "photos[1]" and so on,
            // in list order; each part carries the same file name and is tagged image/jpg whatever
            // its real type.
            picturesToSend?.forEach { curPhoto ->

                val photoFile = ImageUtils.copyUriToFile(context, curPhoto.path)

                pictures.add(
                    MultipartBody.Part.createFormData(
                        "photos[${index++}]",
                        "imageFirst.jpg",
                        photoFile.asRequestBody(
                            "image/jpg".toMediaType()
                        )
                    )
                )
            }
        }

        // The two branches differ only in the last task argument: 0 when saving a draft, 1 when
        // submitting.
        if(isDraft) {
            this@ProblemFormViewModel.runIfConnected(
                context,
                SubmitProblemTask(this@ProblemFormViewModel, userId, categoryId, themeId, images, photosDate, jsonGeom, pictures, 0)
            )
        }

        else this@ProblemFormViewModel.runIfConnected(
            context,
            SubmitProblemTask(this@ProblemFormViewModel, userId, categoryId, themeId, images, photosDate, jsonGeom, pictures, 1)
        )
    }

    fun applyTheme(theme: Theme) {
        // Does nothing when no problem is loaded; otherwise runs only when connected, as the
        // submit path does.
        if (problem != null)this.runIfConnected(
            context,
        ) { ActionTask(this@ProblemFormViewModel, problem!!, theme, 4).invoke() }
    }

    /** A theme picked while editing a sent problem: the problem's theme changes on the server ([applyTheme]). */
    fun onThemeSelected(theme: Theme) = applyTheme(theme)

    /** Shows the form's state again after the theme changed. */
    fun updateState() = setState(formState)

    /** The address of the problem being edited, when it has one (the address picker's result reloads it). */
    val selectedAddressId: Int? get() = problem?.addressId
}

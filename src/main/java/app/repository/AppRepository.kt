/*
 * Wraps the mobile API for the app's screens. Most request methods pass the session token from
 * SessionStorage and the device name, run the call on the io scheduler and deliver the result on
 * the Android main thread. Several methods then reshape the answer with the builders below.
 * buildCommentFilters turns a comments answer into message wrappers plus filter lists,
 * buildProblemExtraFields turns a form answer into form fields, and buildOpenDataFilters sorts
 * open-data controls by their id. The companion object's helpers need no instance, so other code
 * can call deviceName and the address and wrapper builders directly.
 */
package app.repository

import android.content.Context
import android.os.Build
import app.api.MobileApi
import com.google.gson.Gson
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ActiveCommentObject
import com.weltevik.managetogether.core.models.AdditionalValue
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.Comment
import com.weltevik.managetogether.core.models.CommentWrapper
import com.weltevik.managetogether.core.models.ExternalSystemRequest
import com.weltevik.managetogether.core.models.ExtraFields
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.Filters
import com.weltevik.managetogether.core.models.FormObject
import com.weltevik.managetogether.core.models.FormResponse
import com.weltevik.managetogether.core.models.MapData
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.OpenDataControl
import com.weltevik.managetogether.core.models.ProblemExtraFields
import com.weltevik.managetogether.core.models.ProfileInfo
import com.weltevik.managetogether.core.models.SendSignDispensaryEventModel
import com.weltevik.managetogether.core.models.ShopItemResponse
import com.weltevik.managetogether.core.models.ShopOrdersResponse
import com.weltevik.managetogether.core.models.VoteRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Each request reads prefRepository.token and computes deviceName() when its method is called, not
 * when the returned stream is subscribed, because Kotlin evaluates the arguments before the stream
 * exists. A stream built before a login therefore keeps the old token. The gson parameter is not
 * stored as a property.
 */
class AppRepository(
    val context: Context,
    val prefRepository: SessionStorage,
    val apiService: MobileApi, gson: Gson
) {
    /** The api and the session, under the names the shop and card requests use. */
    val api: MobileApi get() = apiService
    val session: SessionStorage get() = prefRepository

    /** One page of a project's ideas in the order [sortBy] names (the dates screen sorts by "dates"). */
    fun getDates(projectId: String, page: Int, perPage: Int, sortBy: String) =
        apiService.getProjectIdeas(projectId, page, perPage, sortBy, prefRepository.token, deviceName())

    /**
     * The map that unwraps the profile's data field comes after observeOn, so it runs on the main
     * thread.
     */
    fun loadDictionary(): Single<ProfileInfo> {
        return apiService.getProfile(prefRepository.token, deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
    }

    /** The user's stories (their results), delivered on the main thread. */
    fun loadStories() = apiService.getResults(prefRepository.token, deviceName())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /** Checks the stored session's token with the server; the answer comes on the main thread. */
    fun loadSession() = loadCategories()

    /** The signed-in user: the token check's answer (the cabinet's profile load zips it with the profile). */
    fun getCurrentUser() = loadCategories()

    /** The profile with its stats, achievements and avatar, for the cabinet. */
    fun getProfileStats() = loadDictionary()

    /**
     * Sends the stored token to the token check endpoint. loadSession and getCurrentUser return
     * this same kind of stream, and each subscription makes its own request.
     */
    fun loadCategories() =
        apiService.checkToken(prefRepository.token, deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Arguments go to getCalendar in the order shown, with tag_dt before text, followed by the
     * token and device name. Null values are passed through unchanged, and the answer is not
     * reshaped.
     */
    fun createProblem(
        text: String?,
        tag_dt: String?,
        modareas_metas_ids: Int?,
        modareas_metas_ids_obj_trigger: String?,
        placeId: Int?,
        lang: Int?,
        path: Int?,
        show_list: String?,
        local_image: String?
    ) =
        apiService.getCalendar(
            tag_dt,
            text,
            modareas_metas_ids,
            modareas_metas_ids_obj_trigger,
            placeId,
            lang,
            path,
            show_list,
            local_image,
            prefRepository.token,
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Only value varies between calls. The ExternalSystemRequest is always built with the fixed
     * "epos" value first and 10 last.
     */
    fun loadExternalSystem(value: Int) =
        apiService.getExternalEventsData(
            prefRepository.token, deviceName(),
            ExternalSystemRequest("epos", value, 10)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // Отправка оценки
    fun sendVote(vote: VoteRequest) =
        apiService.addVote(vote, prefRepository.token, deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Returns the web view links answer as the server sends it, with no mapping.
     */
    fun loadUserInfo() =
        apiService.getWebViewLinks(prefRepository.token, deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the visible map box (min and max latitude and longitude) and the zoom, plus optional
     * sphere, type and place filters. buildCommentFilters runs with followed=false, so statuses
     * come from chainStatuses or else subTabs.my. Because that map follows observeOn, the building
     * runs on the main thread.
     */
    fun searchByMap(data: MapData, modsphere: Int?, type_id: Int?, place_id: Int?): Single<Pair<List<Any>, Filters>> {
        return apiService.getProblemsOnMap(
            data.minLatitude,
            data.minLongitude,
            data.maxLatitude,
            data.maxLongitude,
            data.zoom,
            modsphere,
            type_id,
            place_id,
            prefRepository.token,
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { buildCommentFilters(it, false) }

    }

    /** Marks the gift [giftId] as a favourite of the user; the answer arrives on the main thread. */
    fun updateFavorite(giftId: Int) =
        apiService.addShopToFavorite(giftId, prefRepository.token, deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Requests page 1 with 12 items per page, view type "cards", and -1 for status, area and year.
     * The second value of the resulting pair is always null.
     */
    fun loadCards() =
        apiService.getLanvoNia(
            hashMapOf(
                "view_type" to "cards",
                "status_id" to -1,
                "area_id" to -1,
                "year_id" to -1,
                "page" to 1,
                "per_page" to 12,
            ),
            prefRepository.token,
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { Pair(it.data, null) }

    /**
     * id is turned into text with toString(), so a null id is sent as the text "null". The data!!
     * step ends the stream with a NullPointerException when the answer has no data.
     */
    fun loadShowList(id: String?) =
        apiService.getEventFilters(
            hashMapOf("is_show" to "1"),
            prefRepository.token,
            id.toString(),
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data!! }

    /**
     * Every filter value is converted with toString() before sending. For example, 3 becomes "3"
     * and true becomes "true". The answer passes through unchanged.
     */
    fun loadByFilters(
        link: String?,
        placeName: String?,
        filters: HashMap<String, Any>
    ) =
        apiService.getMessageFilters(
            link,
            placeName,
            filters.mapValues { it.value.toString() },
            prefRepository.token,
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the fixed values "main_message" and "map" along with paging and the optional position.
     * filters defaults to an empty map, which adds no extra parameters. The result is built with
     * followed=false, on the main thread.
     */
    fun loadMapMessages(
        placeId: String?,
        cat: Int?,
        page: Int,
        per_page: Int,
        lng: Double?,
        lat: Double?,
        filters: Map<String, String> = emptyMap()
    ): Single<Pair<ArrayList<MessageWrapper>, Filters>> {
        return apiService.getFormMessages(
            placeId,
            cat,
            page,
            per_page,
            lng,
            lat,
            "main_message",
            "map",
            filters,
            prefRepository.token,
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { buildCommentFilters(it, false) }
    }

    /**
     * The form fields of a theme at a point of the report form (sendFormObject), as the form shows them; the
     * theme step asks them before the address step.
     */
    fun loadThemeFields(category: Int?, theme: Int, latitude: Double, longitude: Double): Single<ArrayList<ProblemExtraFields>> =
        apiService.sendFormObject(null, null, category ?: -1, theme, latitude, longitude, "main_message", "theme",
            prefRepository.token, deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { buildProblemExtraFields(it as BasicResponse<FormResponse<*, *>, *>) }

    /**
     * The result pair holds the gift and its photos. When the answer's data is null, both parts
     * are null.
     */
    fun loadItemDetails(id: Int) =
        apiService.getShopGift(id, prefRepository.token, deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { Pair(it.data?.gift, it.data?.giftPhotos) }

    /**
     * Note that the API call takes itemId before page, which is the reverse of this method's
     * parameter order. The answer passes through unchanged as an Observable.
     */
    fun loadShopItems(
        masType: String?,
        catId: String?,
        q: String?,
        page: Int?,
        itemId: Int?,
        masMcdId: Int?
    ): Observable<BasicResponse<ShopItemResponse, Void>> {
        return apiService.getShopItems(
            masType,
            catId,
            q,
            itemId,
            page,
            masMcdId,
            prefRepository.token,
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
    }

    /**
     * The third argument sent is always 10, and page is passed as given. loadGiftOrders relies on
     * this method with page 1.
     */
    fun loadShopOrders(itemId: Int?, page: Int): Observable<BasicResponse<ShopOrdersResponse, Void>> {
        return apiService.getShopOrders(
            itemId,
            prefRepository.token,
            10,
            page,
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
    }

    /** The first page of the orders of gift [giftId] (the item sheet's orders button), as one answer. */
    fun loadGiftOrders(giftId: Int): Single<BasicResponse<ShopOrdersResponse, Void>> =
        loadShopOrders(giftId, 1).firstOrError()

    /**
     * Posts profile settings with is_active set to 1. loadFormTypes posts the same endpoint with
     * an empty map.
     */
    fun loadActiveFilters() =
        apiService.postProfileSettings(
            deviceName(),
            prefRepository.token, hashMapOf("is_active" to 1)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Fetches followed reports and builds the result with followed=true. When no chainStatuses
     * arrive, the status filter therefore comes from subTabs.follow.
     */
    fun loadStatusItems(
        chainStatus: String,
        sortedBy: Int?,
        year: Int?,
        page: Int,
        filters: HashMap<String, Any>?
    ): Single<Pair<ArrayList<MessageWrapper>, Filters>> {
        // Filter values are sent as their toString() text. A null filters map sends no extra
        // parameters.
        return apiService.getFollowedReports(
            chainStatus,
            sortedBy,
            year,
            page,
            filters?.mapValues { it.value.toString() } ?: emptyMap(),
            prefRepository.token,
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { buildCommentFilters(it, true) }
    }

    /**
     * Fetches the user's own reports and builds with followed=false, so subTabs.my supplies the
     * statuses, including their badges. Here page is passed before sortedBy and year, unlike in
     * loadStatusItems.
     */
    fun loadChainStatusItems(
        chainStatus: String,
        sortedBy: Int?,
        year: Int?,
        page: Int,
        filters: HashMap<String, Any>?
    ): Single<Pair<ArrayList<MessageWrapper>, Filters>> {
        return apiService.getMyReports(
            chainStatus,
            page,
            sortedBy,
            year,
            filters?.mapValues { it.value.toString() } ?: emptyMap(),
            prefRepository.token,
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { buildCommentFilters(it, false) }
    }

    /**
     * An empty settings map is posted. A null data field becomes an empty value through orEmpty.
     */
    fun loadFormTypes() =
        apiService.postProfileSettings(deviceName(), prefRepository.token, HashMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data.orEmpty() }

    /**
     * Returns the personal card answer unchanged.
     */
    fun loadUsers() =
        apiService.getPersonalCard(prefRepository.token, deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }

    /**
     * Sends the stored user id and device id with the push token, but not the session token.
     * Completion or failure arrives on the main thread.
     */
    fun registerDevice(deviceToken: String): Completable {
        return apiService.registerPushDevice(
            prefRepository.userId,
            prefRepository.getDeviceId(),
            deviceToken,
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The stored push token is read first, so the delete request still carries it. A missing value
     * is sent as an empty string.
     */
    fun unregisterDevice(): Completable {
        val currentToken = prefRepository.preferences.getString("pushToken", "") ?: ""
        val completable = apiService.deletePushRegistration(
            prefRepository.getDeviceId(),
            currentToken,
            deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Токен сбрасывается сразу, не дожидаясь ответа сервера
        prefRepository.preferences.edit().putString("pushToken", null).apply()
        // The stored token is cleared when this method runs, whether or not the returned
        // Completable is ever subscribed or succeeds. Calling the method again therefore sends an
        // empty token.
        return completable
    }

    /** The eco actions map's filter dictionaries (statuses, areas, years), as the server answers. */
    fun getDictionaries() =
        apiService.getLanvoNiaFilters(HashMap(), prefRepository.token, deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The model may be null and is passed to sendPollsEvent as it is.
     */
    fun sendSignEvent(model: SendSignDispensaryEventModel?) =
        apiService.sendPollsEvent(model, prefRepository.token, deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Turns a form answer into the flat field list the report form shows. Fields of the first
     * matching group are marked ADDITIONAL_DATA and come first. Fields of the second group follow,
     * marked ADDRESS.
     */
    fun buildProblemExtraFields(response: BasicResponse<FormResponse<*, *>, *>): ArrayList<ProblemExtraFields> {
        val deviceFields = ArrayList<ProblemExtraFields>()

        // Each lookup takes only the first group whose name equals its fixed title. A missing
        // group, or null data, gives no fields.
        val requiredFields = response.data?.groups?.firstOrNull { it.name == "Сообщение" }?.fields ?: emptyList()
        val requiredFields1 = response.data?.groups?.firstOrNull { it.name == "Выберите МКД" }?.fields ?: emptyList()

        // The title is field_title unless that is null or empty, in which case the props label is
        // used. Both title fields below fall back to an empty string when no title is found.
        requiredFields.forEach { item: FormObject<*, *> ->
            val title =
                if (!item.field_title.isNullOrEmpty()) item.field_title
                else item.field_props.label
            // field_values must hold AdditionalValue items or be null. A placeholder with an empty
            // first value and the title is put at index 0. For example, values [a, b] become
            // [placeholder, a, b]. A null title uses a string resource instead.
            val fieldValues = arrayListOf<AdditionalValue>().apply {
                addAll(item.field_values as List<AdditionalValue>? ?: emptyList())
                add(
                    0, AdditionalValue("", title ?: context.getString(R.string.field_item_mkd))
                )
            }
            // field_value must be a String or null. Any other type makes the cast throw
            // ClassCastException, which fails the whole build.
            deviceFields.add(
                ProblemExtraFields(
                    extraFieldType = ExtraFields.ADDITIONAL_DATA,
                    tag = item.tag,
                    field_type = item.field_type,
                    field_title = item.field_title ?: "",
                    textForUser = title ?: "",
                    maxLength = item.field_props.max_length,
                    field_required = item.field_required,
                    required_date_photo = item.field_props.required_date_photo,
                    field_hidden = item.field_hidden,
                    field_props = item.field_props,
                    field_value = item.field_value as String?,
                    field_values = fieldValues
                )
            )
        }

        // The same mapping as above, with ADDRESS as the type and a different fallback resource
        // for the placeholder.
        requiredFields1.forEach { item: FormObject<*, *> ->
            val title =
                if (!item.field_title.isNullOrEmpty()) item.field_title
                else item.field_props.label
            val fieldValues = arrayListOf<AdditionalValue>().apply {
                addAll(item.field_values as List<AdditionalValue>? ?: emptyList())
                add(
                    0, AdditionalValue("", title ?: context.getString(R.string.field_item_address))
                )
            }
            deviceFields.add(
                ProblemExtraFields(
                    extraFieldType = ExtraFields.ADDRESS,
                    tag = item.tag,
                    field_type = item.field_type,
                    field_title = item.field_title ?: "",
                    textForUser = title ?: "",
                    maxLength = item.field_props.max_length,
                    field_required = item.field_required,
                    required_date_photo = item.field_props.required_date_photo,
                    field_hidden = item.field_hidden,
                    field_props = item.field_props,
                    field_value = item.field_value as String?,
                    field_values = fieldValues
                )
            )
        }

        return deviceFields
    }

    // The country prefix of a geocoder address is dropped, so only its local part is shown.
    fun removeAddressPrefixes(address: String): String = address.replace("Россия, ", "")

    /**
     * Splits a comments answer into message wrappers plus the filter lists for categories, themes,
     * years, statuses, months and places. followed only decides which subTabs list supplies the
     * statuses.
     */
    fun buildCommentFilters(
        response: BasicResponse<ActiveCommentObject, *>,
        followed: Boolean
    ): Pair<ArrayList<MessageWrapper>, Filters> {

        val catFilterOptions = arrayListOf<FilterItem>()
        val themeFilterOptions = arrayListOf<FilterItem>()
        val yearFilterOptions = arrayListOf<FilterItem>()

        val statusFilterOptions = arrayListOf<FilterItem>()

        var monthFilterOptions = arrayListOf<FilterItem>()
        var placeFilterOptions = arrayListOf<FilterItem>()

        // Each section of the answer is optional. A missing section leaves its list empty rather
        // than failing.
        response.data?.categories?.forEach {
            catFilterOptions.add(FilterItem(id = it.cat_id, name = it.cat_name))
        }

        response.data?.themes?.forEach {
            themeFilterOptions.add(FilterItem(id = it.theme_id, name = it.theme_name))
        }

        // A year with a null name gets an empty name but keeps its obj_year id.
        response.data?.years?.forEach {
            yearFilterOptions.add(
                FilterItem(
                    id = it.obj_year,
                    name = it.name ?: ""
                )
            )
        }

        response.data?.places?.forEach {
            placeFilterOptions.add(
                FilterItem(
                    id = it.placeID,
                    name = it.placeName
                )
            )
        }

        // A non-empty chainStatuses list wins and brings names, values and colours. Only when it
        // is empty or absent does subTabs supply the statuses. If both are missing, the status
        // list stays empty.
        if (response.data?.chainStatuses.isNullOrEmpty().not()) {
            response.data?.chainStatuses?.forEach {
                statusFilterOptions.add(
                    FilterItem(name = it.name ?: "", value = it.value, color = it.color)
                )
            }
        } else if (response.data?.subTabs != null) {
            // Entries from my carry a badge. Entries from follow carry only a name and a value.
            if (!followed) {
                response.data?.subTabs?.my?.forEach {
                    statusFilterOptions.add(
                        FilterItem(
                            name = it.name,
                            badge = it.badge,
                            value = it.value
                        )
                    )
                }
            } else {
                response.data?.subTabs?.follow?.forEach {
                    statusFilterOptions.add(FilterItem(name = it.name, value = it.value))
                }
            }
        }

        // A month's id is its position in the answer, starting at 0, and its period comes from
        // monthDtBeg and monthDtEnd.
        response.data?.months?.forEachIndexed { index, item ->
            monthFilterOptions.add(
                FilterItem(
                    id = index,
                    name = item.monthName,
                    periodStart = item.monthDtBeg,
                    periodEnd = item.monthDtEnd
                )
            )
        }

        // Пункт «Все» добавляется в начало, если его ещё нет
        if (catFilterOptions.none { it.id == -1 }) {
            // The "All" entry is inserted only when no category already has id -1. For example,
            // [{5, A}] becomes [{-1, All}, {5, A}], while a list that already contains -1 is left
            // as it is.
            catFilterOptions.add(
                0, FilterItem(
                    id = -1,
                    name = context.getString(R.string.all)
                )
            )
        }

        // Themes get the same -1 entry, with their own label. Years, statuses, months and places
        // never get one.
        if (themeFilterOptions.none { it.id == -1 }) {
            themeFilterOptions.add(
                0, FilterItem(
                    id = -1,
                    name = context.getString(R.string.all_themes)
                )
            )
        }

        // places and areas point to the same list object, so a change made through one shows in
        // the other.
        return Pair(
            buildMessageWrappers(response.data?.comments ?: emptyList()), Filters(
                categories = catFilterOptions,
                themes = themeFilterOptions,
                years = yearFilterOptions,
                status = statusFilterOptions,
                periods = monthFilterOptions,
                places = placeFilterOptions,
                // The place sheet (mode 11) lists them as its areas.
                areas = placeFilterOptions
            )
        )
    }

    companion object {

        // Убрать лишнее из адреса
        @JvmStatic
        fun stripAddressPrefixes(address: String): String {
            return address
                .replace("улица ", "", true)
                .replace(" улица", "", true)
                .replace(" район", "", true)
                .replace("район ", "", true)
                .replace("street ", "", true)
                .replace(" street", "", true)
                .replace(" rayon", "", true)
                .replace("rayon ", "", true)
                .replace("Россия, ", "", true)
        }

        // Конвертация сообщений в список обёрток
        @JvmStatic
        fun buildMessageWrappers(items: List<Comment>): ArrayList<MessageWrapper> {
            // Produces one wrapper per comment, in the input order. Each attached file is wrapped
            // with its own isUserLiked flag, and a null attached list gives an empty file list.
            val output = ArrayList<MessageWrapper>()
            items.forEach { item ->
                val files = arrayListOf<CommentWrapper>()
                item.attached?.forEach { file ->
                    files.add(CommentWrapper(file, file.isUserLiked))
                }
                output.add(MessageWrapper(item, files))
            }
            return output
        }

        @JvmStatic
        fun deviceName(): String {
            // Joins the manufacturer and the model with a single space. For example, MANUFACTURER
            // "A" and MODEL "B" give "A B". Every request in this class sends this text.
            return Build.MANUFACTURER + " " + Build.MODEL
        }

        /** The device name the requests send, as the shop and card requests ask for it. */
        @JvmStatic
        fun deviceInfo(): String = deviceName()

        @JvmStatic
        fun buildOpenDataFilters(filters: List<OpenDataControl>?): Pair<List<Any>, Filters> {
            // Reads open-data controls by id. Control 1 fills openDataCategories, control 2 fills
            // openDataDistricts and control 3 fills openDataSubCategories. Only the first control
            // with each id is used, and a value without an id gets -1.
            val years = arrayListOf<FilterItem>()
            val placeFilterOptions = arrayListOf<FilterItem>()
            val locationFilterOptions = arrayListOf<FilterItem>()

            filters?.firstOrNull { it.ctrl_id == 1 }?.ctrl_values?.forEach {
                years.add(FilterItem(id = it.id ?: -1, name = it.value))
            }

            filters?.firstOrNull { it.ctrl_id == 2 }?.ctrl_values?.forEach {
                placeFilterOptions.add(FilterItem(id = it.id ?: -1, name = it.value))
            }

            filters?.firstOrNull { it.ctrl_id == 3 }?.ctrl_values?.forEach {
                locationFilterOptions.add(FilterItem(id = it.id ?: -1, name = it.value))
            }


            // The first part of the pair is always an empty list. A null filters list gives three
            // empty filter lists.
            return Pair(
                first = emptyList(), second = Filters(
                    openDataCategories = years,
                    openDataDistricts = placeFilterOptions,
                    openDataSubCategories = locationFilterOptions
                )
            )
        }
    }
}

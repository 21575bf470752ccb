/*
 * Turns a raw network response into the value a caller needs, with the conversion chosen by the
 * integer kind fixed at construction. The object is itself a one-argument function from Any? to
 * Any?, so it can be passed wherever a mapping function is expected. Each call casts its input to
 * the response type that its kind expects. Most kinds only read the response, but kinds 0 and 14
 * also store the signed-in user's session through the repository's preference store. Several kinds
 * hand the work to AppRepository helpers that build comment filters, open-data filters, message
 * wrappers and problem extra fields.
 */
package app.repository

import com.weltevik.managetogether.core.models.ActiveCommentObject
import com.weltevik.managetogether.core.models.AuthUser
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.Comment
import com.weltevik.managetogether.core.models.CommentWrapper
import com.weltevik.managetogether.core.models.DraftResponse
import com.weltevik.managetogether.core.models.DraftWrapper
import com.weltevik.managetogether.core.models.ExtraFields
import com.weltevik.managetogether.core.models.Filters
import com.weltevik.managetogether.core.models.FormResponse
import com.weltevik.managetogether.core.models.IdeaFilterItem
import com.weltevik.managetogether.core.models.MapCommentsList
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.MyIdeaResponse
import com.weltevik.managetogether.core.models.OpenDataAddFilter
import com.weltevik.managetogether.core.models.OpenDataControl
import com.weltevik.managetogether.core.models.OpenDataObjectInfo
import com.weltevik.managetogether.core.models.OpenDataObjectInfoAttr
import com.weltevik.managetogether.core.models.OpenDataObjectInfoResponse
import com.weltevik.managetogether.core.models.ProblemExtraFields
import com.weltevik.managetogether.core.models.SingleCommentObject
import com.weltevik.managetogether.core.models.ThemeResponseObject
import com.weltevik.managetogether.core.models.ThemeWrapper
import com.weltevik.managetogether.core.models.VoteCardType
import com.weltevik.managetogether.core.models.VoteCardWrapper
import com.weltevik.managetogether.core.models.VoteResponse

/**
 * One instance applies one conversion on every call, because kind never changes after
 * construction, so the caller must pair each kind with an input of the type that branch casts to.
 */
class ResponseTransform(
    private val repository: AppRepository,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kinds are matched by value, not by position: 18 sits between 0 and 1, every number from
        // 0 to 19 has its own branch, and any other value reaches the else branch, which does the
        // same as 18.
        when (kind) {
            0 -> {
                val r = p1 as BasicNewResponse<*, *>
                // When data is null no session is written, and the response is still returned
                // unchanged.
                val da = r.data as AuthUser?
                if (da != null) {
                    // The ESIA flag passed here is true for any esia_level other than the exact
                    // string NONE, including a null level.
                    repository.prefRepository.saveSession(
                        da.token,
                        da.user.id,
                        da.user.user_fio,
                        da.user.has_esia,
                        da.user.esia_level != "NONE",
                        da.user.user_gender,
                        da.user.user_birthday
                    )
                }
                return r
            }
            18 -> {
                val r = p1 as BasicResponse<*, *>
                // Kind 18 and the else branch make the same call, so their results have the same
                // shape.
                return repository.buildProblemExtraFields(r as BasicResponse<FormResponse<*, *>, *>)
            }
            1 -> {
                val r = p1 as BasicResponse<*, *>
                val da = r.data as OpenDataObjectInfoResponse?
                val attrs = ArrayList<OpenDataObjectInfoAttr>()
                // Attributes are appended in a fixed order: main, then park, then ogv. A missing
                // section adds nothing, so a response with null data gives an empty list.
                da?.content?.attrs?.main_attrs?.let(attrs::addAll)
                da?.content?.attrs?.park_attrs?.let(attrs::addAll)
                da?.content?.attrs?.ogv?.let(attrs::addAll)
                // This is false when data or tabs are null or no tab has its main message enabled,
                // and true as soon as one tab does.
                val hasDataMessage = da?.tabs?.any { it.isMainMessageEnabled } ?: false
                // The theme flag and the info block stay null when the response has no data.
                return OpenDataObjectInfo(
                    attrs,
                    hasDataMessage,
                    da?.info?.obj_has_theme,
                    da?.info
                )
            }
            2 -> {
                val r = p1 as BasicResponse<*, *>
                val da = r.data as MapCommentsList?
                val comments = da?.active?.comments ?: emptyList()
                // Null data or a missing active block gives an empty comment list, which is
                // wrapped the same way as a full one.
                return AppRepository.buildMessageWrappers(comments)
            }
            3 -> {
                val r = p1 as BasicResponse<*, *>
                // Kinds 3, 5, 12 and 13 make this same call with false; only kind 8 passes true.
                return repository.buildCommentFilters(r as BasicResponse<ActiveCommentObject, *>, false)
            }
            4 -> {
                val r = p1 as BasicResponse<*, *>
                val da = r.data as OpenDataAddFilter?
                return AppRepository.buildOpenDataFilters(da?.controls)
            }
            5 -> {
                val r = p1 as BasicResponse<*, *>
                return repository.buildCommentFilters(r as BasicResponse<ActiveCommentObject, *>, false)
            }
            6 -> {
                val r = p1 as BasicResponse<*, *>
                val da = r.data as FormResponse<*, *>?
                val raw =
                    da?.groups?.firstOrNull { group -> group.fields.any { it.tag == "theme" } }?.fields?.get(
                        0
                    )?.field_values as ThemeResponseObject
                val themes = ArrayList<ThemeWrapper>()
                // Themes outside any group come first, each as a category 1 entry.
                for (item in raw.none_group)
                    themes.add(ThemeWrapper(category = 1, theme = item))
                for (t in raw.with_group) {
                    // Each group adds its first theme as a category 0 entry and then all of its
                    // themes, that first one included again, as category 1. A group with themes a
                    // and b gives a(0), a(1), b(1).
                    themes.add(ThemeWrapper(category = 0, theme = t.themes[0]))
                    for (item in t.themes)
                        themes.add(
                            ThemeWrapper(
                                category = 1,
                                theme = item
                            )
                        )
                }
                return themes
            }
            7 -> {
                // The input for this kind is already a control list, not a wrapped response.
                val r = p1 as List<OpenDataControl>
                return AppRepository.buildOpenDataFilters(r)
            }
            8 -> {
                val r = p1 as BasicResponse<*, *>
                return repository.buildCommentFilters(r as BasicResponse<ActiveCommentObject, *>, true)
            }
            9 -> {
                val r = p1 as BasicResponse<*, *>
                val res = ArrayList<ProblemExtraFields>()
                (r.data as FormResponse<*, *>?)?.groups?.firstOrNull { group -> group.name == "Где расположен объект" }
                    ?.fields?.let { fields ->
                        for (field in fields)
                            // Each field becomes an ADDITIONAL_DATA entry with no value. A null
                            // title becomes an empty string, and the max length and the date-photo
                            // flag are copied from the field's props.
                            res.add(
                                ProblemExtraFields(
                                    extraFieldType = ExtraFields.ADDITIONAL_DATA,
                                    tag = field.tag,
                                    field_type = field.field_type,
                                    field_title = field.field_title ?: "",
                                    textForUser = null,
                                    field_required = field.field_required,
                                    field_hidden = field.field_hidden,
                                    maxLength = field.field_props.max_length,
                                    required_date_photo = field.field_props.required_date_photo,
                                    field_props = field.field_props,
                                    field_value = null,
                                    field_values = null
                                )
                            )
                    }
                return res
            }
            10 -> {
                val r = p1 as BasicResponse<*, *>
                val da = (r.data as VoteResponse?)?.votings
                val res = ArrayList<VoteCardWrapper>()
                if (da != null) {
                    // Sections appear in the order active, future, completed, and a section's
                    // title row is added only if at least one item passes isVotingParamsActive.
                    // For example, two active items with one passing, no future items and one
                    // passing completed item give ACTIVE_TITLE, ACTIVE, COMPLETED_TITLE,
                    // COMPLETED.
                    val activeList = da.active.filter { it.isVotingParamsActive }
                    if (activeList.isNotEmpty()) {
                        res.add(VoteCardWrapper(VoteCardType.ACTIVE_TITLE, null))
                        for (item in activeList)
                            res.add(VoteCardWrapper(VoteCardType.ACTIVE, item))
                    }
                    val futureList = da.future.filter { it.isVotingParamsActive }
                    if (futureList.isNotEmpty()) {
                        res.add(VoteCardWrapper(VoteCardType.FUTURE_TITLE, null))
                        for (item in futureList)
                            res.add(VoteCardWrapper(VoteCardType.FUTURE, item))
                    }
                    val completeList = da.complete.filter { it.isVotingParamsActive }
                    if (completeList.isNotEmpty()) {
                        res.add(VoteCardWrapper(VoteCardType.COMPLETED_TITLE, null))
                        for (item in completeList)
                            res.add(VoteCardWrapper(VoteCardType.COMPLETED, item))
                    }
                }
                // When votings are null this is an empty list.
                return res
            }
            11 -> {
                val r = p1 as BasicResponse<*, *>
                val da = r.data as FormResponse<*, *>?
                val raw =
                    da?.groups?.firstOrNull { group -> group.fields.any { it.tag == "category" } }?.fields?.get(
                        0
                    )?.field_values as List<CategoryObject>
                return raw
            }
            12 -> {
                val r = p1 as BasicResponse<*, *>
                return repository.buildCommentFilters(r as BasicResponse<ActiveCommentObject, *>, false)
            }
            13 -> {
                val r = p1 as BasicResponse<*, *>
                return repository.buildCommentFilters(r as BasicResponse<ActiveCommentObject, *>, false)
            }
            14 -> {
                val r = p1 as BasicResponse<*, *>
                val da = r.data as AuthUser?
                if (da != null) {
                    // This saves the session the same way kind 0 does, including the NONE
                    // comparison for the ESIA flag.
                    repository.prefRepository.saveSession(
                        da.token,
                        da.user.id,
                        da.user.user_fio,
                        da.user.has_esia,
                        da.user.esia_level != "NONE",
                        da.user.user_gender,
                        da.user.user_birthday
                    )
                }
                // Only the status is returned, not the whole response as kind 0 returns.
                return r.status
            }
            15 -> {
                val resp = p1 as BasicResponse<*, *>
                val da = resp.data as MyIdeaResponse?
                val res = emptyList<Any>()
                if (da == null) {
                    // Null data still gives a pair, with default Filters as its second element.
                    return res to Filters()
                } else {
                    val projects = ArrayList<IdeaFilterItem>()
                    val directions = ArrayList<IdeaFilterItem>()
                    // Projects and directions keep the order they have in the response, each
                    // reduced to its id and name.
                    for (item in da.projects)
                        projects.add(
                            IdeaFilterItem(
                                id = item.project_id,
                                name = item.project_name
                            )
                        )
                    for (item in da.directions) {
                        directions.add(
                            IdeaFilterItem(
                                id = item.direction_id,
                                name = item.direction_name
                            )
                        )
                    }
                    // The first element of the pair is always an empty list.
                    return res to Filters(myIdeasProjects = projects, myIdeasDirections = directions)
                }
            }
            16 -> {
                val r = p1 as BasicResponse<*, *>
                // Data for this kind is a bare comment list, and null becomes an empty list before
                // wrapping.
                val comments = (r.data as List<Comment>?) ?: emptyList()
                return AppRepository.buildMessageWrappers(comments)
            }
            17 -> {
                val r = p1 as BasicResponse<*, *>
                val da = r.data as DraftResponse?
                val res = ArrayList<DraftWrapper>()
                // Each draft comment is paired with the extra data and map taken from its own
                // draft_data, and null data or null comments give an empty list.
                val comments = da?.comments ?: emptyList()
                for (comment in comments)
                    res.add(
                        DraftWrapper(
                            comment,
                            comment.draft_data.extraData,
                            comment.draft_data.map
                        )
                    )
                return res
            }
            19 -> {
                val r = p1 as BasicResponse<*, *>
                val da = r.data as SingleCommentObject?
                var msg: MessageWrapper? = null
                // Null data makes the result null rather than a wrapper with no comment.
                if (da != null) {
                    val comment = da.comment
                    val attachData: ArrayList<CommentWrapper> = ArrayList()
                    // A null attachment list gives an empty attachment list. Each attachment
                    // wrapper takes its like count from the attachment.
                    comment.attached?.let { attaches ->
                        for (attach in attaches)
                            attachData.add(
                                CommentWrapper(
                                    comment = attach,
                                    isLiked = attach.isUserLiked
                                )
                            )
                    }
                    msg = MessageWrapper(comment, attachData)
                }

                return msg
            }
            else -> {
                // Any kind outside the listed ones is treated as a form response and built into
                // problem extra fields, as kind 18 is.
                val r = p1 as BasicResponse<*, *>
                return repository.buildProblemExtraFields(r as BasicResponse<FormResponse<*, *>, *>)
            }
        }
    }

}

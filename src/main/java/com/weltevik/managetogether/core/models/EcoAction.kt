/*
 * Holds one eco action that Gson reads from JSON. Gson fills each stored field by reflection,
 * using the key in @SerializedName or, where there is none, the field's own name. Because the
 * class has a no-argument constructor, an absent key leaves the field at its null initialiser.
 * Getter-only properties have no backing field, so Gson never touches them; they turn the stored
 * fields into display text or expose them under the names the screens use. countLikes is the only
 * var, changed after parsing through adjustLikes. equals, hashCode and toString cover the fields
 * from avatar_link to personal_card, not the detail fields from time to typeInfo.
 */
package com.weltevik.managetogether.core.models

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class EcoAction {

    @SerializedName("avatar_link")
    val avatarLink: String? = null

    @SerializedName("can_cancel")
    private val canCancel: Boolean? = null


    @SerializedName("can_participate")
    val canParticipate: Boolean? = null


    private val can_post_result: Boolean? = null


    private val can_set_like: Boolean? = null


    @SerializedName("cnt_all")
    private val cntAll: Int? = null


    @SerializedName("cnt_participants")
    val cntParticipants: Int? = null


    @SerializedName("contact_email")
    val contactEmail: String? = null


    @SerializedName("contact_fio")
    val contactFio: String? = null


    @SerializedName("contact_phone")
    val contactPhone: String? = null


    /**
     * Typed Any, so Gson keeps whatever JSON value arrives; a number comes in as a Double, so 4 is
     * stored as 4.0.
     */
    @SerializedName("cnt_dislikes")
    private val countDislikes: Any? = null

    /**
     * The only mutable field. adjustLikes changes it after parsing, and equals and hashCode both
     * read it.
     */
    @SerializedName("cnt_likes")
    private var countLikes: Int? = null

    // Like count for display; empty when the count is zero
    val countLikesText: String
        get() = if (countLikes != null && countLikes != 0) countLikes.toString() else ""

    @SerializedName("date_created")
    private val dateCreated: String? = null


    @SerializedName("eco_address")
    val ecoAddress: String? = null


    @SerializedName("eco_date")
    val ecoDate: String? = null


    /**
     * Typed Any and read only through toString in challangeDates, so the printed end date depends
     * on the JSON type Gson saw: a string keeps its text, and a number prints as a Double.
     */
    @SerializedName("eco_date_end")
    private val ecoDateEnd: Any? = null


    @SerializedName("eco_id")
    val id: Int? = null


    @SerializedName("eco_info")
    val info: String? = null

    @SerializedName("eco_inventories")
    val ecoInventories: List<EcoInventory>? = null
    /**
     * Rebuilt on every read from the inventory names, joined by ", ". Two inventories named Gloves
     * and Bags give "Gloves, Bags", and a null or empty list gives an empty string.
     */
    val joinInventories: String
        get() {
            val arrayList = ArrayList<String>()
            if (ecoInventories != null) {
                for (inventory in ecoInventories) {
                    arrayList.add(inventory.name.toString())
                }
            }
            return TextUtils.join(", ", arrayList)
        }

    @SerializedName("eco_inventory_shortage")
    val ecoInventoryShortage: ArrayList<EcoInventory>? = null
    /**
     * Joins the shortage list the same way joinInventories joins the inventory list.
     */
    val joinInventoryShortage: String
        get() {
            val arrayList = ArrayList<String>()
            if (ecoInventoryShortage != null) {
                for (inventory in ecoInventoryShortage) {
                    arrayList.add(inventory.name.toString())
                }
            }
            return TextUtils.join(", ", arrayList)
        }

    @SerializedName("eco_lat")
    private val ecoLat: String? = null


    @SerializedName("eco_lng")
    private val ecoLng: String? = null


    @SerializedName("eco_name_org")
    val ecoNameOrg: String? = null


    @SerializedName("eco_photo_after")
    val ecoPhotoAfter: List<ImageParams>? = null


    @SerializedName("eco_place")
    private val ecoPlace: EcoPlace? = null


    @SerializedName("eco_title")
    val ecoTitle: String? = null


    @SerializedName("is_active")
    private val isActive: Int? = null


    @SerializedName("is_owner")
    val isOwner: Boolean? = null


    @SerializedName("is_participant")
    val isParticipant: Int? = null


    @SerializedName("eco_participants")
    val ecoParticipants: List<Participant>? = null

    // Names the details screens read for the fields above.
    val members: List<Participant> get() = ecoParticipants.orEmpty()
    val title: String? get() = ecoTitle
    val date: String? get() = ecoDate
    val address: String? get() = ecoAddress
    val description: String? get() = info
    val membersCount: Int? get() = cntParticipants
    val images: List<ImageParams>? get() = ecoPhotoAfter

    // Detail fields the info screen shows and switches on; mapped by their own names, null when absent.
    val time: String? = null
    val points: String? = null
    val participants: String? = null
    val goals: String? = null
    val category: String? = null
    val showMembers: Boolean? = null
    val dateMode: Int? = null
    val participantsText: String? get() = participants
    val goalsText: String? get() = goals

    // Fields of the eco action details sheet and its info page, mapped by their own names, null when absent.
    val itemCount: Int? get() = cntAll
    /**
     * Reads countLikes live, so it reflects adjustLikes; unlike countLikesText, it keeps a null or
     * 0 count as it is.
     */
    val liked: Int? get() = countLikes
    val seen: Int? = null
    val reputation: Int? = null
    val doneCount: Int? = null
    val name: String? get() = ecoTitle
    val city: String? = null
    val streetOne: String? = null
    val streetTwo: String? = null
    val houseNumber: String? = null
    val type: String? = null
    val contractorType: String? = null
    val contractorName: String? = null
    val is_owner: Boolean? get() = isOwner
    val lancers: Int? get() = cntParticipants
    val places: Int? = null
    val typeInfo: String? = null
    /**
     * Drops only null parts. Street "Main St" with city "Town" gives "Main St, Town", a null city
     * gives "Main St", and both null give an empty string.
     */
    val shortAdressStreetTown: String get() = listOfNotNull(streetOne, city).joinToString(", ")
    /**
     * Built the same way from streetTwo and houseNumber, so "Side Rd" with house "12" gives "Side
     * Rd, 12".
     */
    val shortAdressStreetTwoAdress: String get() = listOfNotNull(streetTwo, houseNumber).joinToString(", ")

    /** The action's type text, its first letter capitalised when [capitalize]. */
    fun checkTypeTextE(context: android.content.Context, capitalize: Boolean): String =
        type.orEmpty().let { if (capitalize) it.replaceFirstChar(Char::uppercaseChar) else it }

    /** The contractor's type text, its first letter capitalised when [capitalize]. */
    fun contractorTypeTextE(context: android.content.Context, capitalize: Boolean): String =
        contractorType.orEmpty().let { if (capitalize) it.replaceFirstChar(Char::uppercaseChar) else it }

    /** "[title] [typeText]: start - end" of the action's dates. */
    fun challangeDates(typeText: String, title: String): String =
        "$title $typeText: " + listOfNotNull(ecoDate, ecoDateEnd?.toString()).joinToString(" - ")

    @SerializedName("owner_id")
    private val ownerId: Int? = null


    @SerializedName("reason_name")
    val reasonName: String? = null

    /**
     * This field is also keyed by its own name. isLikedByUser treats only the value 1 as liked.
     */
    private val user_like: Int? = null

    @SerializedName("status_color")
    val statusColor: String? = null


    @SerializedName("status_id")
    private val statusId: Int? = null

    @SerializedName("status_name")
    val statusName: String? = null


    @SerializedName("personal_card")
    val personalCard: PersonalCardUser? = null
    /**
     * Null, 0 or any number other than 1 all read as not liked.
     */
    val isLikedByUser: Boolean
        get() = user_like != null && user_like == 1

    /**
     * True only when the count is present and not zero, so null gives false, 0 gives false and 5
     * gives true.
     */
    val hasParticipants: Boolean
        get() = cntParticipants != null && (cntParticipants == null || cntParticipants != 0)

    // Decrements the like count when a like is removed, increments it otherwise
    fun adjustLikes(isUnlike: Boolean): String {
        // A null count stays null, so the returned text is empty. Otherwise an unlike turns 3 into
        // 2 and returns "2", turns 1 into 0 and returns an empty string, while a like turns 3 into
        // 4.
        countLikes = if (isUnlike) countLikes?.minus(1) else countLikes?.plus(1)
        return countLikesText
    }

    /**
     * Prints each JSON-backed field; the detail fields and the getter-only properties are left
     * out.
     */
    override fun toString(): String {
        return "EcoAction(canCancel=$canCancel, canParticipate=$canParticipate, cntAll=$cntAll, cntParticipants=$cntParticipants, contactEmail=$contactEmail, contactFio=$contactFio, contactPhone=$contactPhone, countDislikes=$countDislikes, countLikes=$countLikes, dateCreated=$dateCreated, ecoAddress=$ecoAddress, ecoDate=$ecoDate, ecoDateEnd=$ecoDateEnd, id=$id, info=$info, ecoInventories=$ecoInventories, ecoInventoryShortage=$ecoInventoryShortage, ecoLat=$ecoLat, ecoLng=$ecoLng, ecoNameOrg=$ecoNameOrg, ecoPhotoAfter=$ecoPhotoAfter, ecoPlace=$ecoPlace, ecoTitle=$ecoTitle, isActive=$isActive, isOwner=$isOwner, isParticipant=$isParticipant, eco_participants=$ecoParticipants, ownerId=$ownerId, reasonName=$reasonName, user_like=$user_like, statusColor=$statusColor, statusId=$statusId, can_post_result=$can_post_result, can_set_like=$can_set_like, statusName=$statusName, avatarLink=$avatarLink, personalCard=$personalCard)"
    }

    /**
     * Compares the same fields that toString prints, so two actions that differ only in detail
     * fields such as time, city or type are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcoAction) return false

        if (canCancel != other.canCancel) return false
        if (canParticipate != other.canParticipate) return false
        if (cntAll != other.cntAll) return false
        if (cntParticipants != other.cntParticipants) return false
        if (contactEmail != other.contactEmail) return false
        if (contactFio != other.contactFio) return false
        if (contactPhone != other.contactPhone) return false
        if (countDislikes != other.countDislikes) return false
        // adjustLikes changes countLikes, so after a like adjustment an instance no longer equals
        // a copy it matched before.
        if (countLikes != other.countLikes) return false
        if (dateCreated != other.dateCreated) return false
        if (ecoAddress != other.ecoAddress) return false
        if (ecoDate != other.ecoDate) return false
        if (ecoDateEnd != other.ecoDateEnd) return false
        if (id != other.id) return false
        if (info != other.info) return false
        if (ecoInventories != other.ecoInventories) return false
        if (ecoInventoryShortage != other.ecoInventoryShortage) return false
        if (ecoLat != other.ecoLat) return false
        if (ecoLng != other.ecoLng) return false
        if (ecoNameOrg != other.ecoNameOrg) return false
        if (ecoPhotoAfter != other.ecoPhotoAfter) return false
        if (ecoPlace != other.ecoPlace) return false
        if (ecoTitle != other.ecoTitle) return false
        if (isActive != other.isActive) return false
        if (isOwner != other.isOwner) return false
        if (isParticipant != other.isParticipant) return false
        if (ecoParticipants != other.ecoParticipants) return false
        if (ownerId != other.ownerId) return false
        if (reasonName != other.reasonName) return false
        if (user_like != other.user_like) return false
        if (statusColor != other.statusColor) return false
        if (statusId != other.statusId) return false
        if (can_post_result != other.can_post_result) return false
        if (can_set_like != other.can_set_like) return false
        if (statusName != other.statusName) return false
        if (avatarLink != other.avatarLink) return false
        if (personalCard != other.personalCard) return false

        return true
    }

    /**
     * Folds each field's hash into the result with multiplier 31, counting null as 0, over exactly
     * the fields equals compares. For the first two fields the result is 31 * hash(canCancel) +
     * hash(canParticipate).
     */
    override fun hashCode(): Int {
        var result = canCancel?.hashCode() ?: 0
        result = 31 * result + (canParticipate?.hashCode() ?: 0)
        result = 31 * result + (cntAll?.hashCode() ?: 0)
        result = 31 * result + (cntParticipants?.hashCode() ?: 0)
        result = 31 * result + (contactEmail?.hashCode() ?: 0)
        result = 31 * result + (contactFio?.hashCode() ?: 0)
        result = 31 * result + (contactPhone?.hashCode() ?: 0)
        result = 31 * result + (countDislikes?.hashCode() ?: 0)
        // Because countLikes is included and adjustLikes changes it, an instance's hash changes
        // after each like adjustment.
        result = 31 * result + (countLikes?.hashCode() ?: 0)
        result = 31 * result + (dateCreated?.hashCode() ?: 0)
        result = 31 * result + (ecoAddress?.hashCode() ?: 0)
        result = 31 * result + (ecoDate?.hashCode() ?: 0)
        result = 31 * result + (ecoDateEnd?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (ecoInventories?.hashCode() ?: 0)
        result = 31 * result + (ecoInventoryShortage?.hashCode() ?: 0)
        result = 31 * result + (ecoLat?.hashCode() ?: 0)
        result = 31 * result + (ecoLng?.hashCode() ?: 0)
        result = 31 * result + (ecoNameOrg?.hashCode() ?: 0)
        result = 31 * result + (ecoPhotoAfter?.hashCode() ?: 0)
        result = 31 * result + (ecoPlace?.hashCode() ?: 0)
        result = 31 * result + (ecoTitle?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (isOwner?.hashCode() ?: 0)
        result = 31 * result + (isParticipant?.hashCode() ?: 0)
        // There is no ?. here, but Kotlin's hashCode extension on a nullable receiver still gives
        // 0 for a null list, matching the ?: 0 used on the other lines.
        result = 31 * result + ecoParticipants.hashCode()
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + (reasonName?.hashCode() ?: 0)
        result = 31 * result + (user_like?.hashCode() ?: 0)
        result = 31 * result + (statusColor?.hashCode() ?: 0)
        result = 31 * result + (statusId?.hashCode() ?: 0)
        result = 31 * result + (can_post_result?.hashCode() ?: 0)
        result = 31 * result + (can_set_like?.hashCode() ?: 0)
        result = 31 * result + (statusName?.hashCode() ?: 0)
        result = 31 * result + (avatarLink?.hashCode() ?: 0)
        result = 31 * result + (personalCard?.hashCode() ?: 0)
        return result
    }
}

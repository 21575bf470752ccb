/*
 * Holds the state of one problem report form: object and draft ids, message, theme and category,
 * address, images, extra key-value data and the map object it points at. It is Serializable, so
 * every field type, including MapObjectData and ProblemFormImage, must also serialize. The helpers
 * hasObject, hasNonBlankMessage and hasValidImages read these fields, and equals and hashCode
 * cover all eighteen of them, private ones included.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

class Problem(
  var objectId: Int? = null,
  var draftId: Int? = null,
  var message: String = "",
  var themeId: Int? = null,
  var theme: String = "",
  var themeWithoutObject: Int = 0,
  var categoryId: Int = -1,
  var category: String = "",
  var address: String = "",
  val images: ArrayList<ProblemFormImage> = ArrayList(),
  extraData: HashMap<String, String> = HashMap(),
  val mapObjectData: MapObjectData
) : Serializable {
  var objectType: String = ""
    private set
  /** Where the problem is placed on the map. */
  val location: MapObjectData get() = mapObjectData
  /** An address has been given. */
  val hasAddress: Boolean get() = address.isNotEmpty()
  /** The id of the map object the address belongs to. */
  val addressId: Int? get() = objectId
  var themeOptionalText: Int = 1
  var themeOptionalPhotos: Int = 1
  var photoDate: String = ""
  /**
   * The constructor argument is stored in a mutable property, so the map passed in is kept as is
   * rather than copied, and it can be replaced later.
   */
  var extraData: HashMap<String, String> = extraData
  /**
   * Only hasValidImages reads this; the value 1 makes at least one image required.
   */
  private var requiredDatePhoto: Int = 0
  private var addressObjectCombo: String = ""

  /** The same for the form's own (mutable) image list. */
  fun replaceImages(imageList: List<ProblemFormImage>) = replaceImages(ArrayList(imageList))

  /**
   * Clears and then refills the same list object, so any holder of a reference to images sees the
   * new contents.
   */
  fun replaceImages(imageList: ArrayList<ProblemFormImage>) {
    images.clear()
    images.addAll(imageList)
  }

  /**
   * A themeWithoutObject of 0 (the default) means an object is needed; any other value, such as 1,
   * means it is not.
   */
  fun hasObject() = themeWithoutObject == 0

  /**
   * Whitespace alone does not count: "  " trims to empty and returns false.
   */
  fun hasNonBlankMessage() = message.trim().isNotEmpty()

  /**
   * With requiredDatePhoto 1 and no images this returns false; any other setting passes even with
   * an empty list.
   */
  fun hasValidImages(): Boolean = if (requiredDatePhoto == 1) images.isNotEmpty() else true

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is Problem -> return false
      this.objectId != other.objectId -> return false
      this.objectType != other.objectType -> return false
      this.draftId != other.draftId -> return false
      this.message != other.message -> return false
      this.themeId != other.themeId -> return false
      this.theme != other.theme -> return false
      this.themeOptionalText != other.themeOptionalText -> return false
      this.themeOptionalPhotos != other.themeOptionalPhotos -> return false
      this.requiredDatePhoto != other.requiredDatePhoto -> return false
      this.photoDate != other.photoDate -> return false
      this.themeWithoutObject != other.themeWithoutObject -> return false
      this.categoryId != other.categoryId -> return false
      this.category != other.category -> return false
      this.address != other.address -> return false
      this.addressObjectCombo != other.addressObjectCombo -> return false
      this.images != other.images -> return false
      this.extraData != other.extraData -> return false
      this.mapObjectData != other.mapObjectData -> return false
    }
    return true
  }

  /**
   * Every field is mutable and enters the hash, so changing one after the Problem is put in a
   * HashSet or used as a HashMap key makes it unfindable there.
   */
  override fun hashCode(): Int {
    var result = objectId?.hashCode() ?: 0
    result = result * 31 + objectType.hashCode()
    result = result * 31 + (draftId?.hashCode() ?: 0)
    result = result * 31 + message.hashCode()
    result = result * 31 + (themeId?.hashCode() ?: 0)
    result = result * 31 + theme.hashCode()
    result = result * 31 + themeOptionalText
    result = result * 31 + themeOptionalPhotos
    result = result * 31 + requiredDatePhoto
    result = result * 31 + photoDate.hashCode()
    result = result * 31 + themeWithoutObject
    result = result * 31 + categoryId
    result = result * 31 + category.hashCode()
    result = result * 31 + address.hashCode()
    result = result * 31 + addressObjectCombo.hashCode()
    result = result * 31 + images.hashCode()
    result = result * 31 + extraData.hashCode()
    result = result * 31 + mapObjectData.hashCode()
    return result
  }

  override fun toString(): String =
    "Problem(objectId=$objectId, objectType=$objectType, draftId=$draftId, message=$message, themeId=$themeId, theme=$theme, themeOptionalText=$themeOptionalText, themeOptionalPhotos=$themeOptionalPhotos, requiredDatePhoto=$requiredDatePhoto, photoDate=$photoDate, themeWithoutObject=$themeWithoutObject, categoryId=$categoryId, category=$category, address=$address, addressObjectCombo=$addressObjectCombo, images=$images, extraData=$extraData, mapObjectData=$mapObjectData)"

}

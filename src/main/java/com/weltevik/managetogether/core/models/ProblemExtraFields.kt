/*
 * Describes one extra form field: its type, tag, title, text for the user, length limit, required
 * and hidden flags, form properties, and a single value or a list of values. Snake-case
 * constructor properties are exposed again through camel-case read-only getters. Because the class
 * is not a data class, equals, hashCode and toString are written by hand. All three cover every
 * property, private ones included, so two fields count as equal only when all of them match.
 */
package com.weltevik.managetogether.core.models

class ProblemExtraFields(
    val extraFieldType: ExtraFields,
    val tag: String,
    val field_type: String,
    val field_title: String?,
    val textForUser: String?,
    val maxLength: Int?,
    val field_required: Boolean,
    private val required_date_photo: Int,
    val field_hidden: Boolean,
    val field_props: FormProperties?,
    val field_value: String?,
    val field_values: List<AdditionalValue>?
) {
    // Not set through the constructor, stays null
    private val in_cat_id: Int? = null

    /**
     * These getters only return the matching constructor property, so both names always give the
     * same value.
     */
    val fieldValues: List<AdditionalValue>? get() = field_values
    val fieldTitle: String? get() = field_title
    val fieldValue: String? get() = field_value

    val fieldHidden: Boolean get() = field_hidden
    val fieldType: String get() = field_type
    val fieldRequired: Boolean get() = field_required
    val fieldProps: FormProperties? get() = field_props

    /**
     * Same value as fieldRequired, offered under a second name.
     */
    val isRequired: Boolean
        get() = field_required

    /**
     * Only a stored 1 counts as required; 0, 2, -1 or any other number give false.
     */
    val isDatePhotoRequired: Boolean
        get() = required_date_photo == 1

    /**
     * Compares each property with ==, so nullable ones are equal when both are null, and list
     * values are compared element by element. Any property added here must also go into hashCode,
     * or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ProblemExtraFields &&
                this.extraFieldType == other.extraFieldType &&
                this.tag == other.tag &&
                this.field_type == other.field_type &&
                this.field_title == other.field_title &&
                this.textForUser == other.textForUser &&
                this.maxLength == other.maxLength &&
                this.field_required == other.field_required &&
                this.required_date_photo == other.required_date_photo &&
                this.field_hidden == other.field_hidden &&
                this.field_props == other.field_props &&
                this.in_cat_id == other.in_cat_id &&
                this.field_value == other.field_value &&
                this.field_values == other.field_values
                )
    }

    /**
     * Folds each property in with the usual multiply-by-31 step, counting null as 0. Int overflow
     * wraps around silently. For example, a running code of 10 with required_date_photo 1 becomes
     * 10 * 31 + 1 = 311.
     */
    override fun hashCode(): Int {
        var code = extraFieldType.hashCode()
        code = code * 31 + tag.hashCode()
        code = code * 31 + field_type.hashCode()
        code = code * 31 + (field_title?.hashCode() ?: 0)
        code = code * 31 + (textForUser?.hashCode() ?: 0)
        code = code * 31 + (maxLength?.hashCode() ?: 0)
        code = code * 31 + field_required.hashCode()
        code = code * 31 + required_date_photo
        code = code * 31 + field_hidden.hashCode()
        code = code * 31 + (field_props?.hashCode() ?: 0)
        code = code * 31 + (in_cat_id?.hashCode() ?: 0)
        code = code * 31 + (field_value?.hashCode() ?: 0)
        code = code * 31 + (field_values?.hashCode() ?: 0)
        return code
    }

    /**
     * Lists every property in declaration order, including the private ones, and prints null
     * values as "null".
     */
    override fun toString(): String {
        return "ProblemExtraFields(" +
                "extraFieldType=" + this.extraFieldType +
                ", tag=" + this.tag +
                ", field_type=" + this.field_type +
                ", field_title=" + this.field_title +
                ", textForUser=" + this.textForUser +
                ", maxLength=" + this.maxLength +
                ", field_required=" + this.field_required +
                ", required_date_photo=" + this.required_date_photo +
                ", field_hidden=" + this.field_hidden +
                ", field_props=" + this.field_props +
                ", in_cat_id=" + this.in_cat_id +
                ", field_value=" + this.field_value +
                ", field_values=" + this.field_values +
                ")"
    }
}

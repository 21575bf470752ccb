package com.weltevik.managetogether.core.models

/**
 * Equality and hash cover all six fields, so two entries differing only in display value are
 * distinct.
 */
class ObjectInfo: java.io.Serializable {
    /**
     *  переменпя, содержащая ID опции, атрибута или просто переменной
     */
    var field_id: String? = null

    /**
     * переменпя, содержащая этап строительства
     */
    var field_type: String? = null

    /**
     * переменная, содержащая Название основной информации на объекте
     */
    var field_view_name: String? = null

    /**
     * переменная, содержащая ID типа данных ( для выпадающего списка )
     */
    var field_value: String? = null

    /**
     * переменнная, содержащая само значение в случае, если это ВЫПАДАЮЩИЙЙ СПИСОК - то ID значения
     */
    var field_value_id: Any? = null

    /**
     * переменная, содержащая само значение null в случае, если это ВЫПАДАЮЩИЙЙ СПИСОК или само значение при условиии, что не является выпадающим списком
     */
    var field_view_value: String? = null

    /** The object's name, as the message details read it. */
    val name get() = field_value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectInfo) return false

        if (this.field_id != other.field_id) return false
        if (this.field_type != other.field_type) return false
        if (this.field_view_name != other.field_view_name) return false
        if (this.field_value != other.field_value) return false
        // field_value_id is typed Any, so this compares with the runtime value's equals; an Int 5
        // and a String "5" are unequal.
        if (this.field_value_id != other.field_value_id) return false
        if (this.field_view_value != other.field_view_value) return false

        return true
    }

    /**
     * Each step multiplies by 31 then adds the next field's hash, null as 0; e.g. only
     * field_view_value set gives just its hash, all earlier terms being 0.
     */
    override fun hashCode(): Int {
        var hash = field_id?.hashCode() ?: 0
        hash *= 31
        hash += field_type?.hashCode() ?: 0
        hash *= 31
        hash += field_view_name?.hashCode() ?: 0
        hash *= 31
        hash += field_value?.hashCode() ?: 0
        hash *= 31
        // Hash depends on the runtime type of field_value_id, consistent with the equals check
        // above.
        hash += field_value_id?.hashCode() ?: 0
        hash *= 31
        hash += field_view_value?.hashCode() ?: 0

        return hash
    }

    override fun toString(): String {
        return "ObjectInfo(field_id=$field_id, field_type=$field_type, field_view_name=$field_view_name, field_value=$field_value, field_value_id=$field_value_id, field_view_value=$field_view_value)"
    }
}

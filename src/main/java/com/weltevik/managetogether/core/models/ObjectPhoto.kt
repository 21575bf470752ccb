/*
 * Describes an attached photo file by its type, extension, id, name, size and linked file ids, and
 * compares by value. All fields except fileSize are lateinit, so they must be set before equals,
 * hashCode or toString run. Unlike the other models here, it is not Serializable.
 */
package com.weltevik.managetogether.core.models

class ObjectPhoto {
    /**
     * Тип прикрепляемой операции
     */
    lateinit var type: String

    /**
     * Тип фото
     */
    lateinit var extention: String

    /**
     * Id фото
     */
    lateinit var id: String

    /**
     * Имя файла фото
     */
    lateinit var fileName: String

    /**
     * Размер файла
     */
    var fileSize = 0L

    /**
     * Id прикрепляемых файлов
     */
    lateinit var linkedFiles: List<String>

    /**
     * Reading an unset lateinit field here throws UninitializedPropertyAccessException instead of
     * returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectPhoto) return false

        if (this.type != other.type) return false
        if (this.extention != other.extention) return false
        if (this.id != other.id) return false
        if (this.fileName != other.fileName) return false
        if (this.fileSize != other.fileSize) return false
        if (this.linkedFiles != other.linkedFiles) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order, multiplying by 31 at each step, and fileSize
        // uses Long's hashCode.
        var hash = type.hashCode()
        hash *= 31
        hash += extention.hashCode()
        hash *= 31
        hash += id.hashCode()
        hash *= 31
        hash += fileName.hashCode()
        hash *= 31
        hash += fileSize.hashCode()
        hash *= 31
        hash += linkedFiles.hashCode()

        return hash
    }

    override fun toString(): String {
        return "ObjectPhoto(type=$type, extention=$extention, id=$id, fileName=$fileName, fileSize=$fileSize, linkedFiles=$linkedFiles)"
    }
}

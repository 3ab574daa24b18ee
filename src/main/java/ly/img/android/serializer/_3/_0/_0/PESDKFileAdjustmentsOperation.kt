/*
 * An operation entry whose type string defaults to adjustments and whose options always start as a
 * fresh PESDKFileAdjustmentsOptions; equality and hashing cover only type and options.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

class PESDKFileAdjustmentsOperation : PESDKFileOperation() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PESDKFileAdjustmentsOperation

        if (type != other.type) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "PESDKFileAdjustmentsOperation(type='$type', options=$options)"
    }

    @Required
    override var type: String = "adjustments"

    @Required
    var options: PESDKFileAdjustmentsOptions = PESDKFileAdjustmentsOptions()
}

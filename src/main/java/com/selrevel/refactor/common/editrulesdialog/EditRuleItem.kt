/*
 * Holds one editable rule row for the sheet adapter: hint texts plus the user's title and
 * description, with index defaulting to -1. It is Parcelable so rules can travel in navigation
 * arguments. The fields are mutable so a dialog can fill in hints after unparcelling.
 */
package com.selrevel.refactor.common.editrulesdialog

import android.os.Parcel
import android.os.Parcelable
import app.sheet.recycler.LayoutTypeFactory
import app.sheet.recycler.SheetItem
import app.sheet.recycler.TypeFactory

data class EditRuleItem(
    var hintTitle: String = "",
    var hintDescription: String = "",
    var title: String = "",
    var description: String = "",
    var index: Int = -1
): SheetItem, Parcelable {

    override fun type(typeFactory: TypeFactory): Int {
        // Any TypeFactory other than LayoutTypeFactory makes this cast throw.
        return (typeFactory as LayoutTypeFactory).typeOfEditRuleItem(this)
    }

    //region Parcelable

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel field for field.
        with (out) {
            writeString(hintTitle)
            writeString(hintDescription)
            writeString(title)
            writeString(description)
            writeInt(index)
        }
    }

    companion object CREATOR : Parcelable.Creator<EditRuleItem> {

        override fun createFromParcel(parcel: Parcel): EditRuleItem {
            // A null string in the parcel throws here; writeToParcel only ever writes the non-null
            // String fields.
            return EditRuleItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EditRuleItem?> {
            return arrayOfNulls(size)
        }
    }

    //endregion
}

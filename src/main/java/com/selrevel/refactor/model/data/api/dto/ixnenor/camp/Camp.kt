/*
 * Models one camp as Gson reads it from JSON and makes it passable between Android components
 * through hand-written Parcelable code. writeToParcel and Creator.createFromParcel must handle id,
 * type, the presence flag and the optional DataCamp in the same order, or reading would pick up
 * the wrong values.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.parcelableCreator

data class Camp(
        @SerializedName("id") val id: Int,
        @SerializedName("type") val type: String,
        @SerializedName("attributes") val data: DataCamp?
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(type)
            // A leading flag tells whether the nested camp data follows
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Camp> {
        /**
         * Reads the fields in the order they were written. The flag int decides whether a DataCamp
         * is read at all, and a null type string throws here.
         */
        override fun createFromParcel(parcel: Parcel): Camp = Camp(
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<DataCamp>().createFromParcel(parcel))

        override fun newArray(size: Int): Array<Camp?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Camp> = Creator()
    }
}

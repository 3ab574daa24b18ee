/*
 * Carries one exported music track as a Parcelable. writeToParcel writes the title, the enum
 * type's name and the URI in that order, and ParcelCreator reads them back in the same order.
 * CREATOR exposes that creator as the static field that Android parceling looks up.
 */
package com.fenriro.sdk.ve.flow.export

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.fenriro.sdk.veui.domain.effects.MusicEffectType

/**
 * A [Parcelable] representation of a music effect of the exported session
 */
data class MusicEffectExportData(
    val title: String,
    val type: MusicEffectType,
    val uri: Uri,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The type is stored by its name, so valueOf on read throws if that name no longer matches
        // a constant.
        parcel.writeString(type.name)
        parcel.writeParcelable(uri, flags)
    }

    class ParcelCreator : Parcelable.Creator<MusicEffectExportData> {
        override fun createFromParcel(parcel: Parcel): MusicEffectExportData =
            MusicEffectExportData(
                parcel.readString()!!,
                MusicEffectType.valueOf(parcel.readString()!!),
                parcel.readParcelable<Uri>(MusicEffectExportData::class.java.classLoader)!!,
            )

        override fun newArray(size: Int): Array<MusicEffectExportData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicEffectExportData> = ParcelCreator()
    }
}

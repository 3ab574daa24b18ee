package com.fenriro.sdk.core.ui.alert

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so this title data can go into a Bundle.
 */
@Parcelize
data class AlertDialogTitleData(
    val title: String,
    @param:DrawableRes val iconResId: Int,
) : Parcelable

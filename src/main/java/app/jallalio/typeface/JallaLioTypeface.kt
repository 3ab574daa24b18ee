/*
 * Pairs a display name with its loaded Typeface for font selection lists.
 */
package app.jallalio.typeface

import android.graphics.Typeface

data class JallaLioTypeface(
    val name: String,
    val typeface: Typeface,
)

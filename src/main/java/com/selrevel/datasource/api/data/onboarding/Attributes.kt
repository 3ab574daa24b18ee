/*
 * Holds an onboarding video's thumbnail and video URL, and @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.selrevel.datasource.api.data.onboarding

import androidx.annotation.Keep

@Keep
data class Attributes(val thumbnail: String, val videoUrl: String)

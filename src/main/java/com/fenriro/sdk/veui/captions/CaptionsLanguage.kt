/*
 * Pairs each captions language with its label string resource and a language-region tag such as
 * "en-US".
 */
package com.fenriro.sdk.veui.captions

import androidx.annotation.StringRes

import com.selrevel.R

enum class CaptionsLanguage(@StringRes val labelResId: Int, val languageCode: String) {
    ENGLISH(R.string.language_english, "en-US"),
    MANDARIN(R.string.language_mandarin, "zh-CN"),
}

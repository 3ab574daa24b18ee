/*
 * Pairs each of four size steps with a text-size dimension and a padding dimension. The
 * lengthBorder values rise through 16, 22, 30 and 40.
 */
package com.fenriro.sdk.veui.ui.interaction

import androidx.annotation.DimenRes
import com.selrevel.R

internal enum class InterestSize(
    val lengthBorder: Int,
    @DimenRes val textSizeResId: Int,
    @DimenRes val paddingResId: Int
) {
    SIZE1(16, R.dimen.interaction_interest_text_size_1, R.dimen.interaction_interest_padding_1),
    SIZE2(22, R.dimen.interaction_interest_text_size_2, R.dimen.interaction_interest_padding_2),
    SIZE3(30, R.dimen.interaction_interest_text_size_3, R.dimen.interaction_interest_padding_3),
    SIZE4(40, R.dimen.interaction_interest_text_size_4, R.dimen.interaction_interest_padding_4);

    companion object
}

package app.misabex.callback

import r.u.f0_2

/**
 * Callbacks a profile binder uses for loading state, strings and the span count.
 */
interface ProfileActions {

    fun refresh()

    fun showLoading()

    fun hideLoading()

    fun getTitleData(): f0_2<String>

    fun getString(stringResId: Int): String

    fun formatString(resId: Int, arg: String): String

    fun getSpanCount(): Int
}

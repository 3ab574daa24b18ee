/*
 * Operations a profile screen gives its helpers: reload, loading indicator, title LiveData, string
 * lookup and grid span count.
 */
package app.misabex.callback

import androidx.lifecycle.MutableLiveData

interface ProfileActions {

    fun refresh()

    fun showLoading()

    fun hideLoading()

    fun getTitleData(): MutableLiveData<String>

    fun getString(stringResId: Int): String

    fun formatString(resId: Int, arg: String): String

    fun getSpanCount(): Int
}

package app.ui.ext

import androidx.lifecycle.LiveData
import app.ui.anim.ObservableLiveData

/**
 * The values of this LiveData without its nulls, observable with a plain function
 * (ObservableLiveData.observeWith); a null value is not passed on.
 */
fun <T> LiveData<T>.nonNullLiveData(): ObservableLiveData<T & Any> =
    ObservableLiveData<T & Any>().also { result ->
        result.addSource(this) { value -> if (value != null) result.value = value }
    }

/*
 * Base ViewModel that holds loading state and RxJava subscriptions for its subclasses. Subclasses
 * register work with addDisposable, and all of it is disposed when the ViewModel is cleared.
 * showLoading and hideLoading drive a loading indicator through the title, message and isLoading
 * fields.
 */
package app.di2

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrevel.ui.base.ApplicationState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {
    @JvmField
    var disposables: CompositeDisposable

    @JvmField
    var isLoading: MutableLiveData<Boolean>

    @JvmField
    var message: String

    @JvmField
    var title: String

    init {
        isLoading = MutableLiveData()
        title = ""
        message = ""
        disposables = CompositeDisposable()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Once disposed, the CompositeDisposable disposes anything added later right away, so late
        // subscriptions never run on.
        disposables.dispose()
        super.onCleared()
    }

    fun hideLoading() {
        isLoading.value = false
    }

    /**
     * Resolves through ApplicationState.instance, so the ViewModel needs no Context of its own.
     */
    fun getString(@StringRes id: Int): String {
        return ApplicationState.instance.getString(id)
    }

    fun <T> MutableLiveData<T>.refresh() {
        // Reassigns the current value so observers are notified again even though nothing changed.
        this.value = this.value
    }

    /**
     * Title and message are set before isLoading turns true, so an observer reacting to true reads
     * the new text; setValue requires the main thread.
     */
    fun showLoading(title: Int, message: String) {
        this.title = getString(title)
        this.message = message
        isLoading.setValue(true)
    }
}

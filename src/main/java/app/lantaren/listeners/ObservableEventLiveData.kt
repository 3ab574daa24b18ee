package app.lantaren.listeners

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class ObservableEventLiveData<T> : MutableLiveData<T>() {
    /**
     * Set before delegating to super.setValue. Every observer registered through observe is wrapped in
     * SingleEventObserver.
     */
    val hasNewValue = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, SingleEventObserver(this, observer))
    }

    override fun setValue(value: T?) {
        hasNewValue.set(true)
        super.setValue(value)
    }
}

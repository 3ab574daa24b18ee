package app.lantaren.listeners

import r.u.f0_2
import r.u.g0
import r.u.x_2
import java.util.concurrent.atomic.AtomicBoolean

class ObservableEventLiveData<T> : f0_2<T>() {
    /**
     * Set before delegating to super.m. Every observer registered through f is wrapped in
     * SingleEventObserver.
     */
    val hasNewValue = AtomicBoolean(false)

    override fun f(owner: x_2, observer: g0<in T?>) {
        super.f(owner, SingleEventObserver(this, observer))
    }

    override fun m(value: T?) {
        hasNewValue.set(true)
        super.m(value)
    }
}

package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.util.Log

import app.state.events.StateAccess
import app.state.events.StateNameConsumer
import app.audio.pcm.CallSet
import app.sdk.core.parcel.ParcelRegistry

import java.lang.ref.WeakReference

import kotlin.concurrent.withLock
import kotlin.reflect.KClass

import ly.img.android.IMGLYProduct

/**
 * A abstract state to provide implementation to access to the state managing.
 *
 * Also provide an parcelable interface to transport the current state to an async thread or another process.
 *
 */
abstract class StateObservable<EventEnum : Enum<*>> {

    private var handlerRef = WeakReference<StateAccess>(null)

    var attached = false

    var initialized = false

    var callbacks: CallbackRegistry = CallbackRegistry()

    class CallbackRegistry : CallSet<StateNameConsumer>()

    /**
     * Constructs a new model.
     */
    constructor()

    @Deprecated("", ReplaceWith("StateObservable()"))
    constructor(c1: Class<out Enum<*>>) {
    }

    constructor(parcel: Parcel?) {
        if (parcel != null) { // if the parcel is null the object stays unattached
            val currentClass = javaClass
            // The parcel must start with the class that writeToParcel wrote. Reading it first
            // makes a mismatched read order fail here instead of as garbled values later.
            val excpectedClass = parcel.readSerializable() as Class<*>

            if (excpectedClass != currentClass) {
                // threadClasses holds the last class that read from a parcel on this thread. That
                // class is the likeliest one to have read too many or too few values.
                ParcelRegistry.lock.withLock {
                    throw RuntimeException(
                        "Parcel Series is broken $excpectedClass != $currentClass, " +
                            "maybe an issue in ${ParcelRegistry.threadClasses[Thread.currentThread()]}"
                    )
                }
            }
            ParcelRegistry.lock.withLock {
                ParcelRegistry.threadClasses[Thread.currentThread()] = currentClass
            }
            boundProduct = parcel.readSerializable() as IMGLYProduct
        }

    }

    protected open fun writeToParcel(parcel: Parcel, flags: Int) {
        val currentClass = javaClass
        // Write order must match the read order in the Parcel constructor: the class first, then
        // the product.
        parcel.writeSerializable(currentClass)
        parcel.writeSerializable(boundProduct)
    }

    open val stateHandler: StateHandler?
        get() = this.getHandler() as? StateHandler

    open fun getHandler(): StateAccess? {
        return handlerRef.get()
    }

    private var boundProduct = IMGLYProduct.UNKNOWN

    // A product set on this object wins. Otherwise it comes from the handler, and this throws
    // if no handler is reachable.
    val product: IMGLYProduct
        get() = if (boundProduct != IMGLYProduct.UNKNOWN) boundProduct else getHandler()!!.product

    /**
     * Bind a handler to this object.
     *
     * @param handler the Handler which will interact with the state holder
     */
    open fun bindToHandler(handler: StateHandler) {
        val tmpProduct = boundProduct

        // A product can only be bound once. An object that already has a product accepts a handler
        // of that same product only, while UNKNOWN accepts any.
        require(tmpProduct == IMGLYProduct.UNKNOWN || handler.product == tmpProduct) {
            "Mixed Settings, found $tmpProduct Settings in ${handler.product} config"
        }
        boundProduct = handler.product

        // Held weakly so this state does not keep the handler alive; getHandler returns null after
        // it is collected.
        this.handlerRef = WeakReference(handler)

        // attached is set before onAttached, so overrides can already call getState.
        this.attached = true
        onAttached()

        handler.eventDispatcher.onAddState(this)
    }

    open fun bindToState(f1: StateAccess) {
        val tmpProduct = boundProduct

        require(tmpProduct == IMGLYProduct.UNKNOWN || f1.product == tmpProduct) {
            "Mixed Settings, found $tmpProduct Settings in ${f1.product} config"
        }
        boundProduct = f1.product

        // Only binding to a plain StateAccess marks the object initialized; bindToHandler leaves
        // the flag as it is.
        initialized = true

        this.handlerRef = WeakReference(f1)

        this.attached = true
        onAttached()
    }

    open fun onAttached() {

    }

    /**
     * Removing from a frozen object throws, while adding only logs a warning and is ignored.
     */
    @Synchronized open fun removeCallback(callback: StateNameConsumer) {
        if (isFrozen) {
            throw RuntimeException(javaClass.name + " is frozen and can not have an callback")
        }

        callbacks.remove(callback)
    }

    @Synchronized open fun addCallback(callback: StateNameConsumer) {
        if (isFrozen) {
            Log.w("Settings", javaClass.name + " Object is frozen and can not have an callback")
            return
        }

        callbacks.add(callback)
    }

    open val isFrozen: Boolean
        get() = false

    /**
     * Returns true if the current state model has access to a Handler
     *
     * @return true if a Handler is set.
     */
    open val isBound: Boolean
        get() = getHandler() is StateHandler

    /**
     * Returns a state model instance by the class.
     *
     * @param stateClazz of which a instance should be returned.
     * @param <StateClass> will be inferred by the Class see param
     */
    open fun <StateClass : StateObservable<*>> getState(
        stateClazz: Class<StateClass>
    ): StateClass {
        val handler = handlerRef.get()
        // This throws if no handler is reachable, whether it was never bound or has since been
        // collected.
        if (handler == null) {
            throw StateUnboundedException()
        }

        return if (handler is StateHandler) {
            handler.getStateModel(stateClazz)
        } else if (Settings::class.java.isAssignableFrom(stateClazz)) {
            handler!!.getSettings(stateClazz as Class<out Settings<*>>) as StateClass
        } else if (handler is SettingsList) {
            handler.getState(stateClazz)
        } else try {
            // Fallback for handlers with no registry: a fresh instance from the no-arg
            // constructor. Reflection failures are rethrown unchecked.
            stateClazz.newInstance()
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InstantiationException) {
            throw RuntimeException(e)
        }

    }

    /**
     * This method will returns a state by a Kotlin KClass object.
     *
     * @param stateClazz of which a instance should be returned.
     * @param <StateClass> will be inferred by the KClass see param
     *
     * @see StateObservable.getState
     */
    open fun <StateClass : StateObservable<*>> getStateByKClass(
        stateClazz: KClass<StateClass>
    ): StateClass {
        return getState(stateClazz.java)
    }

    /**
     * When data in the UI has changed, call this method to notify all subscribtions.
     *
     * @param name a string to specify what have changed.
     * For example "category", "undo", "redo" etc.
     */
    open fun notifyChanged(name: String?, async: Boolean = false) {
        if (isFrozen) {
            return
        }

        val handler = stateHandler
        // Without a bound StateHandler nothing is notified, not even the local callbacks.
        if (handler != null) {
            // A null name skips the handler broadcast but is still passed to the local callbacks.
            if (name != null) {
                handler.eventDispatcher.onStateChanged(name, async)
            }

            for (callback in callbacks) {
                callback.acceptName(name)
            }
        }
    }

    open fun isSettingEnabled(name: String): Boolean {
        val f1 = handlerRef.get()
        if (f1 == null && !attached) {
            throw StateUnboundedException()
        }

        // Only a StateHandler can report a setting as enabled; every other handler yields false.
        return if (f1 is StateHandler) {
            val fr = f1.getStateModel(name, StateObservable::class.java)
            fr is Settings<*> && fr.isValid()
        } else {
            false
        }
    }

    @Deprecated("")
    open class StateUnbindedException : RuntimeException("This stateClass model must be attached to a StateHandler before you can call this action")

    open class StateUnboundedException : StateUnbindedException()
}

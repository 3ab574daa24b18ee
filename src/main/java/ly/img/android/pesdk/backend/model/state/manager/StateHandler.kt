package ly.img.android.pesdk.backend.model.state.manager

import android.content.Context
import android.content.ContextWrapper
import android.os.Parcel
import app.state.events.StateAccess
import app.state.events.StateHandlerProvider
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass
import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.ui.panels.PanelListener

/**
 * Holds the state models of one editor session: each model is created on first request (or taken from
 * the session's settings list), bound to this handler, and reports its changes through [eventDispatcher].
 */
class StateHandler(context: Context?, private val stateProduct: IMGLYProduct, settingsList: SettingsList) : StateAccess {

    constructor(context: Context) : this(context, IMGLYProduct.UNKNOWN, SettingsList(IMGLYProduct.UNKNOWN))

    val contextReference = WeakReference(context)

    val stateModels = ConcurrentHashMap<Class<*>, StateObservable<*>>()

    private val bindingKeys = ConcurrentHashMap<Class<*>, Boolean>()

    val eventDispatcher = SettingsList.eventsClass.getConstructor(StateHandler::class.java).newInstance(this) as ImglyEventDispatcher

    init {
        eventDispatcher.onAttach(this)
        for ((key, model) in settingsList.stateObservables) {
            stateModels[key] = model
            model.bindToHandler(this)
        }
    }

    /** Returns the model of [stateClass], creating and binding it on first use. */
    fun <StateClass : StateObservable<*>> getStateModel(stateClass: Class<StateClass>): StateClass {
        val key = resolveStateKey(stateClass)
        @Suppress("UNCHECKED_CAST")
        stateModels[key]?.let { if (!bindingKeys.containsKey(key)) return it as StateClass }
        synchronized(stateModels) {
            @Suppress("UNCHECKED_CAST")
            stateModels[key]?.let { return it as StateClass }
            val model = resolveStateClass(stateProduct, stateClass).getConstructor().newInstance() as StateObservable<*>
            // Stored before binding, so a lookup of the same class while binding finds this instance.
            bindingKeys[key] = true
            stateModels[key] = model
            try {
                model.bindToHandler(this)
                if (model is Settings<*>) model.storeSaveState()
            } finally {
                bindingKeys.remove(key)
            }
            @Suppress("UNCHECKED_CAST")
            return model as StateClass
        }
    }

    override fun <StateClass : StateObservable<*>> getStateModel(theClass: KClass<StateClass>): StateClass = getStateModel(theClass.java)

    operator fun <StateClass : StateObservable<*>> get(theClass: KClass<StateClass>): StateClass = getStateModel(theClass.java)

    /** Returns the model of the class named [className] as [type], or null when that class is not in this build. */
    fun <StateClass : StateObservable<*>> getStateModel(className: String, type: Class<StateClass>): StateClass? {
        val stateClass = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return null
        }
        return type.cast(getStateModel(stateClass.asSubclass(StateObservable::class.java)))
    }

    override fun <StateClass : Settings<*>> getSettings(settingsClass: Class<StateClass>): StateClass = getStateModel(settingsClass)

    override fun getProduct(): IMGLYProduct = stateProduct

    /** Whether the licence grants [feature]; a null feature (a tool that needs none, such as the main menu) is always enabled. */
    override fun isFeatureEnabled(feature: Feature?): Boolean = feature == null || stateProduct.hasFeature(feature)

    /** This handler's number in [handlers]: the render service finds the editor's handler by it. */
    val id: Int = nextId.incrementAndGet()

    /** Holders besides the editor that still use this handler (a foreground render job counts itself in). */
    val usageCount = AtomicInteger(0)

    init {
        handlers[id] = WeakReference(this)
    }

    /** Ends this handler's session: it can no longer be found by its id. */
    fun release() {
        handlers.remove(id)
    }

    /** Told when a tool panel of this editor shows or hides; by default nobody listens. */
    var panelListener: PanelListener = PanelListener.NONE

    /** A snapshot of the current settings, detached from this handler. */
    fun createSettingsListDump(): SettingsList {
        val settings = HashMap<Class<out StateObservable<*>>, StateObservable<*>>()
        for ((key, model) in stateModels) {
            @Suppress("UNCHECKED_CAST")
            if (model is Settings<*>) settings[key as Class<out StateObservable<*>>] = model
        }
        val parcel = Parcel.obtain()
        try {
            SettingsList(stateProduct, settings).writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return SettingsList(parcel)
        } finally {
            parcel.recycle()
        }
    }

    class StateHandlerNotFoundException : Exception("No StateHandler found in this context")

    companion object {
        private val nextId = AtomicInteger(0)

        /** The live handlers by their [id]. */
        @JvmField
        val handlers = ConcurrentHashMap<Int, WeakReference<StateHandler>>()

        /** Finds the handler of the editor screen that [context] belongs to. */
        @JvmStatic
        @Throws(StateHandlerNotFoundException::class)
        fun findInViewContext(context: Context): StateHandler {
            var current: Context? = context
            while (current != null) {
                if (current is StateHandlerProvider) {
                    return current.stateHandler ?: throw StateHandlerNotFoundException()
                }
                current = (current as? ContextWrapper)?.baseContext
            }
            throw StateHandlerNotFoundException()
        }

        /**
         * The class instantiated for [stateClass] in [product]: the product's own save settings for the
         * abstract [SaveSettings] (video for VESDK, photo otherwise), else the class itself.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> resolveStateClass(product: IMGLYProduct, stateClass: Class<T>): Class<T> = when (stateClass) {
            SaveSettings::class.java ->
                (if (product == IMGLYProduct.VESDK) VideoEditorSaveSettings::class.java else PhotoEditorSaveSettings::class.java) as Class<T>
            else -> stateClass
        }

        /** The key a model of [stateClass] is stored under: [SaveSettings] for every save settings class, so that either name finds the one model; else the class itself. */
        @JvmStatic
        fun resolveStateKey(stateClass: Class<*>): Class<*> =
            if (SaveSettings::class.java.isAssignableFrom(stateClass)) SaveSettings::class.java else stateClass
    }
}

/*
 * Keeps fixed catalogs that map effect ids to VideoEffect entries, grouped by id range: 1xx
 * visual, 2xx speed, 3xx voice equalizer and 4xx transitions. It turns these entries into
 * providers and effect sources. Visual, speed and equalizer providers are built only for ids in
 * the license's postProcessingEffects set, so FenriroLicenseManager.license must be non-null
 * before those methods run, or requireNotNull throws. Transition providers skip the license check
 * and draw only from the scroll and fade subset. allEffects merges the four main maps for reverse
 * lookups by class or simple name, and gifDecoderProvider must be assigned before createGifTask is
 * called.
 */
package app.effects.catalog

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.camera.control2.longMsToSeconds
import app.effect.source.BitmapEffectSource
import app.effect.preset.DoubleStrengthEffect
import app.effect.preset.EffectDrawableProvider
import app.effect.preset.HalfStrengthEffect
import app.effect.preset.LicensedEffect
import app.effect.source.GifDecoderProvider
import app.effect.source.GifEffectSource
import gl.render.EffectSource
import gl.render.FilterGraphProvider
import gl.render.FloatArrayBuffer
import gl.render.Identifiable
import com.fenriro.sdk.effects.ve.equalizer.BaritoneEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.BaseEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.EchoEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.ElfEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.EqualizerEffectProvider
import com.fenriro.sdk.effects.ve.equalizer.GiantEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.RobotEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.SquirrelEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.VibratoEqualizerEffect
import com.fenriro.sdk.effects.ve.transitions.BaseTransitionEffectDrawable
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProviderImpl
import com.fenriro.sdk.effects.ve.transitions.fade.FadeTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.scrolldown.ScrollDownTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.scrollleft.ScrollLeftTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.scrollright.ScrollRightTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.scrollup.ScrollUpTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.spinright.SpinTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.whipdown.WhipDownTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.whipleft.WhipLeftTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.whipright.WhipRightTransitionDrawable
import com.fenriro.sdk.effects.ve.transitions.whipup.WhipUpTransitionDrawable
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable
import com.fenriro.sdk.effects.ve.visual.FxEffectProvider
import com.fenriro.sdk.effects.ve.visual.acid.AcidDrawable
import com.fenriro.sdk.effects.ve.visual.cathode.CathodeDrawable
import com.fenriro.sdk.effects.ve.visual.flash.FlashDrawable
import com.fenriro.sdk.effects.ve.visual.glitch.Glitch2Drawable
import com.fenriro.sdk.effects.ve.visual.glitch.Glitch3Drawable
import com.fenriro.sdk.effects.ve.visual.glitch.GlitchDrawable
import com.fenriro.sdk.effects.ve.visual.heatmap.HeatMapDrawable
import com.fenriro.sdk.effects.ve.visual.kaleidoscope.DSLRKaleidoscopeDrawable
import com.fenriro.sdk.effects.ve.visual.kaleidoscope.KaleidoscopeDrawable
import com.fenriro.sdk.effects.ve.visual.lumiere.LumiereDrawable
import com.fenriro.sdk.effects.ve.visual.pixel.PixelDynamicDrawable
import com.fenriro.sdk.effects.ve.visual.pixel.PixelStaticDrawable
import com.fenriro.sdk.effects.ve.visual.polaroid.PolaroidDrawable
import com.fenriro.sdk.effects.ve.visual.rave.RaveDrawable
import com.fenriro.sdk.effects.ve.visual.soul.SoulDrawable
import com.fenriro.sdk.effects.ve.visual.stars.StarsDrawable
import com.fenriro.sdk.effects.ve.visual.transition.Transition1Drawable
import com.fenriro.sdk.effects.ve.visual.transition.Transition4Drawable
import com.fenriro.sdk.effects.ve.visual.tvfoam.TVFoamDrawable
import com.fenriro.sdk.effects.ve.visual.twitch.TwitchDrawable
import com.fenriro.sdk.effects.ve.visual.vhs.DVCamDrawable
import com.fenriro.sdk.effects.ve.visual.vhs.VHS2Drawable
import com.fenriro.sdk.effects.ve.visual.vhs.VHSDrawable
import com.fenriro.sdk.effects.ve.visual.zoom.Zoom2Drawable
import com.fenriro.sdk.effects.ve.visual.zoom.ZoomDrawable
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import java.util.UUID
import kotlin.properties.Delegates

/**
 * Реестр эффектов
 */
object EffectRegistry {
    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned. Each
     * GifEffectSource receives whichever provider is assigned at the moment it is created.
     */
    var gifDecoderProvider: GifDecoderProvider by Delegates.notNull()

    // Визуальные эффекты для рендеринга
    val visualEffects: Map<Long, VideoEffect<out BaseVisualEffectDrawable>> = mapOf(
        // VISUAL FX effects
        101L to VideoEffect(AcidDrawable::class.java, "acid_whip"),
        102L to VideoEffect(CathodeDrawable::class.java, "cathode"),
        103L to VideoEffect(FlashDrawable::class.java, "flash"),
        104L to VideoEffect(GlitchDrawable::class.java, "glitch"),
        105L to VideoEffect(Glitch2Drawable::class.java, "glitch2"),
        106L to VideoEffect(Glitch3Drawable::class.java, "glitch3"),
        107L to VideoEffect(HeatMapDrawable::class.java, "heat_map"),
        108L to VideoEffect(DSLRKaleidoscopeDrawable::class.java, "dslr_kaleidoscope"),
        109L to VideoEffect(KaleidoscopeDrawable::class.java, "kaleidoscope"),
        110L to VideoEffect(LumiereDrawable::class.java, "lumiere"),
        111L to VideoEffect(PixelDynamicDrawable::class.java, "pixel_dynamic"),
        112L to VideoEffect(PixelStaticDrawable::class.java, "pixel_static"),
        113L to VideoEffect(PolaroidDrawable::class.java, "polaroid"),
        114L to VideoEffect(RaveDrawable::class.java, "rave"),
        115L to VideoEffect(SoulDrawable::class.java, "soul"),
        116L to VideoEffect(StarsDrawable::class.java, "stars"),
        117L to VideoEffect(Transition1Drawable::class.java, "transition1"),
        120L to VideoEffect(Transition4Drawable::class.java, "transition4"),
        121L to VideoEffect(TVFoamDrawable::class.java, "tv_foam"),
        122L to VideoEffect(DVCamDrawable::class.java, "dv_cam"),
        123L to VideoEffect(VHSDrawable::class.java, "vhs"),
        124L to VideoEffect(VHS2Drawable::class.java, "vhs2"),
        125L to VideoEffect(ZoomDrawable::class.java, "zoom"),
        126L to VideoEffect(Zoom2Drawable::class.java, "zoom2"),
        127L to VideoEffect(TwitchDrawable::class.java, "twitch"),

    )

    // Speed effects
    val speedEffects = mapOf(
        201L to VideoEffect(DoubleStrengthEffect::class.java, "rapid"),
        202L to VideoEffect(HalfStrengthEffect::class.java, "slow_motion"),
    )

    // Voice equalizer effects
    val equalizerEffects: Map<Long, VideoEffect<out BaseEqualizerEffect>> = mapOf(
        301L to VideoEffect(BaritoneEqualizerEffect::class.java, "baritone"),
        302L to VideoEffect(EchoEqualizerEffect::class.java, "echo"),
        303L to VideoEffect(ElfEqualizerEffect::class.java, "elf"),
        304L to VideoEffect(GiantEqualizerEffect::class.java, "giant"),
        305L to VideoEffect(RobotEqualizerEffect::class.java, "robot"),
        306L to VideoEffect(SquirrelEqualizerEffect::class.java, "squirrel"),
        307L to VideoEffect(VibratoEqualizerEffect::class.java, "vibrato")
    )

    // Transitions
    val transitionEffects: Map<Long, VideoEffect<out BaseTransitionEffectDrawable>> = mapOf(
        401L to VideoEffect(WhipUpTransitionDrawable::class.java, "whip_up"),
        402L to VideoEffect(WhipDownTransitionDrawable::class.java, "whip_down"),
        403L to VideoEffect(WhipLeftTransitionDrawable::class.java, "whip_left"),
        404L to VideoEffect(WhipRightTransitionDrawable::class.java, "whip_right"),
        405L to VideoEffect(ScrollUpTransitionDrawable::class.java, "scroll_up"),
        406L to VideoEffect(ScrollDownTransitionDrawable::class.java, "scroll_down"),
        407L to VideoEffect(ScrollLeftTransitionDrawable::class.java, "scroll_left"),
        408L to VideoEffect(ScrollRightTransitionDrawable::class.java, "scroll_right"),
        409L to VideoEffect(SpinTransitionDrawable::class.java, "spin"),
        410L to VideoEffect(FadeTransitionDrawable::class.java, "fade"),
    )

    // Scroll and Fade transitions only
    val scrollFadeTransitions: Map<Long, VideoEffect<out BaseTransitionEffectDrawable>> = mapOf(
        405L to VideoEffect(ScrollUpTransitionDrawable::class.java, "scroll_up"),
        406L to VideoEffect(ScrollDownTransitionDrawable::class.java, "scroll_down"),
        407L to VideoEffect(ScrollLeftTransitionDrawable::class.java, "scroll_left"),
        408L to VideoEffect(ScrollRightTransitionDrawable::class.java, "scroll_right"),
        410L to VideoEffect(FadeTransitionDrawable::class.java, "fade")
    )

    // Подмножество визуальных эффектов, включённых по умолчанию (если явно не задан enabledEffects)
    val defaultVisualEffects: Map<Long, VideoEffect<out BaseVisualEffectDrawable>> = mapOf(
        103L to VideoEffect(FlashDrawable::class.java, "flash"),
        104L to VideoEffect(GlitchDrawable::class.java, "glitch"),
        105L to VideoEffect(Glitch2Drawable::class.java, "glitch2"),
        109L to VideoEffect(KaleidoscopeDrawable::class.java, "kaleidoscope"),
        110L to VideoEffect(LumiereDrawable::class.java, "lumiere"),
        113L to VideoEffect(PolaroidDrawable::class.java, "polaroid"),
        114L to VideoEffect(RaveDrawable::class.java, "rave"),
        115L to VideoEffect(SoulDrawable::class.java, "soul"),
        116L to VideoEffect(StarsDrawable::class.java, "stars"),
        117L to VideoEffect(Transition1Drawable::class.java, "transition1"),
        120L to VideoEffect(Transition4Drawable::class.java, "transition4"),
        123L to VideoEffect(VHSDrawable::class.java, "vhs"),
        125L to VideoEffect(ZoomDrawable::class.java, "zoom"),
        126L to VideoEffect(Zoom2Drawable::class.java, "zoom2"),
        127L to VideoEffect(TwitchDrawable::class.java, "twitch")
    )

    // Combined effects for easy access
    val allEffects = visualEffects + speedEffects + equalizerEffects + transitionEffects

    // Effect names of the visual effects
    val effectNames = visualEffects.map { it.value.resourceIdentifier }

    // Helper methods
    fun getIdForClass(clazz: Class<*>): Long {
        // Searches the merged map in insertion order (visual, speed, equalizer, transition) for an
        // entry whose clazz is exactly the given class, so subclasses do not match. Each class
        // appears once in allEffects, so the result is unique: FlashDrawable::class.java gives
        // 103, and an unregistered class gives -1. scrollFadeTransitions is not merged in, but its
        // classes are already present through transitionEffects.
        return allEffects.entries.find { it.value.clazz == clazz }?.key ?: -1L
    }

    @JvmStatic
    fun findNameBySimpleName(clazz: String): String? {
        // Matches on Class.simpleName only, ignoring the package, and returns the
        // resourceIdentifier. For example, "Glitch2Drawable" gives "glitch2", while a fully
        // qualified name or an unknown name gives null.
        return allEffects.entries.find { it.value.clazz.simpleName == clazz }?.value?.resourceIdentifier
    }

    /**
     * Creates FxEffectProviders for visual effects
     */
    fun createVisualProviders(context: Context, enabledFeatures: Set<Long>): List<EffectDescriptor<Identifiable>> {
        // Keeps the visual entries whose id is in enabledFeatures and wraps each in a new
        // FxEffectProvider, so every call builds fresh providers. The order follows the
        // declaration order of visualEffects, not the order of the set. An empty set yields an
        // empty list, and ids from other groups in the set are ignored.
        return visualEffects.filter { it.key in enabledFeatures }.values.map { FxEffectProvider(context, it) }
    }

    /**
     * Creates EffectDrawableProviders for speed effects
     */
    @JvmStatic
    fun createSpeedProviders(context: Context): List<EffectDescriptor<Identifiable>> {
        // Speed effects are gated by the same requireNotNull(FenriroLicenseManager.license).postProcessingEffects id set that the visual
        // and equalizer providers use.
        val enabledFeatures = requireNotNull(FenriroLicenseManager.license).postProcessingEffects
        // Unlike the other builders, this one sorts the licensed speed entries with
        // ResourceIdComparator before wrapping them. The result order therefore comes from that
        // comparator rather than from the map order of 201 then 202.
        return speedEffects.filter { it.key in enabledFeatures }.values.sortedWith(ResourceIdComparator<LicensedEffect>()).map {
            EffectDrawableProvider(context, it)
        }
    }

    /**
     * Creates EqualizerEffectProviders for audio effects
     */
    @JvmStatic
    fun createEqualizerProviders(context: Context): List<EffectDescriptor<FilterGraphProvider>> {
        // Throws IllegalArgumentException when no license is loaded, before any provider is
        // created.
        val enabledFeatures = requireNotNull(FenriroLicenseManager.license).postProcessingEffects
        // Equalizer entries are not sorted, so licensed ids come out in map order from 301 to 307.
        // For example, a license with {302, 305, 999} yields echo then robot, and 999 is ignored.
        return equalizerEffects.filter { it.key in enabledFeatures }.values.map { EqualizerEffectProvider(context, it) }
    }

    /**
     * Создает TransitionEffectProviders для переходов
     */
    fun createTransitionProviders(context: Context): List<TransitionEffectProvider<Identifiable>> {
        // There is no license gate here: all five scroll and fade transitions are always returned.
        // The whip and spin entries of transitionEffects (401 to 404 and 409) are never offered
        // through this method.
        return scrollFadeTransitions.values.map {
            // Every transition provider gets the same duration: the 500 ms constant converted by
            // longMsToSeconds and narrowed to Float. Changing it here retimes all five
            // transitions.
            TransitionEffectProviderImpl(context, longMsToSeconds(500L).toFloat(), it)
        }
    }

    /**
     * Получает включенные эффекты на основе лицензии
     */
    @JvmStatic
    fun getEnabledProviders(
        context: Context,
        enabledEffects: List<String>
    ): List<EffectDescriptor<Identifiable>> {
        // Two filters apply in sequence: the license id set first, then the caller's list of
        // names. An effect must pass both, so an empty enabledEffects or a license without visual
        // ids gives an empty list.
        val enabledFeatures = requireNotNull(FenriroLicenseManager.license).postProcessingEffects
        val allProviders = createVisualProviders(context, enabledFeatures)
        // Each provider's id is tested for exact equality against the entries of enabledEffects,
        // so names must be spelled exactly as the ids are.
        return allProviders.filter { it.id in enabledEffects }
    }

    /**
     * Возвращает только визуальные эффекты с учётом лицензии и enabledEffects
     */
    @JvmStatic
    fun getEnabledVisualProviders(
        context: Context,
        enabledEffects: List<String> = defaultVisualEffects.values.map { it.resourceIdentifier }
    ): List<EffectDescriptor<Identifiable>> {
        // The body is the same as getEnabledProviders. The only difference is the default list,
        // which holds the 15 resourceIdentifier names of defaultVisualEffects. Because there is no
        // @JvmOverloads, Java callers do not see this default and must pass enabledEffects.
        val enabledFeatures = requireNotNull(FenriroLicenseManager.license).postProcessingEffects
        // With a license granting {101, 103, 201}, only the acid_whip and flash entries become
        // providers here. 201 is a speed id, and visualEffects does not contain it.
        val allProviders = createVisualProviders(context, enabledFeatures)
        return allProviders.filter { it.id in enabledEffects }
    }

    /**
     * Создает GifEffectSource для обработки изображений
     */
    @JvmStatic
    fun createGifTask(customUuid: UUID, uri: Uri, params: FloatArrayBuffer): EffectSource =
        GifEffectSource(customUuid, gifDecoderProvider, uri, params)

    /**
     * Создает BitmapEffectSource для обработки изображений
     */
    @JvmStatic
    fun createBitmapTask(customUuid: UUID, bitmap: Bitmap, params: FloatArrayBuffer, maxBitmapSide: Int): EffectSource {
        // A bitmap longer than maxBitmapSide on either side is scaled down, keeping its aspect ratio.
        val scale = maxBitmapSide.toFloat() / maxOf(bitmap.width, bitmap.height)
        // scale is the ratio of the limit to the longer side, and only values below 1 trigger a
        // resize, so small images are never enlarged. For example, a 4000x3000 bitmap with
        // maxBitmapSide 2000 gives scale 0.5 and a 2000x1500 copy. A 1200x800 bitmap with the same
        // limit gives about 1.67 and is passed through unchanged. maxBitmapSide must be positive:
        // 0 gives scale 0 and zero target dimensions, which createScaledBitmap rejects.
        val source = if (scale < 1f) {
            // toInt truncates the dimensions, and the final true requests bilinear filtering. The
            // result is a new bitmap, and the caller's original is left untouched and is not
            // recycled.
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else {
            // At scale 1 or above, the caller's own bitmap instance is shared with the effect
            // source, so recycling or editing it afterwards also affects the source.
            bitmap
        }
        return BitmapEffectSource(customUuid, source, params)
    }
}

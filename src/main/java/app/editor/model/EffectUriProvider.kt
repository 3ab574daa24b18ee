/*
 * Wraps an ArEffect as an EffectProvider. Each call to provide parses the effect's uri string and
 * builds a new MaskEffect from it.
 */
package app.editor.model

import android.net.Uri
import app.render.mask.MaskEffect
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import gl.render.EffectProvider

class EffectUriProvider(val effect: ArEffect) : EffectProvider<MaskEffect> {
    override fun provide(): MaskEffect = MaskEffect(Uri.parse(effect.uri))
}

/*
 * Bundles draft storage, camera and editor session helpers, session file sources, resolution and
 * aspect-ratio providers, the AR effect repository, track and Uri validators, and a list position
 * provider into one ValidationMarker. Only the val parameters become properties; context and
 * editorEffects are accepted but not stored.
 */
package editor.restore.deps

import android.content.Context
import app.alvevo.data.source.ArEffectRepository
import app.camera.control2.EditorController
import app.editor.drafts.EditorEffects
import app.editor.model.EditorSessionHelper
import app.effects.ui.ListPositionProvider
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.media.util.DraftRepository
import app.media.util.TrackValidator
import app.media.util.UriValidator
import app.media.util.ValidationMarker
import app.session.file.SessionFileSource

/**
 * Takes the same constructor parameters as CameraRestoreDependencies, so either can be built from
 * the same set of arguments.
 */
class EditorRestoreDependencies(
    context: Context,
    val draftManager: DraftRepository,
    val cameraSessionHelper: EditorController,
    val editorSessionHelper: EditorSessionHelper,
    val sessionProviders: List<SessionFileSource<*>>,
    editorEffects: EditorEffects,
    val mediaSizeResolver: ResolutionCalculator,
    val mediaResolutionProvider: ResolutionProvider,
    val aspectRatioProvider: AspectRatioProvider,
    val arEffectsRepository: ArEffectRepository,
    val trackValidator: TrackValidator,
    val videoValidator: UriValidator,
    val colorProvider: ListPositionProvider
) : ValidationMarker

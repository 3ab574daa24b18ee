/*
 * Keeps a public reference to a VideoTrimmerFragment next to a TrimmerResultObserver built from
 * the context and the min and max durations.
 */
package app.editor.observers

import android.content.Context
import app.effects.ui.TrimmerResultObserver
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment

class TrimmerRangeState(val fragment: VideoTrimmerFragment, context: Context, minDuration: Long, maxDuration: Long)
    : TrimmerResultObserver(context, minDuration, maxDuration)

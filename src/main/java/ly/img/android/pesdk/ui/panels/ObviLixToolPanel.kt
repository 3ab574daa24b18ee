package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.EditText

import androidx.annotation.Keep

import com.selrevel.R

import app.audio.pcm.LayerTypeAnimatorListener
import app.editor.tools.ObviLixColorClick
import app.ui.panels.layout.FilterListAdapter

import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.text_design.layout.ObviLix
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix
import ly.img.android.pesdk.ui.model.state.UiStateObviLix
import ly.img.android.pesdk.ui.widgets.HorizontalListView

/**
 * The text design tool ("imgly_tool_text_design"): the text input and the colour row. On accept,
 * the text goes to the selected text design layer, or, with none selected, becomes a new text
 * design layer in the last chosen design (the first listed one at first), which is then selected.
 * A text that is empty once trimmed adds no layer and leaves the edited layer as it was.
 */
open class ObviLixToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
    private val layerListSettings = stateHandler[LayerListSettings::class]
    private val assetConfig = stateHandler[AssetConfig::class]
    private val uiConfig = stateHandler[UiConfigObviLix::class]
    private val uiState = stateHandler[UiStateObviLix::class]

    /** The colour of the text, set by the colour row ([ObviLixColorClick]). */
    @JvmField
    var color: Int = uiState.color

    var textInputField: EditText? = null
    private var colorList: HorizontalListView? = null
    private var editedLayer: ObviLixLayerSettings? = null

    override fun getLayoutResource() = R.layout.imgly_panel_tool_text_design

    override fun getHistorySettings() = arrayOf<Class<out Settings<*>>>(LayerListSettings::class.java)

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        editedLayer = layerListSettings.selectedLayer as? ObviLixLayerSettings
        color = editedLayer?.color ?: uiState.color

        textInputField = panelView.findViewById<EditText>(R.id.textInputField).also {
            it.setText(editedLayer?.text ?: "")
        }
        colorList = panelView.findViewById<HorizontalListView>(R.id.rv_text_colors)?.also {
            it.adapter = FilterListAdapter().apply {
                setDataSource(uiConfig.getColorList())
                setOnItemClickListener(ObviLixColorClick(this@ObviLixToolPanel))
            }
        }
    }

    override fun onBeforeDetach(panelView: View, revert: Boolean): Int {
        if (!revert) {
            applyText(textInputField?.text?.toString() ?: "")
        }
        return super.onBeforeDetach(panelView, revert)
    }

    /**
     * Puts [text] on the edited layer, or adds a new text design layer with it. Returns the layer,
     * or null when the text is empty or no design is registered.
     */
    fun applyText(text: String): ObviLixLayerSettings? {
        if (text.trim().isEmpty()) return null
        uiState.color = color
        val layer = editedLayer
        if (layer != null) {
            layer.text = text
            layer.color = color
            saveEndState()
            return layer
        }
        val design = findDesign() ?: return null
        val newLayer = ObviLixLayerSettings(design)
        newLayer.text = text
        newLayer.color = color
        newLayer.seed = System.nanoTime()
        layerListSettings.addLayer(newLayer)
        layerListSettings.setSelectedLayer(newLayer)
        saveEndState()
        return newLayer
    }

    /** The last chosen design, else the first listed one that is registered. */
    private fun findDesign(): ObviLix? {
        uiState.lastObviLixId?.let { id ->
            assetConfig.getAssetById(ObviLix::class.java, id)?.let { return it }
        }
        return uiConfig.getObviLixList().firstNotNullOfOrNull {
            assetConfig.getAssetById(ObviLix::class.java, it.id)
        }
    }

    override fun createShowAnimator(panelView: View): Animator {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f))
        animatorSet.addListener(LayerTypeAnimatorListener(panelView))
        animatorSet.duration = 300
        return animatorSet
    }

    override fun createExitAnimator(panelView: View): Animator {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f))
        animatorSet.addListener(LayerTypeAnimatorListener(panelView))
        animatorSet.duration = 300
        return animatorSet
    }

    override fun onDetached() {
        editedLayer = null
    }

    companion object {
        const val TOOL_ID = "imgly_tool_text_design"
    }
}

package app.ui.ext

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import com.selrevel.R
import com.selrevel.assertShownWithSize
import gl.render.CheckableArEffect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The editor's colour-effect (LUT) list, hosted as EditorOverlayView hosts it: taps by effect kind and the download state. */
@RunWith(RobolectricTestRunner::class)
class EffectListAdapterTest {

    @Test
    fun tapsGoByEffectKindAndACheckedFixedEffectIgnoresThem() {
        val clicks = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = EffectListAdapter(R.layout.item_editor_lut).apply {
            viewHolderListener = object : EffectListAdapter.EffectClickListener {
                override fun onEffectClick(effect: CheckableArEffect) {
                    clicks += "effect:${effect.arEffect.name}"
                }

                override fun onEffectItemClick(effect: CheckableArEffect, position: Int) {
                    clicks += "item:${effect.arEffect.name}@$position"
                }
            }
        }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.submitList(
            listOf(
                CheckableArEffect(ArEffect(id = 1, name = "Warm", uri = "luts/warm.png")),
                CheckableArEffect(ArEffect(id = 2, name = "Cold", uri = "https://cdn.test/cold.zip"), isDownloading = true),
                CheckableArEffect(ArEffect(id = 3, name = "Mono", uri = "luts/mono.png"), checked = true, uncheckable = true),
            )
        )
        assertShownWithSize(list)

        val rows = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        rows.forEach { assertShownWithSize(it); it.performClick() }

        // A local effect is picked at once, a network one goes through its position (to be
        // downloaded), and a checked effect that can't be unchecked takes no tap.
        assertEquals(listOf("effect:Warm", "item:Cold@1"), clicks)
        // While a network effect downloads, the animation takes the place of the download button.
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.downloadingAnimationView).visibility)
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.effectDownloadBtn).visibility)
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.effectDownloadBtn).visibility)
    }
}

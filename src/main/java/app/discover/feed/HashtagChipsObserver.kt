/*
 * Rebuilds the hashtag chip row whenever the observed feed list changes. Earlier chips are cleared
 * through the fragment first. Then each entry whose attributes convert to
 * DiscoverContentHashtagAttributes becomes a styled TextView with a HashtagClickListener bound to
 * that entry. Each chip is recorded in fragment.addedViews, inserted into hashtagContainer and
 * also handed to tagFlow. An empty list hides the container instead.
 */
package app.discover.feed

import app.anim.hide
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.gson.GsonBuilder
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverContentHashtagAttributes
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment

internal class HashtagChipsObserver(private val fragment: DiscoverHomeContentFragment) : Observer<ArrayList<DiscoverResponseData>?> {
    override fun onChanged(value: ArrayList<DiscoverResponseData>?) {
        // A null list returns before clearAddedViews, so chips from the previous list stay on
        // screen.
        val factory = value ?: return

        fragment.clearAddedViews()

        if (factory.isNotEmpty()) {
            fragment.binding.hashtagContainer.visibility = View.VISIBLE
            var chipPosition = 1

            factory.forEachIndexed { index: Int, discoverResponseData: DiscoverResponseData ->
                val adapter = discoverResponseData.attributes
                val tag = try {
                    GsonBuilder().create()
                        .fromJson(
                            GsonBuilder().create().toJson(adapter),
                            DiscoverContentHashtagAttributes::class.java
                        )
                } catch (e: Exception) {
                    null
                }
                // Entries that fail conversion are skipped without advancing chipPosition, so the
                // remaining chips stay contiguous.
                val hashtag =  tag as? DiscoverContentHashtagAttributes ?: return@forEachIndexed
                val tvTag = hashtag.name
                val textViewHashtagChip = TextView(fragment.requireContext())
                textViewHashtagChip.setTextAppearance(R.style.DiscoverTextChip)
                textViewHashtagChip.setBackgroundResource(R.drawable.background_gradient_discover_hashtag)

                val metrics =  fragment.requireContext().getResources().getDisplayMetrics()
                // Sizes are in dp scaled by screen density, so at density 2.0 the padding is 20 px
                // horizontal and 10 px vertical and the minimum width is 150 px.
                val mpx = metrics.density
                val paddin = (10 * mpx).toInt()
                val paddivert = (5 * mpx).toInt()

                textViewHashtagChip.setGravity(Gravity.CENTER)
                textViewHashtagChip.setMinimumWidth((75 * mpx).toInt())
                textViewHashtagChip.setPadding(paddin, paddivert, paddin, paddivert)
                textViewHashtagChip.setText(tvTag)
                // A freshly generated id gives every chip a distinct view id.
                textViewHashtagChip.setId(View.generateViewId())
                textViewHashtagChip.setOnClickListener(
                    HashtagClickListener(
                        fragment,
                        discoverResponseData,
                        hashtag
                    )
                )
                fragment.addedViews.add(textViewHashtagChip)
                // chipPosition keeps the chips in feed order after the container's first child.
                fragment.binding.hashtagContainer.addView(textViewHashtagChip, chipPosition++)
                fragment.binding.tagFlow.addView(textViewHashtagChip)
            }
        } else fragment.binding.hashtagContainer.hide()
    }
}

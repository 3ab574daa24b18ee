/*
 * ConstraintLayout section that inflates its layout via data binding and drives a title label, a
 * view-all label, a list and a set of icons. Call setCallbacks before setupAdapter, because the
 * adapter captures the callbacks when it is created. Call setupAdapter before setItems, because
 * adapter is lateinit and reading it unset throws. setItems replaces the adapter's whole item list
 * and refreshes it.
 */
package com.selrevel.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.anim.hide
import app.anim.show
import app.databinding.CarouselBinding
import app.discover.feed2.DiscoverAdapter
import app.discover.feed2.DiscoverHost
import app.discover.feed2.DiscoverListener
import app.discover.feed2.DiscoverViewAllListener
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter

class CustomViewDiscoverHomeSection(context: Context, attrs: AttributeSet) : ConstraintLayout(
    context,
    attrs,
    0
) {
    var binding: CarouselBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.custom_view_discover_home_section, this,
        true
    )
    var roomAdapter: RoomAdapter? = null
    lateinit var adapter: DiscoverAdapter
    var onItemClicked: (() -> Unit)? = null
    private var callbacks: DiscoverHost? = null

    /**
     * Clears the adapter's list and copies the given items into it, so the passed list itself is
     * not kept, then triggers a full refresh.
     */
    fun setItems(data: ArrayList<DiscoverResponseData>) {
        adapter.items.clear()
        adapter.items.addAll(data)
        adapter.notifyDataSetChanged()
    }

    fun setCallbacks(callbacks: DiscoverHost) {
        this.callbacks = callbacks
    }

    /**
     * Each call replaces the previous click listener on secondLabel.
     */
    fun setOnViewAllClick(onViewAllClick : () -> Unit){
        binding.secondLabel.setOnClickListener(DiscoverViewAllListener(onViewAllClick))
    }

    fun setTitle(title: String) {
        binding.firstLabel.text = title
    }

        fun setViewAllVisibility(isVisible: Boolean) {
        if (isVisible) binding.secondLabel.show()
        else binding.secondLabel.hide()
    }

    // The section's icon: leftImage is the generic one, the others the live, audio and plus icons.
    fun showLiveImage() = showImage(binding.closeImage)

    fun showSelrevelAudioImage() = showImage(binding.centerImage)

    fun showGalreBexImage() = showImage(binding.rightImage)

    /**
     * Hides only the generic leftImage; any other specific icon shown earlier stays visible.
     */
    private fun showImage(image: android.widget.ImageView) {
        binding.leftImage.hide()
        image.show()
    }

    /**
     * The adapter gets callbacks as they are now, possibly null, so a later setCallbacks call does
     * not reach it.
     */
    fun setupAdapter(discoverSectionAdapterHandler: DiscoverListener) {
        adapter = DiscoverAdapter(discoverSectionAdapterHandler, callbacks)
        binding.firstList.adapter = adapter
    }


}

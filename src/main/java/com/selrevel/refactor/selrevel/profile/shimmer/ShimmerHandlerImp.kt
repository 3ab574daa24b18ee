/*
 * Shows placeholder rows in a RecyclerView inside a container while content loads, and ties a
 * loading-state LiveData to the owner's lifecycle. attach must run first: it registers this
 * handler on the owner's lifecycle, stores the container and the MisabexSource, and finds the
 * recycler inside the container, which showShimmer later fills. On ON_RESUME the handler
 * subscribes ShimmerVisibilityObserver to the source's loading state, and on ON_PAUSE it removes
 * it again.
 */
package com.selrevel.refactor.selrevel.profile.shimmer

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.misabex.source.MisabexSource
import app.misabex.source.ShimmerVisibilityObserver
import app.post.adapter.ShimmerAdapter
import app.anim.hide
import app.anim.show
import com.selrevel.R
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

internal class ShimmerHandlerImp(private val shimmerType: String) : LifecycleEventObserver {
    private var recyclerView: RecyclerView? = null
    private lateinit var shimmerAdapter: ShimmerAdapter

    var clContainer: View? = null          // container that is hidden, then shown while placeholders exist

    private var callbacks: MisabexSource? = null        // supplies the loading state and the layout manager

    private val lifecycleObserver: Observer<Boolean> = ShimmerVisibilityObserver(this)

    /**
     * True after showShimmer is called with a positive count, false after a count of zero or less.
     */
    val isShimmerActive = AtomicBoolean(false)

    fun showShimmer(count: Int) {
        // The container is hidden first and stays hidden when count is zero or negative; for a
        // count of 3 it is shown and placeholder ids 0, 1 and 2 are added.
        clContainer?.hide()
        isShimmerActive.set(count > 0)

        if (count > 0) {
            clContainer?.show()
            // A new adapter is built on each call, so the ids added below go into this adapter and
            // not a previous one.
            shimmerAdapter = ShimmerAdapter(shimmerType)

            // Before attach, recyclerView is null and this block is skipped, although the
            // container and the flag are still updated.
            recyclerView?.apply {
                layoutManager = callbacks?.getLayoutManager()
                setHasFixedSize(true)
                adapter = shimmerAdapter

                val ids = (0 until count).toList()
                shimmerAdapter.placeholderIds.addAll(ids)
                shimmerAdapter.notifyDataSetChanged()
            }
            isShimmerActive.set(true)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Each resume adds the observer with source as owner, and each pause removes it,
                // so they stay paired.
                callbacks?.getLoadingState()?.observe(source, lifecycleObserver)
            }
            Lifecycle.Event.ON_PAUSE -> {
                callbacks?.getLoadingState()?.removeObserver(lifecycleObserver)
            }
            else -> {}
        }
    }

    fun attach(owner: LifecycleOwner, clContainer: View, callbacks: MisabexSource) {
        owner.lifecycle.addObserver(this)
        this.clContainer = clContainer
        this.callbacks = callbacks
        recyclerView = clContainer.findViewById(R.id.rv_recycler_shimmer)
    }
}

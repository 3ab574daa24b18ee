/*
 * A LinearLayoutManager that reports no support for predictive item animations, so RecyclerView
 * skips their pre-layout pass.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoPredictiveAnimationsLinearLayoutManager(context: Context) :
    LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations() = false
}

// Stand-in for the listeners of FancyShowCaseView (me.toptas.fancyshowcase.listener, not served).
package me.toptas.fancyshowcase.listener

import android.view.View

interface OnViewInflateListener {
    fun onViewInflated(view: View)
}

interface OnQueueListener {
    fun onNext()
}

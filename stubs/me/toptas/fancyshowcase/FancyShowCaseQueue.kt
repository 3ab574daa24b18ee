// Stand-in for FancyShowCaseQueue (me.toptas.fancyshowcase, not served): shows the added showcases one after another.
package me.toptas.fancyshowcase

import me.toptas.fancyshowcase.listener.OnQueueListener

class FancyShowCaseQueue {
    private val queue = ArrayDeque<FancyShowCaseView>()
    private var current: FancyShowCaseView? = null

    fun add(showCaseView: FancyShowCaseView): FancyShowCaseQueue {
        queue.add(showCaseView)
        return this
    }

    fun show() {
        current = queue.removeFirstOrNull()
        current?.queueListener = object : OnQueueListener {
            override fun onNext() = show()
        }
        current?.show()
    }

    fun cancel(hideCurrent: Boolean) {
        queue.clear()
        if (hideCurrent) current?.hide()
    }
}

package com.selrevel.utils.LovesAnimation

/**
 * The love button and its 100/500/1000 containers of one screen item (story, post, series video).
 */
interface LovesAnimationManager {
    fun updateLoveIndex(index: Int)
    fun setupClickListeners()
    fun initAnimation()
    fun refreshView()
    fun hideContainers()
    fun resumeLove()
    fun onLongClick()
    fun onLove100()
    fun onLove500()
    fun onLove1000()
    fun playReceivedLove()
    fun playOptionalLove100()
    fun playOptionalLove500()
    fun playOptionalLove1000()
}

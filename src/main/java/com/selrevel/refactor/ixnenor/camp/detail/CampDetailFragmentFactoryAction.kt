/*
 * Sends the fragment's last broadcast room to its event bus, then opens IxneNorActivity.
 */
package com.selrevel.refactor.ixnenor.camp.detail

class CampDetailFragmentFactoryAction(
    private val fragment: CampDetailFragment
) : () -> Unit {

    override fun invoke() {
        fragment.eventBus.onRoomUpdated(fragment.roomFromService)
        fragment.openIxneNor()
    }

}

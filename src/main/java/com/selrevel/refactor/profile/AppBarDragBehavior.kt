/*
 * Decides whether an app bar can be dragged, with one fixed answer.
 */
package com.selrevel.refactor.profile

import com.google.android.material.appbar.AppBarLayout

class AppBarDragBehavior(
    private val canDrag: Boolean
) : AppBarLayout.Behavior.DragCallback() {
    /**
     * The flag is fixed at construction and returned for every layout.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = canDrag
}

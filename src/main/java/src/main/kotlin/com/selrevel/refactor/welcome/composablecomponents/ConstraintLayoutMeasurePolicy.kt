/*
 * Measures and places the children of a constraint layout. ConstraintLayoutMeasurePolicy.measure
 * turns the incoming constraints into root dimension specs and writes them into the measurer's
 * state. It then either reapplies the current constraint set or rebuilds every reference and
 * helper from it, runs the container, and reports the container's size. ConstraintLayoutPlacement,
 * handed over as the placement block, reads the frames and placeables left in that same measurer.
 * Measure must run first: it empties frameCache, and placement refills the cache from the
 * container's children only while it is empty.
 */
package com.selrevel.refactor.welcome.composablecomponents

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.d
import androidx.compose.ui.layout.r
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.core.state.c
import unnamed.ConstraintsBuilder
import unnamed.ConstraintsHelper
import unnamed.DimensionSpec
import unnamed.Failures
import unnamed.GuidelineFacade
import unnamed.IntSizeHelper
import unnamed.IntrinsicDefaults
import unnamed.IntrinsicScope
import unnamed.LayoutMeasurer
import unnamed.LayoutParentData
import unnamed.LayoutReference
import unnamed.Measurable
import unnamed.MeasurePolicy
import unnamed.MeasureResult
import unnamed.MeasureResults
import unnamed.MutableState
import unnamed.UnaryFunction
import unnamed.WidgetFrameState

// Measure policy of the DatePicker's ConstraintLayout: solves the constraint set for the
// children, then lays them out with ConstraintLayoutPlacement.
internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: LayoutMeasurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequester: MutableState<*>
) : MeasurePolicy {
    /**
     * All four intrinsic queries delegate to IntrinsicDefaults with this policy as the first
     * argument and hold no logic of their own.
     */
    override fun maxIntrinsicHeight(ik: IntrinsicScope, list: List<Measurable>, i: Int): Int =
        IntrinsicDefaults.maxIntrinsicHeight(this, ik, list, i)

    override fun measure(scope: MeasureScope, list: List<Measurable>, constraints: Long): MeasureResult {
        // read so that a content change triggers a new measure
        contentTracker.getValue()
        val layoutDirection = scope.layoutDirection
        val packedSize: Long
        val state = measurer
        if (list.isEmpty()) {
            // With no children, the container is never touched and the size is the constraints'
            // minimum, so a minimum of 0 by 0 gives a 0 by 0 layout.
            packedSize = IntSizeHelper.pack(ConstraintsHelper.minWidth(constraints), ConstraintsHelper.minHeight(constraints))
        } else {
            // horizontal dimension of the root: fixed, or wrap with the minimum width
            val e0obj = if (ConstraintsHelper.hasFixedWidth(constraints)) {
                // A fixed width pins the root to it; otherwise the root wraps, and a non-negative
                // minimum width becomes the wrap spec's min.
                DimensionSpec.fixed(ConstraintsHelper.maxWidth(constraints))
            } else {
                DimensionSpec(DimensionSpec.WRAP).also { f ->
                    val j = ConstraintsHelper.minWidth(constraints)
                    if (j >= 0) f.min = j
                }
            }
            val cs = state.state
            cs.root.e0 = e0obj
            val f0obj = if (ConstraintsHelper.hasFixedHeight(constraints)) {
                DimensionSpec.fixed(ConstraintsHelper.maxHeight(constraints))
            } else {
                DimensionSpec(DimensionSpec.WRAP).also { f ->
                    val i2 = ConstraintsHelper.minHeight(constraints)
                    if (i2 >= 0) f.min = i2
                }
            }
            val root = cs.root
            root.f0 = f0obj
            val container = state.root
            // The specs are applied to the container, index 0 horizontal and 1 vertical, before
            // the caches are cleared.
            root.e0.applyTo(container, 0)
            root.f0.applyTo(container, 1)
            cs.rootConstraints = constraints
            cs.isLtr = layoutDirection != LayoutDirection.Rtl
            // Emptying frameCache is what makes ConstraintLayoutPlacement rebuild frames after
            // this pass, and no placeable from an earlier pass survives.
            state.placeables.clear(); state.measureCache.clear(); state.frameCache.clear()
            val cs2 = constraintSet
            // The reuse path runs only a.a, and is taken only when cs2.d is false and the children
            // match cs2.f in count and parent data. ToggleExpandedAction sets cs2.d to force a
            // rebuild. The size check also keeps sameParentData within cs2.f.
            if (!cs2.d && list.size == cs2.f.size && sameParentData(list, cs2.f)) {
                androidx.constraintlayout.compose.a.a(cs, list)
            } else {
                val cssResolverWidget = cs.references
                // Every old widget gets D() before the map is emptied, and only the root returns,
                // under key 0, so later loops can skip it by identity.
                cssResolverWidget.keys.forEach {
                    cssResolverWidget[it]!!.widget().D()
                }
                cssResolverWidget.clear()
                cssResolverWidget.put(0, root)
                val cssResolverHelper = cs.helperReferences
                cssResolverHelper.clear()
                cs.tags.clear()
                cs.baselineNeeded.clear()
                cs.baselineDirty = true
                cs2.a(cs, list)
                androidx.constraintlayout.compose.a.a(cs, list)
                // apply the state to the root container
                container.s0.clear()
                root.e0.applyTo(container, 0)
                root.f0.applyTo(container, 1)
                // Helpers and c facades get their widgets before any widget joins the container,
                // and cs.reference creates an entry that is missing from the map.
                cssResolverHelper.keys.forEach { id ->
                    val ch = cssResolverHelper[id]!!.s()
                    if (ch != null) {
                        (cssResolverWidget[id] ?: cs.reference(id)).setWidget(ch)
                    }
                }
                cssResolverWidget.keys.forEach { id ->
                    val w = cssResolverWidget[id]!!
                    if (w !== root && w.facade() is c) {
                        val ch = (w.facade() as c).s()
                        if (ch != null) {
                            (cssResolverWidget[id] ?: cs.reference(id)).setWidget(ch)
                        }
                    }
                }
                // A non-root widget takes its key as k0 and is passed to container.V, while the
                // root reference takes the container itself as its widget.
                cssResolverWidget.keys.forEach { id ->
                    val w = cssResolverWidget[id]!!
                    if (w !== root) {
                        val widget = w.widget()
                        widget.k0 = w.getKey().toString()
                        widget.W = null
                        if (w.facade() is GuidelineFacade) w.apply()
                        container.V(widget)
                    } else {
                        w.setWidget(container)
                    }
                }
                // Helpers are filled only once every widget exists, so each m0 key resolves.
                // apply() runs whether or not s() returned a widget.
                cssResolverHelper.keys.forEach { id ->
                    val helper = cssResolverHelper[id]!!
                    if (helper.s() != null) {
                        helper.m0.forEach { key ->
                            val reference = cssResolverWidget[key]
                            helper.s()!!.add(reference!!.widget())
                        }
                        helper.apply()
                    } else {
                        helper.apply()
                    }
                }
                cssResolverWidget.keys.forEach { id ->
                    val w = cssResolverWidget[id]!!
                    if (w !== root && w.facade() is c) {
                        val helper = w.facade() as c
                        val ch = helper.s()
                        if (ch != null) {
                            // A key resolves through the map first, then as a LayoutReference; a
                            // key matching neither is printed and skipped, and apply() still runs.
                            for (key in helper.m0) {
                                val reference = cssResolverWidget[key]
                                if (reference != null) {
                                    ch.add(reference.widget())
                                    continue
                                }
                                if (key is LayoutReference) {
                                    ch.add(key.widget())
                                    continue
                                }
                                println("couldn't find reference for " + key)
                            }
                            w.apply()
                        }
                    }
                }
                // A last apply covers every reference, root included, and copies each id's string
                // into widget.k when both widget and id are non-null.
                cssResolverWidget.keys.forEach { id ->
                    val w = cssResolverWidget[id]!!
                    w.apply()
                    val widget = w.widget()
                    if (widget != null && id != null) {
                        widget.k = id.toString()
                    }
                }
            }
            // The container gets the maximum width and height before a0 runs; r() and l() are then
            // packed as the size.
            container.S(ConstraintsHelper.maxWidth(constraints))
            container.N(ConstraintsHelper.maxHeight(constraints))
            container.t0.c(container)
            container.F0 = 257
            androidx.constraintlayout.core.c.q = container.c0(512)
            container.a0(container.F0, 0, 0, 0, 0, 0, 0)
            packedSize = IntSizeHelper.pack(container.r(), container.l())
        }
        // Reading this state during measure subscribes the pass to it, so a later write measures
        // again.
        remeasureRequester.getValue()
        // Width sits in the high 32 bits and height in the low 32: width 300 and height 48 unpack
        // from (300 shl 32) or 48.
        val width = (packedSize shr 32).toInt()
        val height = (packedSize and 0xFFFFFFFFL).toInt()
        // The placement block gets the same measurer and child list, so it places exactly the
        // children measured here.
        val layoutResult = MeasureResults.layout(scope, width, height, ConstraintLayoutPlacement(measurer, list))
        return layoutResult
    }

    override fun maxIntrinsicWidth(ik: IntrinsicScope, list: List<Measurable>, i: Int): Int =
        IntrinsicDefaults.maxIntrinsicWidth(this, ik, list, i)

    override fun minIntrinsicHeight(ik: IntrinsicScope, list: List<Measurable>, i: Int): Int =
        IntrinsicDefaults.minIntrinsicHeight(this, ik, list, i)

    override fun minIntrinsicWidth(ik: IntrinsicScope, list: List<Measurable>, i: Int): Int =
        IntrinsicDefaults.minIntrinsicWidth(this, ik, list, i)

    // True when every child still carries the parent data the constraint set was last applied with.
    private fun sameParentData(list: List<Measurable>, f4: List<*>): Boolean {
        // Compares by index, relying on the caller's size check; a child whose parent data is not
        // a LayoutParentData compares as null.
        for (i in list.indices) {
            if (list[i].parentData() as? LayoutParentData != f4[i]) return false
        }
        return true
    }
}

// Places the measured children at the frames solved by the measurer.
internal class ConstraintLayoutPlacement(
    private val measurer: LayoutMeasurer,
    private val list: List<Measurable>
) : UnaryFunction<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as r.a
        val map = measurer.frameCache
        // Children whose i0 is not a Measurable get no frame; a frame without a widget keeps its
        // old left and top.
        if (map.isEmpty()) {
            measurer.root.s0.forEach { child ->
                val userObj = child.i0
                if (userObj is Measurable) {
                    val frame = child.j
                    val frameWidget = frame.widget
                    if (frameWidget != null) {
                        frame.left = frameWidget.s()
                        frame.top = frameWidget.t()
                        frameWidget.s(); frameWidget.t()
                        frame.updateAttributes(frameWidget.j)
                    }
                    map[userObj] = WidgetFrameState(frame)
                }
            }
        }
        list.forEach { measurable ->
            val j1 = if (map.containsKey(measurable)) measurable else {
                var found: Measurable? = null
                // fall back to a child with the same layout id
                for (key in map.keys) {
                    if (d.a(key) != null && d.a(key) == d.a(measurable)) { found = key; break }
                }
                found ?: return@forEach
            }
            // A missing frame or placeable returns from invoke, so later children in the list are
            // not placed in this pass.
            val aVar = map[j1] ?: return Unit
            val rect = measurer.placeables[j1] ?: return Unit
            if (!map.containsKey(measurable)) {
                // A child matched only through d.a is measured here at exactly rect.a by rect.b:
                // 120 and 40 give min and max both 120 and 40. Negative values raise through
                // Failures first.
                val a2 = rect.a; val b2 = rect.b
                if (a2 < 0 || b2 < 0) {
                    Failures.raise("width(" + a2 + ") and height(" + b2 + ") must be >= 0")
                }
                val constraints = measurable.measure(ConstraintsBuilder.of(a2, a2, b2, b2))
                androidx.constraintlayout.compose.a.b(scope, constraints, aVar)
            } else {
                // A directly matched child is placed with the placeable stored during measure.
                androidx.constraintlayout.compose.a.b(scope, rect, aVar)
            }
        }
        return Unit
    }
}

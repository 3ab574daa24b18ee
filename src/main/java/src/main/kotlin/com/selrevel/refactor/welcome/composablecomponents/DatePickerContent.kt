/*
 * Emits the date picker's children into a constraint layout scope: a rounded highlight box placed
 * relative to the wheels, and a box holding a row of month, day and year wheel columns. Every pass
 * clears the scope, refreshes the date state, then creates two references, wheels before
 * highlight. The three columns share the date, index, list and selection states through freshly
 * built selection handlers. Each column's expanded setter is stored in the composition slot only
 * once. Each node opened with c.A is closed with c.p in reverse order, and the outer c.J group
 * ends with the final c.E.
 */
package com.selrevel.refactor.welcome.composablecomponents

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.b
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.selrevel.R
import unnamed.Alignments
import unnamed.ClipModifiers
import unnamed.ColorResources
import unnamed.ComposableLambdas
import unnamed.ComposeChecks
import unnamed.ComposeNodes
import unnamed.ConstraintScope
import unnamed.DateHolder
import unnamed.DayItemContent
import unnamed.DaySelectedHandler
import unnamed.DaysExpandedSetter
import unnamed.HighlightConstraints
import unnamed.IntState
import unnamed.MonthItemContent
import unnamed.MonthSelectedHandler
import unnamed.MonthsExpandedSetter
import unnamed.MutableState
import unnamed.NodeApplier
import unnamed.PercentCornerSize
import unnamed.RoundedShape
import unnamed.Spacers
import unnamed.UnaryFunction
import unnamed.WheelsConstraints
import unnamed.YearItemContent
import unnamed.YearSelectedHandler
import unnamed.YearsExpandedSetter

// Content of the DatePicker's ConstraintLayout: a rounded highlight box behind
// a row of three wheel columns (months, days, years).
internal class DatePickerContent(
    private val recomposeTrigger: MutableState<Unit>,
    private val measureScope: ConstraintScope,
    private val onReset: () -> Unit,
    private val items: ArrayList<Any?>,
    private val dateState: DateHolder,
    private val selectedState: MutableState<Any?>,
    private val yearsState: IntState,
    private val monthsState: IntState,
    private val daysListState: MutableState<List<Any?>>,
    private val daysState: IntState,
    private val monthsList: List<Any?>,
    private val spacing: Float,
    private val monthsExpanded: MutableState<Boolean>,
    private val daysExpanded: MutableState<Boolean>,
    private val yearsExpanded: MutableState<Boolean>
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, flags: Any?): Any? {
        val c = composer as b
        // The body is skipped through c.D() only when the low two bits of flags equal 2 and c.h()
        // is true: flags 6 (binary 110) gives 2 and can skip, while flags 7 gives 3 and never
        // does.
        if (((flags as Number).toInt() and 0x3) == 0x2 && c.h()) {
            c.D()
        } else {
            recomposeTrigger.setValue(Unit)
            // clear what the scope collected in the previous composition
            measureScope.container.elements.clear()
            // helperCount restarts at zero so that references created in this pass do not build on
            // counts from the previous one.
            measureScope.helperCount = 0
            c.J(641580269)
            // Runs before any index is read, so the month, day and year indices read further down
            // reflect the refreshed date.
            refreshDateState(dateState, yearsState, monthsState, daysState, selectedState, daysListState, items)
            if (measureScope.refsHolder == null) {
                // The holder is created once and kept in the scope for later compositions.
                measureScope.refsHolder = measureScope.RefsHolder()
            }
            val wheelsRef = measureScope.createRef()
            val highlightRef = measureScope.createRef()
            val modifier = Modifier.a.a

            // highlight box behind the selected row
            c.J(436336724)
            val refChanged = c.I(wheelsRef)
            var highlightBlock: Any? = c.v()
            // HighlightConstraints is rebuilt only when c.I reports a new wheelsRef or the slot
            // still holds b.a.a; otherwise the stored block is reused.
            if (refChanged || highlightBlock === b.a.a) {
                highlightBlock = HighlightConstraints(wheelsRef)
                c.o(highlightBlock)
            }
            c.E()
            // The highlight's constraints refer to wheelsRef, which is why wheelsRef is created
            // first.
            val highlightModifier = ConstraintScope.ConstrainModifier(highlightRef, highlightBlock as UnaryFunction<Any?, Any?>)
            val boxAlignment = Alignments.Companion.boxAlignment
            val highlightPolicy = BoxKt.e(boxAlignment, false)
            val highlightHash = c.F()
            val highlightLocals = c.m()
            val highlightNodeModifier = ComposedModifierKt.c(c, highlightModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (c.i() !is NodeApplier) {
                ComposeChecks.invalidApplier()
            }
            c.A()
            // c.C(nodeFactory) runs only while c.e() is true; otherwise c.n() runs instead.
            if (c.e()) {
                c.C(nodeFactory)
            } else {
                c.n()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.e
            androidx.compose.runtime.o.b(c, highlightPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.d
            androidx.compose.runtime.o.b(c, highlightLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.f
            // The key hash is written on the c.e() path or when the stored value differs from
            // highlightHash.
            if (c.e() || c.v() != highlightHash) {
                ComposeNodes.setCompositeKeyHash(highlightHash, c, highlightHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.c
            androidx.compose.runtime.o.b(c, highlightNodeModifier, setModifier)
            // The modifier chain takes 290f through k.j and 32f through k.c, and a 20 percent
            // corner size rounds all four corners.
            val highlightSize = androidx.compose.foundation.layout.k.c(androidx.compose.foundation.layout.k.j(modifier, 290f), 32f)
            val corner = PercentCornerSize(20)
            BoxKt.a(
                androidx.compose.foundation.a.a(
                    ClipModifiers.clip(highlightSize, RoundedShape(corner, corner, corner, corner)),
                    ColorResources.colorResource(R.color.transparent_gray_8_percent, c),
                    androidx.compose.ui.graphics.f.a
                ),
                c, 0
            )
            c.p()

            // box holding the wheels
            val wheelsModifier = androidx.compose.foundation.layout.k.m(ConstraintScope.ConstrainModifier(wheelsRef, WheelsConstraints.INSTANCE))
            val wheelsPolicy = BoxKt.e(boxAlignment, false)
            val wheelsHash = c.F()
            val wheelsLocals = c.m()
            val wheelsNodeModifier = ComposedModifierKt.c(c, wheelsModifier)
            if (c.i() !is NodeApplier) {
                ComposeChecks.invalidApplier()
            }
            c.A()
            if (c.e()) {
                c.C(nodeFactory)
            } else {
                c.n()
            }
            androidx.compose.runtime.o.b(c, wheelsPolicy, setMeasurePolicy)
            androidx.compose.runtime.o.b(c, wheelsLocals, setLocals)
            if (c.e() || c.v() != wheelsHash) {
                ComposeNodes.setCompositeKeyHash(wheelsHash, c, wheelsHash, setKeyHash)
            }
            androidx.compose.runtime.o.b(c, wheelsNodeModifier, setModifier)

            // row of the three wheel columns
            val arrangement = androidx.compose.foundation.layout.c.c
            val rowModifier = androidx.compose.foundation.layout.k.m(modifier)
            val rowPolicy = androidx.compose.foundation.layout.i.a(arrangement, Alignments.Companion.rowAlignment, c, 6)
            val rowHash = c.F()
            val rowLocals = c.m()
            val rowNodeModifier = ComposedModifierKt.c(c, rowModifier)
            if (c.i() !is NodeApplier) {
                ComposeChecks.invalidApplier()
            }
            c.A()
            if (c.e()) {
                c.C(nodeFactory)
            } else {
                c.n()
            }
            androidx.compose.runtime.o.b(c, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.o.b(c, rowLocals, setLocals)
            if (c.e() || c.v() != rowHash) {
                ComposeNodes.setCompositeKeyHash(rowHash, c, rowHash, setKeyHash)
            }
            androidx.compose.runtime.o.b(c, rowNodeModifier, setModifier)

            val monthIndex = monthsState.intValue()
            val monthsScrolling = monthsExpanded.getValue()
            val onMonthSelected = MonthSelectedHandler(dateState, monthsState, yearsState, daysState, daysListState, selectedState, items)
            val monthContent = ComposableLambdas.remember(-430276525, MonthItemContent(monthsList), c)
            c.J(885888402)
            var monthsSetter: Any? = c.v()
            // The setter is created only when the slot is empty, so it keeps the monthsExpanded
            // instance seen in the first composition.
            if (monthsSetter === b.a.a) {
                monthsSetter = MonthsExpandedSetter(monthsExpanded)
                c.o(monthsSetter)
            }
            c.E()
            WheelColumn("months", monthsList, monthIndex, monthsScrolling, onMonthSelected, 0, monthContent,
                monthsSetter as UnaryFunction<Boolean, Unit>, c, 14155782)
            // The spacer between months and days uses the same width as the one between days and
            // years.
            Spacers.spacer(c, androidx.compose.foundation.layout.k.j(modifier, spacing))

            // The days wheel lists whatever daysListState holds, which the selection handlers
            // rewrite when the date changes.
            val days = daysListState.getValue()
            val dayIndex = daysState.intValue()
            val daysScrolling = daysExpanded.getValue()
            val onDaySelected = DaySelectedHandler(dateState, daysState, yearsState, monthsState, selectedState, daysListState, items)
            val dayContent = ComposableLambdas.remember(1355300810, DayItemContent(daysListState), c)
            c.J(885939684)
            var daysSetter: Any? = c.v()
            if (daysSetter === b.a.a) {
                daysSetter = DaysExpandedSetter(daysExpanded)
                c.o(daysSetter)
            }
            c.E()
            WheelColumn("days", days, dayIndex, daysScrolling, onDaySelected, 0, dayContent,
                daysSetter as UnaryFunction<Boolean, Unit>, c, 14155846)
            Spacers.spacer(c, androidx.compose.foundation.layout.k.j(modifier, spacing))

            val yearIndex = yearsState.intValue()
            val yearsScrolling = yearsExpanded.getValue()
            val onYearSelected = YearSelectedHandler(dateState, yearsState, monthsState, daysState, selectedState, daysListState, items)
            val yearContent = ComposableLambdas.remember(-779109941, YearItemContent(items), c)
            c.J(885981669)
            var yearsSetter: Any? = c.v()
            if (yearsSetter === b.a.a) {
                yearsSetter = YearsExpandedSetter(yearsExpanded)
                c.o(yearsSetter)
            }
            c.E()
            // Years are listed from items, the same list that YearItemContent renders.
            WheelColumn("years", items, yearIndex, yearsScrolling, onYearSelected, 0, yearContent,
                yearsSetter as UnaryFunction<Boolean, Unit>, c, 14155846)
            // These two c.p calls close the row and then the wheels box.
            c.p()
            c.p()
            c.E()
        }
        return Unit
    }
}

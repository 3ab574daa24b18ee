package app.sheet.recycler

/**
 * Interface to model the cell of the adapter
 */
interface SheetItem {
    /**
     * Must return a layout resource id, because SheetAdapter inflates the view type directly.
     */
    fun type(typeFactory: TypeFactory): Int

    /** Takes over the state of item, the same cell in a newer list; stateless cells keep this no-op. */
    fun update(item: SheetItem) {}
}

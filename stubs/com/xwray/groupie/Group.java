// Stand-in for Groupie (com.xwray:groupie, not served): a group of list rows that a GroupAdapter shows.
package com.xwray.groupie;

public interface Group {
    /** How many rows the group shows. */
    int getItemCount();

    /** The row at this position within the group. */
    Item getItem(int position);

    /** The adapter (or enclosing group) told when the group's rows change; null when none. */
    void setGroupDataObserver(Runnable observer);
}

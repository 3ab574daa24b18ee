// Stand-in for Groupie (com.xwray:groupie, not served): a group of rows under an optional header row.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group {
    private Group header;
    private final List<Group> children = new ArrayList<>();
    private Runnable observer;

    public void add(Group group) {
        group.setGroupDataObserver(observer);
        children.add(group);
        changed();
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) group.setGroupDataObserver(observer);
        children.addAll(groups);
        changed();
    }

    /** Replaces the rows (not the header). */
    public void update(Collection<? extends Group> groups) {
        // Clearing and re-adding makes the adapter redraw everything, whereas the library's
        // Section diffs the old and new rows and reports only what changed.
        children.clear();
        addAll(groups);
    }

    public void clear() {
        children.clear();
        changed();
    }

    public void setHeader(Group header) {
        // The header is not handed the observer here, unlike the library's Section, which
        // registers itself on its header.
        this.header = header;
        changed();
    }

    public void removeHeader() {
        header = null;
        changed();
    }

    @Override
    public int getItemCount() {
        int count = header == null ? 0 : header.getItemCount();
        for (Group child : children) count += child.getItemCount();
        return count;
    }

    @Override
    public Item getItem(int position) {
        if (header != null) {
            if (position < header.getItemCount()) return header.getItem(position);
            position -= header.getItemCount();
        }
        for (Group child : children) {
            if (position < child.getItemCount()) return child.getItem(position);
            position -= child.getItemCount();
        }
        throw new IndexOutOfBoundsException("No row " + position + " in this section");
    }

    @Override
    public void setGroupDataObserver(Runnable observer) {
        this.observer = observer;
        for (Group child : children) child.setGroupDataObserver(observer);
    }

    private void changed() {
        if (observer != null) observer.run();
    }
}

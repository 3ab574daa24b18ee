// Stand-in for Groupie's Kotlin Android extensions (groupie-kotlin-android-extensions, not served): a row
// whose view holder is the extensions' GroupieViewHolder.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

public abstract class Item extends com.xwray.groupie.Item<GroupieViewHolder> {
    @Override
    public GroupieViewHolder createViewHolder(View itemView) {
        return new GroupieViewHolder(itemView);
    }
}

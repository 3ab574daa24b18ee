// Stand-in for Groupie's Kotlin Android extensions (groupie-kotlin-android-extensions, not served): a view
// holder that names its row view as containerView.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder {
    public GroupieViewHolder(View containerView) {
        super(containerView);
    }

    public View getContainerView() {
        return itemView;
    }
}

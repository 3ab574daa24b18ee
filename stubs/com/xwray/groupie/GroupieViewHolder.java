// Stand-in for Groupie (com.xwray:groupie, not served): the view holder of a Groupie row.
package com.xwray.groupie;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    public GroupieViewHolder(View itemView) {
        super(itemView);
    }
}

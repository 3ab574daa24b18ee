/*
 * Declares the typed views of the camp-rooms fragment layout: a refreshable rooms list, three
 * empty-state groups for admins, members and no members, each with a title and a subtitle, and the
 * creteRoomAdmins text. All twelve references are final and set once by the constructor. The
 * static bind and inflate methods look up R.layout.fragment_camp_rooms through ViewDataBinding and cast the
 * result. The overloads without a component pass null to their longer forms.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;

  /**
 * The  DataBinding-component for the "fragment_camp_rooms.xml"-file.
 */
public abstract class FragmentCampRoomsBinding extends ViewDataBinding {

    public final TextView creteRoomAdmins;

    public final ConstraintLayout emptyStateForAdmins;

    public final ConstraintLayout emptyStateForMembers;

    public final ConstraintLayout emptyStateForNoMembers;

    public final SwipeRefreshLayout refreshFeedList;

    public final RecyclerView rooms;

    public final TextView subtitleAdmins;

    public final TextView subtitleMembers;

    public final TextView subtitleNoMembers;

    public final TextView titleAdmins;

    public final TextView titleMembers;

    public final TextView titleNoMembers;

    /**
     * Parameter order is alphabetical by field name, and nine of the twelve parameters share the
     * TextView or ConstraintLayout type. A call in the wrong order therefore still compiles and
     * wires the wrong view to a field.
     */
    public FragmentCampRoomsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView creteRoomAdmins
        , ConstraintLayout emptyStateForAdmins
        , ConstraintLayout emptyStateForMembers
        , ConstraintLayout emptyStateForNoMembers
        , SwipeRefreshLayout refreshFeedList
        , RecyclerView rooms
        , TextView subtitleAdmins
        , TextView subtitleMembers
        , TextView subtitleNoMembers
        , TextView titleAdmins
        , TextView titleMembers
        , TextView titleNoMembers
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creteRoomAdmins = creteRoomAdmins;
        this.emptyStateForAdmins = emptyStateForAdmins;
        this.emptyStateForMembers = emptyStateForMembers;
        this.emptyStateForNoMembers = emptyStateForNoMembers;
        this.refreshFeedList = refreshFeedList;
        this.rooms = rooms;
        this.subtitleAdmins = subtitleAdmins;
        this.subtitleMembers = subtitleMembers;
        this.subtitleNoMembers = subtitleNoMembers;
        this.titleAdmins = titleAdmins;
        this.titleMembers = titleMembers;
        this.titleNoMembers = titleNoMembers;
    }

    public static FragmentCampRoomsBinding bind(View root) {
        return bind(root, null);
    }

    public static FragmentCampRoomsBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static FragmentCampRoomsBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if ViewDataBinding.bind returns another type for this layout id.
        return (FragmentCampRoomsBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_camp_rooms);
    }

    @Deprecated
    public static FragmentCampRoomsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (FragmentCampRoomsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camp_rooms, parent, attachToParent, bindingComponent);
    }

    public static FragmentCampRoomsBinding inflate (LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentCampRoomsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Behaves like the four-argument inflate with no parent and attachToParent set to false.
        return (FragmentCampRoomsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camp_rooms, null, false, bindingComponent);
    }

}

/*
 * Resolves data-binding objects for three layouts: a layout resource id is mapped to a local
 * index, the root view's tag must equal that layout's expected string, and the matching binding
 * class is built on the view. Layout ids not in the table yield null, and collectDependencies
 * names two other mappers for the framework to consult as well.
 */
package com.selrevel.audio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.IconFragmentBinding;
import app.ui.binding.ImageTitleItemBinding;
import app.ui.binding.RoomSelectorBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_BOTTOMSHEETCREATEROOMCONTAINER = 1;

    private static final int LAYOUT_FRAGMENTROOMTYPES = 2;

    private static final int LAYOUT_ITEMCAMPFROMCREATEROOM = 3;

    /**
     * SparseIntArray.get returns 0 for an absent key, so local indexes start at 1 and 0 means the
     * layout belongs elsewhere.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(com.selrevel.R.layout.bottomsheet_create_room_container, LAYOUT_BOTTOMSHEETCREATEROOMCONTAINER);
        layoutIds.put(com.selrevel.R.layout.fragment_room_types, LAYOUT_FRAGMENTROOMTYPES);
        layoutIds.put(com.selrevel.R.layout.item_camp_from_create_room, LAYOUT_ITEMCAMPFROMCREATEROOM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.selrevel.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every layout in the table requires a tag, so an untagged root fails here before any
            // case runs.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BOTTOMSHEETCREATEROOMCONTAINER: {
                    if ("layout/bottomsheet_create_room_container_0".equals(tag)) {
                        return new IconFragmentBinding(component, view);
                    }
                    // Any other tag for a known layout throws, and the message echoes the received
                    // tag to show what the root carried.
                    throw new IllegalArgumentException("The tag for bottomsheet_create_room_container is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROOMTYPES: {
                    if ("layout/fragment_room_types_0".equals(tag)) {
                        return new RoomSelectorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room_types is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCAMPFROMCREATEROOM: {
                    if ("layout/item_camp_from_create_room_0".equals(tag)) {
                        return new ImageTitleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_camp_from_create_room is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root overload: it returns null for a null or empty array and for unknown ids, and
        // for these three layouts only checks the first view's tag, so it throws or returns null
        // but never builds a binding.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}

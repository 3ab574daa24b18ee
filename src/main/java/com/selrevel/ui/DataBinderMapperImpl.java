/*
 * Maps data-binding layout ids to binding classes. A static table turns each of four layout
 * resources into a small case number, and getDataBinder switches on that number, checks the root
 * view's tag and builds the matching binding. Layouts outside the table give null, and
 * collectDependencies supplies one further mapper.
 */
package com.selrevel.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.ActionRowBindingImpl;
import app.ui.binding3.SubscribeUnlockBindingImpl;
import app.ui.binding3.TitleHintBindingCoreImpl;
import app.ui.binding3.TitleHintBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the case numbers 1 to 4 used in getDataBinder;
     * the initial capacity of 4 matches the four entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.edit_text_horizontal_component, 1);
        layoutIds.put(R.layout.edit_text_vertical_component, 2);
        layoutIds.put(R.layout.toolbar_component, 3);
        layoutIds.put(R.layout.unlockcontent, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // The only dependency is the library's base adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so an unknown layout fails the check
        // below and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched, so it is rejected
            // rather than bound.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, R.layout.toolbar_component maps to 3, so the tag must equal
            // "layout/toolbar_component_0" and an ActionRowBindingImpl is returned; any other tag
            // throws IllegalArgumentException.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/edit_text_horizontal_component_0".equals(tag)) {
                        return new TitleHintBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_text_horizontal_component is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/edit_text_vertical_component_0".equals(tag)) {
                        return new TitleHintBindingCoreImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_text_vertical_component is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/toolbar_component_0".equals(tag)) {
                        return new ActionRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_component is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/unlockcontent_0".equals(tag)) {
                        return new SubscribeUnlockBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for unlockcontent is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The multi-view overload never builds a binding. It throws only when a known layout's
        // first root view lacks a tag and otherwise returns null; the length check guards the
        // view[0] access.
        if (view != null && view.length != 0 && layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}

/*
 * Consumes a categories response. A Success stores the category list in the app preferences and
 * also stores their names joined by ", " as a single string. Any other response only logs the view
 * model's error message.
 */
package app.norveza.ui;

import android.util.Log;

import com.selrevel.datasource.api.data.profile.CategoriesResponse;
import com.selrevel.refactor.norveza.CategoriesViewModel;
import com.selrevel.ui.base.ApplicationState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.gallery.model2.CategoryItem;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class CategoriesResponseConsumer implements Consumer {
    public final /* synthetic */ CategoriesViewModel viewModel;

    public CategoriesResponseConsumer(CategoriesViewModel categoriesViewModel) {
        this.viewModel = categoriesViewModel;

    }

    @Override
    public final void accept(Object value) {
        String errorMessage;
        CategoriesResponse categoriesResponse = (CategoriesResponse) value;
        if (categoriesResponse instanceof CategoriesResponse.Success) {
            CategoriesResponse.Success success = (CategoriesResponse.Success) categoriesResponse;
            success.getData();
            ApplicationState.getInstance().getPreferences().setCategories(success.getData());
            // Names are collected in list order, so categories named A, B and C give "A, B, C";
            // with a limit of -1 nothing is cut off, so "..." is never appended.
            List arrayList = new ArrayList();
            Iterator it = success.getData().iterator();
            while (it.hasNext()) {
                arrayList.add(((CategoryItem) it.next()).getCategoriesAttribute().getName());
            }
            ApplicationState.getInstance().getPreferences().setSingleCategory(CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            errorMessage = this.viewModel.getErrorMessage();
            // A null error message is logged as an empty string rather than as the text "null".
            if (errorMessage == null) {
                errorMessage = "";
            }
            sb.append(errorMessage);
            Log.i("ALLCATEGORIESERROR", sb.toString());
        }
    }
}

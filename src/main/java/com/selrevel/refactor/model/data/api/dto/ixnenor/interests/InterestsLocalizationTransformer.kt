/*
 * Rewrites interest and category names in place with localized string resources, found by a key
 * built from each name. Both overloads get the base context from ApplicationState. Each lowercases
 * the name and strips every character outside a-z and 0-9. It then looks up a string resource
 * named interests_ plus that result in the app's package. A failed lookup is caught for each item
 * on its own, so that name keeps its server text and the loop goes on.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.interests

import android.content.res.Resources

import app.gallery.model2.CategoryItem

import com.selrevel.ui.base.ApplicationState

import java.util.regex.Pattern

class InterestsLocalizationTransformer {

    companion object {
         /**
          * Changes categoriesAttribute.name on each item and never resizes or reorders the list;
          * an empty list does nothing.
          */
         fun performLocalization(input: ArrayList<CategoryItem>) {
            val context = ApplicationState.instance.baseContext
            for (categoryItem in input) {
                try {
                    val res: Resources = context.resources
                    // After lowercasing, this drops spaces, punctuation and any non-ASCII letters,
                    // so an empty or all-symbol name gives the bare key interests_.
                    val pattern = Pattern.compile("[^a-zA-Z0-9]")
                    val string =
                        pattern.matcher(categoryItem.categoriesAttribute.name.lowercase()).replaceAll("")
                    // getIdentifier returns 0 when no resource matches, and getString then throws,
                    // so the catch keeps the original name; for example, "Arts & Crafts" becomes
                    // the key interests_artscrafts.
                    categoryItem.categoriesAttribute.name = context.getString(
                        res.getIdentifier(
                            "interests_$string", "string",
                            context.packageName
                        )
                    )
                } catch (e: Exception) {
                    categoryItem.categoriesAttribute //no localized
                }
            }
        }

        /**
         * Same lookup for InterestsData, the element type of InterestsResponse.data; it rewrites
         * attributes.name.
         */
        fun performLocalization(input: List<InterestsData>) {
            val context = ApplicationState.instance.baseContext
            for (interestsData in input) {
                try {
                    val res: Resources = context.resources
                    val pattern = Pattern.compile("[^a-zA-Z0-9]")
                    val string =
                        pattern.matcher(interestsData.attributes.name.lowercase()).replaceAll("")
                    interestsData.attributes.name =  context.getString(
                        res.getIdentifier(
                            "interests_$string", "string",
                            context.packageName
                        )
                    )
                } catch (e: Exception) {
                    interestsData.attributes.name //no localized
                }
            }
        }
    }
}

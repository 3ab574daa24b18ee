/*
 * Names the tab that InteractionsActivity opens first, matched against tab titles.
 */
package com.selrevel.refactor.selrevel.interactions

enum class InteractionSource{
    LOVES,
    LIKES,
    VIEWS,
}

/*
 * Models camp roles, each carrying only the permission flags that role can have. The flags are
 * mutable and default to false.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

sealed class MoreActionsType {
    data class Leader(var canEditCamp: Boolean = false, var canDeleteCamp: Boolean = false, var canLeaveCamp: Boolean = false, var canEditRules: Boolean = false) : MoreActionsType()
    data class Admin(var canDeleteAdmin: Boolean = false, var canLeaveCamp: Boolean = false, var canViewRules: Boolean = false) : MoreActionsType()
    data class Member(var canLeaveCamp: Boolean = false, var canViewRules: Boolean = false) : MoreActionsType()
    /**
     * Carries no flags, so the factory gives this role no actions.
     */
    object NoMember : MoreActionsType()
}

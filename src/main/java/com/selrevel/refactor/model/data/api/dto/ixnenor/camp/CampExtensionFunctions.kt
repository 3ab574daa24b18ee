/*
 * Works out from a camp detail response which extra options the current user gets. It also moves
 * the camp's three fixed rule slots between the response, RuleEntity lists and a CampRulesUpdate
 * body. getRules and toCampRulesUpdate both assume the slots come in order 1 to 3, and the
 * validate helpers filter or copy such lists for viewing or editing.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

fun CampDetailResponse.assignRoleForMoreOptions(): MoreActionsType {
    // Stays NoMember when permissions are missing, when the role is NON_MEMBER, or when the role
    // id matches none of the CampRoles values.
    var role: MoreActionsType = MoreActionsType.NoMember
    val userPermissions = this.getUserPermissions()
    if (userPermissions != null) {
        when (this.getUserRoleId()) {
            // Leaders can always edit rules, and their other flags come straight from the server
            // permissions.
            CampRoles.LEADER -> role = MoreActionsType.Leader(
                canEditRules = true, canEditCamp = userPermissions.canUpdateCamp,
                canDeleteCamp = userPermissions.canDeleteCamp,
                canLeaveCamp = userPermissions.canLeaveCamp)

            CampRoles.ADMIN -> role = MoreActionsType.Admin(canDeleteAdmin = true,
                    canLeaveCamp = userPermissions.canLeaveCamp,
                    canViewRules = this.shouldShowRules())

            CampRoles.MEMBER -> role = MoreActionsType.Member(canLeaveCamp = userPermissions.canLeaveCamp,
                    canViewRules = this.shouldShowRules())

            CampRoles.NON_MEMBER -> {
            }
        }
    }
    return role
}

fun CampDetailResponse.getUserRoleId(): Int = this.included.user.data.roleId

fun CampDetailResponse.getUserPermissions(): Permissions? = this.included.permissionsAttribute.permissions

/**
 * True when at least one rule title is non-empty, and false when the camp has no attributes.
 */
fun CampDetailResponse.shouldShowRules(): Boolean {
    val data = this.camp.data
    return data?.let {
        it.ruleTitle1.isNotEmpty() || it.ruleTitle2.isNotEmpty() || it.ruleTitle3.isNotEmpty()
    } ?: false
}

/**
 * The list must hold at least three rules, with indexes 0 to 2 filling slots 1 to 3. A shorter
 * list throws IndexOutOfBoundsException, and any extra entries are ignored.
 */
internal fun List<RuleEntity>.toCampRulesUpdate(campName: String): CampRulesUpdate {
    return CampRulesUpdate(
            name = campName,
            ruleTitle1 = this[0].name,
            ruleDescription1 = this[0].description,
            ruleTitle2 = this[1].name,
            ruleDescription2 = this[1].description,
            ruleTitle3 = this[2].name,
            ruleDescription3 = this[2].description
    )
}

/**
 * Returns all three slots, empty ones included, or an empty list when the camp has no attributes.
 */
internal fun CampDetailResponse.getRules(): List<RuleEntity> {
    val list = mutableListOf<RuleEntity>()
    val data = this.camp.data
    data?.let {
        list.add(RuleEntity(name = it.ruleTitle1, description = it.ruleDescription1))
        list.add(RuleEntity(name = it.ruleTitle2, description = it.ruleDescription2))
        list.add(RuleEntity(name = it.ruleTitle3, description = it.ruleDescription3))
    }
    return list
}

/**
 * View

 * The list can never be null. Some of its rules may be empty.

 * Here we only take out the rules whose name is not empty
 */
internal fun List<RuleEntity>.validateForView(): List<RuleEntity> {
    // For example, rules named "A", "" and "C" give a list of the first and third. If every name
    // is empty, an empty list is returned instead.
    return this.run {
        val list = arrayListOf<RuleEntity>()
        for (entity in this) {
            if (entity.name.isNotEmpty()) {
                list.add(entity)
            }
        }
        if (list.isEmpty()) emptyList() else list
    }
}

/**
 * Edit

 * We need all properties (rules) so here we just return a copy of the list
 */
internal fun List<RuleEntity>.validateForEdit(): List<RuleEntity> =
    this.toList()

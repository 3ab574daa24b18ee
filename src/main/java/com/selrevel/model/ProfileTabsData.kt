package com.selrevel.model

/**
 * The defaults describe a foreign tab with no key and zero quantity, which shouldBeShowed rejects.
 */
data class ProfileTabsData(
        val quantity: Int = 0,
        val key: String = "",
        val ownProfileTab: Boolean = false,
        val hasUnlockedContent: Boolean = false,
        val binaryCode: String? = null
) {
    // Own tabs are always shown; foreign tabs only with content or an unknown count (-1)
    fun shouldBeShowed(): Boolean =
            ownProfileTab || !ownProfileTab && quantity > 0 || !ownProfileTab && quantity == -1
}

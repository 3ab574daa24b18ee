package com.selrevel.refactor.welcome.selectinterests

// No content type is set for main list items.
val SelectInterestsMainListKeyFactory: (InterestGroupState) -> Any? = { null }

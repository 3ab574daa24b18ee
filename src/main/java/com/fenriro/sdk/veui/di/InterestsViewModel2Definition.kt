package com.fenriro.sdk.veui.di

import app.showcase.core.e
import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import app.editor.interactions.InterestsViewModel2

object InterestsViewModel2Definition : Function2<Scope, a, InterestsViewModel2> {
    override fun invoke(p1: Scope, p2: a): InterestsViewModel2 {
        // Uses the same taskDelayMs lookup as EditorStickersViewModel, so changing that binding
        // affects both.
        return InterestsViewModel2(p1.get(), p1.get(e.o("taskDelayMs")))
    }
}

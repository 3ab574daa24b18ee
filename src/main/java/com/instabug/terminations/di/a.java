package com.instabug.terminations.di;

import app.terminations.ValidationState;

import kotlin.jvm.functions.Function0;

/** Makes the validation state that every TerminationValidator of this process shares. */
public final class a implements Function0<ValidationState> {
    public static final a a = new a();

    @Override
    public ValidationState invoke() {
        return new ValidationState();
    }
}

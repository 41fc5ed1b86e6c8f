package com.ixdevia.abookpro.common.google.update;

import kotlinx.coroutines.CancellableContinuation;

import org.jetbrains.annotations.NotNull;

public final class UpdateScopeHolder {

    /**
     * Fixed at construction; the field is final and cannot be replaced.
     */
    @NotNull
    public final CancellableContinuation scope;

    public UpdateScopeHolder(@NotNull CancellableContinuation scope) {
        this.scope = scope;
    }
}

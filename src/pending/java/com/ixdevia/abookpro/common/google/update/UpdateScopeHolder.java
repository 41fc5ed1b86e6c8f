package com.ixdevia.abookpro.common.google.update;

import kotlinx.coroutines.i_2;

import org.jetbrains.annotations.NotNull;

public final class UpdateScopeHolder {

    /**
     * Fixed at construction; the field is final and cannot be replaced.
     */
    @NotNull
    public final i_2 scope;

    public UpdateScopeHolder(@NotNull i_2 scope) {
        this.scope = scope;
    }
}

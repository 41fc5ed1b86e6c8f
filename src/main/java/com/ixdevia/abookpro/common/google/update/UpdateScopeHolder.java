/*
 * Bridges a Play Core app-update-info task to a suspended coroutine. It is registered as the
 * task's completion listener and resumes the stored continuation with the outcome.
 */
package com.ixdevia.abookpro.common.google.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import org.jetbrains.annotations.NotNull;

public final class UpdateScopeHolder implements OnCompleteListener<AppUpdateInfo> {

    @NotNull
    public final CancellableContinuation scope;

    public UpdateScopeHolder(@NotNull CancellableContinuation scope) {
        this.scope = scope;
    }

    /**
     * Resumes the waiting coroutine with the update info, or with the task's exception.
     */
    @Override
    public void onComplete(@NotNull Task<AppUpdateInfo> task) {
        if (task.isSuccessful()) {
            scope.resumeWith(task.getResult());
        } else {
            // createFailure wraps the exception so that the resumed coroutine rethrows it rather
            // than receiving it as a value.
            scope.resumeWith(ResultKt.createFailure(task.getException()));
        }
    }
}

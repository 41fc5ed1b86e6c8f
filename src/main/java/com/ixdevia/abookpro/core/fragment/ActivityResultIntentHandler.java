package com.ixdevia.abookpro.core.fragment;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityResultIntentHandler implements ActivityResultCallback<ActivityResult> {
    public final Function1<Intent, Unit> callback;

    public ActivityResultIntentHandler(Function1<? super Intent, Unit> function1) {
        // The wildcard lets callers pass a function over a supertype of Intent; the cast only
        // narrows the declared type.
        this.callback = (Function1<Intent, Unit>) function1;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Intent intent;
        // The callback runs only when the result code is -1 (RESULT_OK) and data is non-null; any
        // other result is dropped silently.
        if (activityResult.getResultCode() == -1 && (intent = activityResult.getData()) != null) {
            this.callback.invoke(intent);
        }
    }
}

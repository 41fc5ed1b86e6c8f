package com.ixdevia.abookpro.local.datasource.useragreement;

import androidx.datastore.preferences.core.Preferences;

import com.ixdevia.abookpro.local.datastore.DatastoreImpl$special$$inlined$map$9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import platform.CoroutineUtils;

public interface UserAgreementDataSource  {

    public static final class UserAgreementKeys {
        public static final UserAgreementKeys instance = new UserAgreementKeys();
        /**
         * A single boolean flag. Its string name is what gets persisted, so renaming it loses an
         * earlier acceptance.
         */
        public static final Preferences.Key<Boolean> userAgreementKey = CoroutineUtils.booleanKey("USER_AGREEMENT_KEY");
    }

    public static final UserAgreementKeys keys = UserAgreementKeys.instance;

    Object acceptUserAgreement(Continuation<? super Unit> continuation);

    DatastoreImpl$special$$inlined$map$9 getUserAgreementFlow();
}

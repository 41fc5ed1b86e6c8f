/*
 * Holds one value tagged with an integer kind that records which constructor built it, and each
 * member reads the value under its own assumption about that kind. toString gives the bracketed
 * form only for kind 5, and b() hands the value's own b() result, as an Application, to u.
 */
package app.core

import android.app.Application
import com.google.android.gms.internal.consent_sdk.t0_2
import com.google.android.gms.internal.consent_sdk.u
import com.google.android.gms.internal.consent_sdk.v0_2
import com.ixdevia.abookpro.local.datasource.onboarding.OnboardingDatastoreImpl
import fileinfo.FileInfoDataSource
import strings.StringUtil

class DelegatingProvider : t0_2 {

    var value: Any? = null
    val kind: Int

    /**
     * Only valid when value holds an OnboardingDatastoreImpl, as set by the kind-3 constructor;
     * any other value makes this cast throw.
     */
    val onboardingDatastore: OnboardingDatastoreImpl
        get() = value as OnboardingDatastoreImpl

    constructor() {
        kind = 0
    }

    constructor(datastore: OnboardingDatastoreImpl) {
        kind = 3
        value = datastore
    }

    constructor(strategy: FileInfoDataSource) {
        kind = 4
        value = strategy
    }

    constructor(value: Any?, kind: Int) {
        this.value = value
        this.kind = kind
    }

    override fun toString(): String {
        return when (kind) {
            5 -> StringUtil.appendWithSuffix(StringBuilder("<"), value as String?, '>')
            else -> return super.toString()
        }
    }

    /**
     * Does not check kind: value must be a v0_2 here, whatever constructor built this instance.
     */
    override fun b(): Any? {
        val application = (value as v0_2).b() as Application?
        return u(application)
    }
}

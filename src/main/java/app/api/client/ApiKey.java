/*
 * Map key for an API client, made from its Api, its options and an account id. Two keys are equal
 * when all three fields match, and the hash is built from the same three fields.
 * SignInConnectionHelper uses it to look up connections in the manager's map.
 */
package app.api.client;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {
    public final String accountId;
    public final int hash;
    public final Api api;
    public final Api.ApiOptions option;

    public ApiKey(Api api, Api.ApiOptions option, String accountId) {
        this.api = api;
        this.option = option;
        this.accountId = accountId;
        // Computed once from the same fields that equals compares, so keys that are equal always
        // return equal hashes.
        this.hash = Arrays.hashCode(new Object[]{api, option, accountId});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // instanceof ignores the type parameter, so keys with different O but equal fields compare
        // equal.
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        // Any of the three fields may be null; comparison goes through Objects.equal.
        return Objects.equal(this.api, apiKey.api) && Objects.equal(this.option, apiKey.option) && Objects.equal(this.accountId, apiKey.accountId);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}

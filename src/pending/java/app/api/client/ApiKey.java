package app.api.client;

import app.api.internal.Equality;

import com.google.android.gms.common.api.a_2;

import java.util.Arrays;

public final class ApiKey<O extends a_2.c_2> {
    public final String accountId;
    public final int hash;
    public final a_2 api;
    public final a_2.c_2 option;

    public ApiKey(a_2 api, a_2.c_2 option, String accountId) {
        this.api = api;
        this.option = option;
        this.accountId = accountId;
        // Computed once from the same three fields that equals compares, so equal keys always have
        // equal hashes. This relies on the fields being final.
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
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        // Any of the three fields may be null; comparison goes through Equality.equal.
        return Equality.equal(this.api, apiKey.api) && Equality.equal(this.option, apiKey.option) && Equality.equal(this.accountId, apiKey.accountId);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}

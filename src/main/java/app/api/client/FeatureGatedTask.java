/*
 * Abstract ApiRequest whose subclasses supply, for a given ApiConnection, a boolean accepts check
 * and the Feature array they require. The int goes unchanged to ApiRequest's constructor.
 */
package app.api.client;

import com.google.android.gms.common.Feature;

public abstract class FeatureGatedTask extends ApiRequest {
    public FeatureGatedTask(final int i) {
        super(i);
    }

    public abstract boolean accepts(ApiConnection apiConnection);

    public abstract Feature[] getRequiredFeatures(ApiConnection apiConnection);
}

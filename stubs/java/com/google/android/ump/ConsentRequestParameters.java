package com.google.android.ump;

/**
 * Stands in for the consent SDK's request parameters; the stand-in needs none.
 */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

package com.ixdevia.abookpro.local.datasource.limits;

/**
 * Marker interface with no members, so implementing it adds no obligations.
 */
public interface LimitObserver {
}

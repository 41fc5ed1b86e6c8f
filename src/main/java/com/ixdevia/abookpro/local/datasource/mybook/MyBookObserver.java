package com.ixdevia.abookpro.local.datasource.mybook;

/**
 * Marker interface with no members, so implementing it adds no obligations.
 */
public interface MyBookObserver {
}

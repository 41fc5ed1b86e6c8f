package com.ixdevia.abookpro.local.datasource.profile;

/**
 * Empty interface with no members, so implementers take on no obligations.
 */
public interface ProfileMarker  {
}

package com.ixdevia.abookpro.local.datasource.player;

/**
 * Empty interface with no members, so implementers take on no obligations.
 */
public interface PlayerMarker  {
}

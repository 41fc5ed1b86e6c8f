package com.ixdevia.abookpro.local.datasource.reader;

/**
 * Empty interface with no members, so implementers take on no obligations.
 */
public interface ReaderMarker  {
}

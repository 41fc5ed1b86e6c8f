/*
 * Declares an interface with no methods, constants or supertypes.
 */
package com.ixdevia.abookpro.local.datasource.bookSeries;

public interface BookSeriesEntityMarker {}

/*
 * Declares a public interface with no members, so it carries no behaviour.
 */
package com.ixdevia.abookpro.local.datasource.genre;

public interface GenreTypes {
}

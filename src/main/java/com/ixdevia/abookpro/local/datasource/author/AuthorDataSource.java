package com.ixdevia.abookpro.local.datasource.author;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface AuthorDataSource {
}

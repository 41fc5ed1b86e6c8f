/*
 * Contract for persisting a list of domain authors locally.
 */
package com.ixdevia.abookpro.local.datasource.author

import com.ixdevia.abookpro.entities.Author

interface AuthorDataSource {
    suspend fun saveAuthors(authors: List<Author>)
}

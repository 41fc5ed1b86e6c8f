/*
 * Saves domain authors by mapping each to its local form and inserting it through the author DAO.
 */
package com.ixdevia.abookpro.local.datasource.author

import app.data.mapper.toAuthorLocal
import com.ixdevia.abookpro.entities.Author

class AuthorLocalSourceImpl(
    val authorDao: AuthorDao
) : AuthorDataSource {

    override suspend fun saveAuthors(authors: List<Author>) {
        // Each insert is awaited before the next starts, and no transaction spans the loop.
        authors.forEach { authorDao.insert(it.toAuthorLocal()) }
    }

}

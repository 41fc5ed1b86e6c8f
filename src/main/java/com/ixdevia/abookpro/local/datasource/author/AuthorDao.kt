/*
 * Declares the author store: insert one author, page through every author and count them.
 */
package com.ixdevia.abookpro.local.datasource.author

import com.ixdevia.abookpro.local.data.author.AuthorLocal

interface AuthorDao {

    suspend fun insert(author: AuthorLocal)

    fun getAllAuthors(): AuthorLocalPagingSource

    suspend fun count(): Int

}

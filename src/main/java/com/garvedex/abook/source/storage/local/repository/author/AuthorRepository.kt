/*
 * Passes author reads and writes straight through to the author DAO of LocalDatabase, fetching the
 * DAO on every call. The only change it makes is turning search text into a contains pattern.
 */
package com.garvedex.abook.source.storage.local.repository.author

import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal
import com.garvedex.abook.source.storage.local.repository.LocalDatabase

class AuthorRepository(private val database: LocalDatabase) : IAuthorRepository {

    override fun getAuthors(): DataSource.Factory<Int, AuthorLocal> =
        database.authorDao().getAuthors()

    override fun searchByName(str: String): DataSource.Factory<Int, AuthorLocal> =
        database.authorDao().searchByNamePaging("%$str%")

    override suspend fun saveAuthors(authors: List<AuthorLocal>) {
        database.authorDao().insertAllAuthors(authors)
    }

    override suspend fun getCount(): Int = database.authorDao().getCount()

    override suspend fun getCountLikeName(name: String): Int =
        database.authorDao().getCountLikeName(name)

}

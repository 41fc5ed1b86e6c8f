/*
 * Contract for author storage: a suspend save of a list, paged DataSource.Factory reads of all
 * authors or of a name search, and two suspend counts.
 */
package com.garvedex.abook.source.storage.local.repository.author

import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal

interface IAuthorRepository {
    suspend fun saveAuthors(authors: List<AuthorLocal>)

    fun getAuthors(): DataSource.Factory<Int, AuthorLocal>

    fun searchByName(str: String): DataSource.Factory<Int, AuthorLocal>

    suspend fun getCount(): Int

    suspend fun getCountLikeName(name: String): Int
}

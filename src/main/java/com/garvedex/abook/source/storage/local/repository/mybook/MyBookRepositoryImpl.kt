/*
 * Forwards each MyBookRepository call to MyBookDao. The Flow reads are returned unchanged, so
 * sorting and change notification stay in the SQL queries.
 */
package com.garvedex.abook.source.storage.local.repository.mybook

import com.garvedex.abook.core.utils.toInt
import com.garvedex.abook.source.storage.local.data.mybook.MyBookLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class MyBookRepositoryImpl(private val dao: MyBookDao) : MyBookRepository {

    override fun getMyBooks(): Flow<List<MyBookLocale>> {
        return dao.getMyBooks()
    }

    override fun getMyBooksNameSort(isAsc: Boolean): Flow<List<MyBookLocale>> {
        return dao.getMyBooksWithNameSort(isAsc)
    }

    override fun getMyBooksDateSort(isAsc: Boolean): Flow<List<MyBookLocale>> {
        // The date query takes an Int and compares it with 1 and 0, so toInt must map true to 1
        // and false to 0.
        return dao.getMyBooksWithDateSort(isAsc.toInt())
    }

    override suspend fun addMyBook(book: MyBookLocale) {
        dao.addMyBook(book)
    }

    override suspend fun deleteMyBook(book: MyBookLocale) {
        dao.deleteBook(book)
    }

    /**
     * Runs the lookup on the IO dispatcher. It declares a non-null return, which narrows the
     * interface's nullable type.
     */
    override suspend fun getMyBookById(id: Long): MyBookLocale {
        return withContext(Dispatchers.IO) {
            return@withContext dao.getMyBookById(id)
        }
    }
}

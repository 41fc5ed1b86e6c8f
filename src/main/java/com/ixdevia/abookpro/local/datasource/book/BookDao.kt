/*
 * Room DAO that stores books and ranks them in the latest, popular, top and listening lists, and
 * pages books back out by category, author or reader. Each ranked list is a table of book ids with
 * positions, and a book is linked to its list through a BookCategoryCrossRef row. The
 * insertAll…ByPosition writers run in a fixed order: clear the list on the first page, store the
 * books and their links through insertAll and insertBookDetails, then write positions and category
 * links. The paged queries join both rows and order by position, so a book shows only when both
 * are present. updateBook stores one book with its tracks and links it to its recommended books
 * both ways.
 */
package com.ixdevia.abookpro.local.datasource.book

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.local.data.BookProgressLocal
import com.ixdevia.abookpro.local.data.GenreLocal
import com.ixdevia.abookpro.local.data.TrackLocal
import com.ixdevia.abookpro.local.data.author.BookToAuthor
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.data.book.BookLocal
import com.ixdevia.abookpro.local.data.book.BookToSimilarBook
import com.ixdevia.abookpro.local.data.categories.BookWithCategory
import com.ixdevia.abookpro.local.data.genres.BookToGenre
import com.ixdevia.abookpro.local.data.latest.LatestBook
import com.ixdevia.abookpro.local.data.listening.ListeningBook
import com.ixdevia.abookpro.local.data.popular.PopularBook
import com.ixdevia.abookpro.local.data.reader.BookToReader
import com.ixdevia.abookpro.local.data.top.BookTop
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {

    /**
     * REPLACE makes writing the same book and category pair again harmless, so repeated page loads
     * don't fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookCategory(category: BookWithCategory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPopularBook(book: PopularBook): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLatestBook(book: LatestBook): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTopBook(top: BookTop): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListeningBook(book: ListeningBook): Long

    /**
     * Room returns a Flow that emits again whenever the queried table changes, and emits null
     * while no row has this id.
     */
    @Query("SELECT * FROM 'BookEntity' WHERE id = :id")
    fun getBookFlowById(id: Long): Flow<BookDTO?>

    /**
     * A book is returned only if it has both a cross-ref row for the category and a LatestBooks
     * row, ordered by its stored position.
     */
    @Transaction
    @Query(
        "SELECT BookEntity.* FROM BookEntity " +
                "JOIN BookCategoryCrossRef ON BookEntity.id = BookCategoryCrossRef.bookId " +
                "JOIN LatestBooks ON BookEntity.id = LatestBooks.bookId " +
                "WHERE BookCategoryCrossRef.categoryId = :categoryId " +
                "ORDER BY LatestBooks.position ASC"
    )
    fun getLatestBooksQuery(categoryId: Long): BookDtoPagingSource

    /**
     * Rows come out in ascending PopularBooks.position, the same join and order as
     * getPopularBooksQuery.
     */
    @Transaction
    @Query(
        "SELECT BookEntity.* FROM BookEntity " +
                "JOIN BookCategoryCrossRef ON BookEntity.id = BookCategoryCrossRef.bookId " +
                "JOIN PopularBooks ON BookEntity.id = PopularBooks.bookId " +
                "WHERE BookCategoryCrossRef.categoryId = :categoryId " +
                "ORDER BY PopularBooks.position ASC"
    )
    /**
     * Books filed under the category, most recently filed first.
     */
    fun getBooksByCategoryQuery(categoryId: Long): BookRelationsPagingSourceAlt

    @Transaction
    @Query(
        "SELECT BookEntity.* FROM BookEntity " +
                "JOIN BookCategoryCrossRef ON BookEntity.id = BookCategoryCrossRef.bookId " +
                "JOIN PopularBooks ON BookEntity.id = PopularBooks.bookId " +
                "WHERE BookCategoryCrossRef.categoryId = :categoryId " +
                "ORDER BY PopularBooks.position ASC"
    )
    fun getPopularBooksQuery(categoryId: Long): BookPagingSourceAlt

    @Transaction
    @Query(
        "SELECT BookEntity.* FROM BookEntity " +
                "JOIN BookCategoryCrossRef ON BookEntity.id = BookCategoryCrossRef.bookId " +
                "JOIN TopBook ON BookEntity.id = TopBook.bookId " +
                "WHERE BookCategoryCrossRef.categoryId = :categoryId " +
                "ORDER BY TopBook.position ASC"
    )
    fun getTopBooksQuery(categoryId: Long): BookPagingSource

    @Transaction
    @Query(
        "SELECT BookEntity.* FROM BookEntity " +
                "JOIN BookCategoryCrossRef ON BookEntity.id = BookCategoryCrossRef.bookId " +
                "JOIN ListeningBook ON BookEntity.id = ListeningBook.book_id " +
                "WHERE BookCategoryCrossRef.categoryId = :categoryId " +
                "ORDER BY ListeningBook.position ASC")
    fun getListeningBooksQuery(categoryId: Long): BookPagingSource4

    /**
     * The subquery collects the author's book ids from BookToAuthor; ties in timeCreated have no
     * further ordering.
     */
    @Transaction
    @Query(
        "SELECT * FROM BookLocal " +
                "WHERE id IN (SELECT bookId FROM BookToAuthor WHERE authorId = :authorId) " +
                "ORDER BY timeCreated"
    )
    /**
     * Books of the author, oldest first.
     */
    fun getBooksByAuthorQuery(authorId: Long): BookPagingSource2

    @Query("SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookToReader WHERE readerId = :readerId) ORDER BY timeCreated")
    fun getBooksByReaderQuery(readerId: Long): BookRelationPagingSource

    @Transaction
    @Query(
        "SELECT BookEntity.* FROM BookEntity " +
                "JOIN BookCategoryCrossRef ON BookEntity.id = BookCategoryCrossRef.bookId " +
                "WHERE BookCategoryCrossRef.categoryId = :bookId " +
                "AND BookCategoryCrossRef.subCategoryId = :categoryId"
    )
    fun getBookCategoryQuery(bookId: Long, categoryId: Long): BookRelationsPagingSource

    @Transaction
    @Query("SELECT * FROM LatestBooks")
    suspend fun getLatestBooks(): List<LatestBook>

    @Transaction
    @Query("SELECT * FROM PopularBooks")
    suspend fun getPopularBooks(): List<PopularBook>

    @Transaction
    @Query("SELECT * FROM ListeningBook")
    suspend fun getListeningBooks(): List<ListeningBook>

    @Transaction
    @Query("SELECT * FROM TopBook")
    suspend fun getTopBooks(): List<BookTop>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookCategories(categories: List<BookWithCategory>)

    @Insert
    suspend fun insertSimilarBooks(book: ArrayList<BookToSimilarBook>)

    @Query("SELECT genres.* FROM genres INNER JOIN BookToGenreCrossRef ON genres.genreID = BookToGenreCrossRef.genreId WHERE BookToGenreCrossRef.bookId = :bookId")
    fun getBooksByCategory(categoryId: Long): ArrayList<BookDTO>

    @Insert
    suspend fun insertBookProgress(book: BookProgressLocal)

    @Insert
    suspend fun insertBookProgresses(progresses: List<TrackLocal>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookReaders(book: List<BookToReader>)

    @Insert
    suspend fun insertBook(book: BookLocal)

    @Update
    suspend fun updateBook(book: BookLocal)

    @Delete
    suspend fun deleteBook(book: BookLocal)

    @Insert
    suspend fun insertBookToCategories(items: ArrayList<BookToGenre>)

    @Insert
    suspend fun insertBookAuthors(authors: List<BookToAuthor>)

    /**
     * Clears every category link at once, so the paged category queries return nothing until the
     * links are written again.
     */
    @Transaction
    @Query("DELETE FROM BookCategoryCrossRef")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM LatestBooks")
    suspend fun deleteAllLatestBooks()

    @Query("DELETE FROM ListeningBook")
    suspend fun deleteAllListeningBooks()

    @Query("DELETE FROM PopularBooks")
    suspend fun deleteAllPopularBooks()

    @Query("DELETE FROM TopBook")
    suspend fun deleteAllTopBooks()

    /**
     * Counts cross-ref rows joined to books, so a book linked twice to the same category is
     * counted twice.
     */
    @Transaction
    @Query(
        "SELECT count(*) FROM BookEntity " +
                "JOIN BookCategoryCrossRef ON BookEntity.id = BookCategoryCrossRef.bookId " +
                "WHERE BookCategoryCrossRef.categoryId = :categoryId"
    )
    fun countBooksInCategory(categoryId: Long): Int

    suspend fun countBooksByGenre(genreId: Long): Int

    suspend fun countBooksByAuthor(authorId: Long): Int

    suspend fun countBooksByReader(readerId: Long): Int

    /**
     * The book stored under id 0, or null when there is none.
     */
    suspend fun getDefaultBook(): BookDTO?

    @Transaction
    @Query("DELETE FROM ListeningBook WHERE book_id = :id")
    suspend fun deleteListeningBooks(id: Long)

    @Transaction
    @Query("SELECT * FROM BookEntity WHERE id = :id")
    suspend fun getBookById(id: Long): BookDTO?

    @Transaction
    @Query("DELETE FROM BookEntity WHERE id = :id")
    suspend fun deleteBookById(id: Long)

    @Transaction
    @Query("DELETE FROM LatestBooks WHERE bookId = :id")
    suspend fun deleteLatestBooks(id: Long)

    @Transaction
    @Query("DELETE FROM BookProgress WHERE bookId = :bookId")
    suspend fun deleteBookTracks(bookId: Long)

    @Transaction
    @Query(
        "SELECT BookProgress.* FROM BookProgress " +
                "JOIN BookEntity ON BookProgress.bookId = BookEntity.id " +
                "WHERE BookEntity.id = :bookId"
    )
    fun getBooksByGenreQuery(genreId: Long): BookPagingSource3

    @Transaction
    @Query(
        "DELETE FROM BookCategoryCrossRef WHERE bookId = :bookIds AND categoryId = :categoryId"
    )
    suspend fun deleteBookFromCategory(bookIds: Long, categoryId: Long)

    @Transaction
    suspend fun deleteBooksFromCategory(bookIds: List<Long>, categoryId: Long) {
        bookIds.forEach { bookId -> deleteBookFromCategory(bookId, categoryId) }
    }

    /**
     * The save flag picks between inserting and deleting the book row; the genre, author, reader
     * and track links are written in both cases.
     */
    suspend fun insertAll(books: List<BookDTO>, save: Boolean) {
        for (book in books) {
            val book2 = book.bookEntity
            if (save) {
                insertBook(book2)
            } else {
                deleteBook(book2)
            }
            insertBookDetails(book)
        }
    }

    /**
     * _offset is the index of the page's first book in the whole list. Only a non-empty first page
     * (_offset 0) clears the old list, so an empty first page keeps the previous rows.
     */
    suspend fun insertAllLatestBooks(_offset: Int, books: List<BookDTO>, save: Boolean) {

        if (_offset == 0) {
            if (books.isNotEmpty())
                deleteAllLatestBooks()
        }

        insertAll(books, save)

        // Positions continue from the offset: with _offset 20 and three books the positions are
        // 20, 21 and 22, matching the ASC order of getLatestBooksQuery.
        for ((id, book) in books.withIndex()) {
            insertLatestBook(LatestBook(book.bookEntity.id, id + _offset))
        }

        // The LATEST category link lets getLatestBooksQuery find these books when it filters by
        // that category id.
        val refs = books.map { BookWithCategory(it.bookEntity.id, BookCategory.LATEST.id) }
        insertBookCategories(refs)
    }

    /**
     * Same steps as insertAllLatestBooks, writing ListeningBook positions and LISTENING category
     * links instead.
     */
    suspend fun insertAllListeningBooksByPosition(_offset: Int, books: List<BookDTO>, save: Boolean) {
        if (_offset == 0) {
            if (books.isNotEmpty())
                deleteAllListeningBooks()
        }

        insertAll(books, save)

        for ((id, book) in books.withIndex()) {
            insertListeningBook(ListeningBook(book.bookEntity.id, id + _offset))
        }

        val refs = books.map {
            BookWithCategory(it.bookEntity.id, BookCategory.LISTENING.id)
        }
        insertBookCategories(refs)
    }

    /**
     * Same steps as insertAllLatestBooks, writing PopularBooks positions and POPULAR category
     * links.
     */
    suspend fun insertAllPopularBooksByPosition(_offset: Int, books: List<BookDTO>, save: Boolean) {

        if (_offset == 0) {
            if (books.isNotEmpty())
                deleteAllPopularBooks()
        }

        insertAll(books, save)

        for ((id, book) in books.withIndex()) {
            insertPopularBook(PopularBook(book.bookEntity.id, id + _offset))
        }

        val refs = books.map { BookWithCategory(it.bookEntity.id, BookCategory.POPULAR.id) }
        insertBookCategories(refs)
    }

    suspend fun insertAllTopBooks(_offset: Int, books: List<BookDTO>, save: Boolean) {

        if (_offset == 0) {
            if (books.isNotEmpty()) {
                deleteAllTopBooks()
            }
        }

        // Unlike the other list writers, an empty page returns here before any insert runs.
        if (books.isEmpty()) return

        insertAll(books, save)

        // Each book's category link and position are written one at a time in the loop; a page of
        // two at _offset 10 gets positions 10 and 11.
        for ((id, book) in books.withIndex()) {
            val refs = BookWithCategory(book.bookEntity.id, BookCategory.TOP.id)
            insertBookCategory(refs)
            insertTopBook(BookTop(book.bookEntity.id, id + _offset))
        }
    }

    /**
     * The lookup reads BookEntity by id and, when a row exists, keeps its timeCreated so the
     * author and reader pages, which sort by timeCreated, keep their order.
     */
    suspend fun updateBook(dto: BookDTO) {
        val book = dto.bookEntity
        // Keep the creation time of an already stored book
        val savedBook = getBookById(book.id)
        if (savedBook != null) {
           insertBook(book.copy(timeCreated = savedBook.bookEntity.timeCreated))
        } else {
           insertBook(book)
        }

        // Links and tracks are written after the book row so they refer to the stored book.
        insertBookDetails(dto)
        insertBookProgresses(dto.tracks)
        val books = dto.recommendedBooks
        // The main book is linked to every recommended book first.
        insertSimilarBooks(ArrayList(books.map { BookToSimilarBook(dto.bookEntity.id, it.id) }))

        // Each recommended book is then linked to the other recommended books and to the main
        // book. For main book A and recommended [B, C] the rows are A→B, A→C, B→C, B→A, C→B and
        // C→A.
        books.forEach {
            // A stored book keeps its row: replacing it would delete its tracks
            if (getBookById(it.id) == null) insertBook(it)
            // A fresh copy each time, so the removal and addition don't touch the recommended list
            // being iterated.
            val list = books.toMutableList()
            list.remove(it)
            list.add(dto.bookEntity)
            insertSimilarBooks(ArrayList(list.map { similarBook ->
                BookToSimilarBook(
                    it.id,
                    similarBook.id
                )
            }))
        }
    }

    /**
     * Writes the book's genre links, one author link, one reader link and its tracks. The author
     * and reader come from the book entity, so only one of each is linked.
     */
    suspend fun insertBookDetails(dto: BookDTO) {
        insertBookToCategories(ArrayList(dto.genres.map { BookToGenre(dto.bookEntity.id, it.id) }))
        val book = BookToAuthor(dto.bookEntity.id, dto.bookEntity.author.id)
        val reader = BookToReader(dto.bookEntity.id, dto.bookEntity.reader.id)

        insertBookReaders(listOf(reader))
        insertBookAuthors(listOf(book))
        insertBookProgresses(dto.tracks)
    }

}

/*
 * Holds a series id and name linked to a book, open for subclassing.
 */
package com.garvedex.abook.source.storage.local.data

open class SerieLocal(var id: Long? = -1,
                      var name: String? = "",
                      var bookId: Long = -1)

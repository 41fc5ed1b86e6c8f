/*
 * Base type for entries in the personal book list, carrying only an overridable id.
 */
package com.garvedex.abook.domain.entity.mybooks

abstract class AbstractMyBook(open val id: Long)

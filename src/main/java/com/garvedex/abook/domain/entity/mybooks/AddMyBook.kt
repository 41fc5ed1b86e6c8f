/*
 * List entry with no data beyond an id, which defaults to -2.
 */
package com.garvedex.abook.domain.entity.mybooks

data class AddMyBook(override val id: Long = -2) : AbstractMyBook(id = id)

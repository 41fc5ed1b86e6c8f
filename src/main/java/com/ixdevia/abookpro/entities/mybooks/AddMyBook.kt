/*
 * Id-only subtype whose default id -2 differs from MyBook's default -1.
 */
package com.ixdevia.abookpro.entities.mybooks

data class AddMyBook(override val id: Long = -2) : AbstractMyBook(id)

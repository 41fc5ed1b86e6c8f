/*
 * Sealed root shared by AddMyBook and MyBook; each subtype supplies the id.
 */
package com.ixdevia.abookpro.entities.mybooks

sealed class AbstractMyBook(open val id: Long)

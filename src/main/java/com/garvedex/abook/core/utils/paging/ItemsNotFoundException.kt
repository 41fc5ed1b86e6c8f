/*
 * Paging load errors of this type are what isEmpty counts as empty.
 */
package com.garvedex.abook.core.utils.paging

class ItemsNotFoundException(override val message: String = "Items not found") : Exception(message)

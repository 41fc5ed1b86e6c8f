/*
 * Exception type that takes no arguments and always carries the same fixed message.
 */
package com.ixdevia.abookpro.entities.paging

class ItemsNotFoundException : Exception("Items out of stock")

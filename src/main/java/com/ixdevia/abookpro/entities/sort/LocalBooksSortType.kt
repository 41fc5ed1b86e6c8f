/*
 * Plain enum of four sort orders for local books, with no behaviour.
 */
package com.ixdevia.abookpro.entities.sort

enum class LocalBooksSortType {
    NEW,
    OLD,
    DESC,
    ASC
}

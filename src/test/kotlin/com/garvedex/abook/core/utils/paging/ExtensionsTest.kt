/*
 * Checks that toList on PagingData built from a list returns those items in their order.
 */
package com.garvedex.abook.core.utils.paging

import androidx.paging.PagingData
import org.junit.Assert.assertEquals
import org.junit.Test

class ExtensionsTest {

    @Test
    fun toListGivesTheItemsThePagingDataHolds() {
        assertEquals(listOf("a", "b"), PagingData.from(listOf("a", "b")).toList())
    }
}

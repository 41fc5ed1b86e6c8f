/*
 * Supplies the comparison ListAdapter uses when diffing lists. Both checks return false for every
 * pair, so no old entry is matched with a new one.
 */
package com.garvedex.abook.presentation.mybooks.presentation.booklist.common

import androidx.recyclerview.widget.DiffUtil

import com.garvedex.abook.domain.entity.mybooks.AbstractMyBook

object MyBookComparator: DiffUtil.ItemCallback<AbstractMyBook>() {
    override fun areItemsTheSame(oldItem: AbstractMyBook, newItem: AbstractMyBook): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: AbstractMyBook, newItem: AbstractMyBook): Boolean {
        return false
    }

}

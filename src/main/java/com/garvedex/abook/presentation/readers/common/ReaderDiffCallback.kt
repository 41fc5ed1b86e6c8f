package com.garvedex.abook.presentation.readers.common

import androidx.recyclerview.widget.DiffUtil
import com.garvedex.abook.domain.entity.Reader

/** Readers are the same item when their ids match, and unchanged when they are equal. */
class ReaderDiffCallback : DiffUtil.ItemCallback<Reader>() {
    override fun areItemsTheSame(oldItem: Reader, newItem: Reader) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Reader, newItem: Reader) = oldItem == newItem
}

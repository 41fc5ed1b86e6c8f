/*
 * Callback receiving a reader's name and id, assigned to each list row's binding.
 */
package com.garvedex.abook.presentation.readers.common

interface ReaderClickListener {

    fun onClick(readerName: String, readerId: Long)

}

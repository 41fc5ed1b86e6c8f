package com.garvedex.abook.presentation.books.common

import androidx.lifecycle.MutableLiveData

/** A list that loads more on request: onUpload asks for it, the state is true while it loads. */
interface UploadDataListener {
    fun onUpload()
    fun getUploadDataState(): MutableLiveData<Boolean>
}

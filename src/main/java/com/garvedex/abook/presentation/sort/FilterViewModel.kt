/*
 * Holds the chosen sort, starting at NEW, and a list of filter ids for observers.
 */
package com.garvedex.abook.presentation.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class FilterViewModel : BaseViewModelImpl() {

    private val _sort = MutableLiveData(SortType.NEW)
    private val _filtersList = MutableLiveData<List<Int>>()

    val sort: LiveData<SortType>
        get() = _sort
    val filtersList: LiveData<List<Int>>
        get() = _filtersList

    fun setupSort(sortType: SortType) {
        // postValue may be called off the main thread, and rapid calls can collapse to the last
        // value.
        _sort.postValue(sortType)
    }

    fun setFiltersList(filters: List<Int>) {
        _filtersList.postValue(filters)
    }
}

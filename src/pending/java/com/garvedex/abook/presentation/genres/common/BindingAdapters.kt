package com.garvedex.abook.presentation.genres.common

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Genre

/**
 * Both attributes are optional, so either can be bound alone.
 */
@BindingAdapter(requireAll = false, value = ["app:adapter", "app:fieldValues"])
fun setAdapter(
    view: RecyclerView,
    adapter: CategoriesAdapter?,
    values: LiveData<List<Genre>>?
) {
    adapter?.let { view.adapter = adapter }
    (view.adapter as? CategoriesAdapter)
        ?.updateData(values?.value ?: emptyList())
}

@BindingAdapter("ldText")
fun setTextFromLD(view: TextView, ld: LiveData<String>) {
    // A null value shows empty text.
    view.text = ld.value ?: ""
}

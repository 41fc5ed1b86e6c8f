/*
 * Binding adapters that let layouts show a view only while genres load, load an image URL into an
 * image view, and forward an EditText's text after each edit to a listener interface or to a
 * nullable lambda. Each adapter runs when data binding applies its attribute; the text adapters
 * attach a TextWatcher and leave it in place.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.common

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.ChooseGenresContract

@BindingAdapter("visibilityByLoadGenreState")
fun handleVisibilityByLoadGenreState(view: View, ld: LiveData<ChooseGenresContract.LoadGenresState>) {
    // Reads the LiveData once per binding pass, so a null value or any state other than Progress
    // gives GONE.
    view.visibility =
        if (ld.value == ChooseGenresContract.LoadGenresState.Progress) View.VISIBLE else View.GONE
}

@BindingAdapter("setImage")
fun setImage(view: AppCompatImageView, url: String?) {
    Glide.with(view.context).load(url).into(view)
}

@BindingAdapter("fieldListener")
fun setFieldListener(editView: EditText, fieldListener: ReportFieldChangedListener) {
    // Every time this adapter is applied, another watcher is added and earlier ones stay attached.
    editView.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // The full text after the edit is sent on; a null Editable would arrive as the string
            // "null".
            fieldListener.onFieldChanged(p0.toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })
}

@BindingAdapter("fieldNewListener")
fun setNewFieldListener(editView: EditText, fieldNewListener: ((String) -> Unit)?) {
    // A null lambda attaches no watcher at all.
    if (fieldNewListener != null) {
        editView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                fieldNewListener.invoke(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }
}

package com.garvedex.abook.views.collection_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.views.collection_view.databinding.ViewCollectionBinding

/** A titled horizontal row of items with a "show all" button. */
class CollectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCollectionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    var cvListAdapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            binding.list.adapter = value
        }

    var cvButtonClickListener: OnButtonClickListener? = null
        set(value) {
            field = value
            binding.showAllContainer.setOnClickListener { value?.onButtonClick() }
        }
}

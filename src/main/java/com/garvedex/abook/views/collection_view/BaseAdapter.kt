/*
 * Base paging adapter that passes the item diff callback to PagingDataAdapter and leaves holder
 * creation and binding to subclasses.
 */
package com.garvedex.abook.views.collection_view

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T: Any>(diffCallback: DiffUtil.ItemCallback<T>) :
	PagingDataAdapter<T, RecyclerView.ViewHolder>(
		diffCallback
	)

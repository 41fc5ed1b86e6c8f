/*
 * Vertical LinearLayout that inflates a title, a horizontal RecyclerView and a show-all container
 * into itself. Callers supply the adapter and the button listener, and can reach the RecyclerView
 * directly.
 */
package com.garvedex.abook.views.collection_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.garvedex.abook.views.collection_view.databinding.ViewCollectionBinding;

/** A titled horizontal row of items with a "show all" button. */
public class CollectionView extends LinearLayout {

    private final ViewCollectionBinding binding;

    public CollectionView(Context context) {
        this(context, null);
    }

    public CollectionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Orientation is set before inflating, so the inflated children stack top to bottom from
        // the start.
        setOrientation(VERTICAL);
        binding = ViewCollectionBinding.inflate(LayoutInflater.from(context), this);
        // Horizontal and not reversed, so items run left to right along one row.
        binding.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public RecyclerView getRecycler() {
        return binding.list;
    }

    public void setCvListAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        binding.list.setAdapter(adapter);
    }

    public void setCvButtonClickListener(@Nullable OnButtonClickListener listener) {
        // A click handler is installed even for a null listener, and taps then do nothing. Each
        // call replaces the previous handler.
        binding.showAllContainer.setOnClickListener(v -> {
            if (listener != null) listener.onButtonClick();
        });
    }
}

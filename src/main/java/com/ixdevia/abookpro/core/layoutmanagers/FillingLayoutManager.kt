package com.ixdevia.abookpro.core.layoutmanagers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FillingLayoutManager: LinearLayoutManager(null) {

    @Suppress("JoinDeclarationAndAssignment")
    private var recyclerView: RecyclerView?
    init {
        recyclerView = null
    }

    // stretches short children so that together they fill the RecyclerView's height
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Until the manager is attached, the default layout is kept.
        if (recyclerView == null) {
            return
        }

       val childCount = childCount

       for (i in 0 until childCount) {
           val child = getChildAt(i) ?: continue

           // Example: RecyclerView height 900 with 3 laid-out children gives 300 each; a 200px
           // child with 10px margins (220 total) is set to 280.
           val height = child.height + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                   ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
           if(height < recyclerView!!.height / childCount){
               child.layoutParams.height =
                   recyclerView!!.height / childCount - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                           ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
               // The next pass finds height plus margins equal to the share, so the loop does not
               // resize it again.
               child.requestLayout()
           }
       }
    }

    // A child laid out at its stretched height is measured at its own height again once its content
    // asks for a new layout; one still waiting for its stretch (height differs) keeps it.
    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        if (child.isLayoutRequested && child.layoutParams.height == child.height) {
            child.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        recyclerView = view
    }
}

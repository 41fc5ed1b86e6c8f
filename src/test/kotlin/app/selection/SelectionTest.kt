/*
 * Drives the app's selection tracker over a four-row RecyclerView laid out under Robolectric, with
 * three book rows and one header. It checks that keys and positions come from the bound
 * BookHolders and that a touch resolves only on selectable holders. It also checks that selections
 * reach SelectionObserver, which puts the toolbar into selection mode with a count title and takes
 * it out once nothing is selected.
 */
package app.selection

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.DefaultSelectionTracker
import app.util2.ItemDetailsLookup
import com.ixdevia.abookpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toolbar.ToolbarListener

/** Selecting offline books/bookmarks for deletion: keys come from the holders, one item at a time, the toolbar shows the count. */
@RunWith(RobolectricTestRunner::class)
class SelectionTest {
    // Position 2 is a header that cannot be selected.
    private val ids = listOf(101L, 102L, -1L, 104L)

    /**
     * Book rows report their bound id and current adapter position through idProvider, and bookId
     * stays -1 until onBindViewHolder sets it.
     */
    private class BookHolder(view: View) : RecyclerView.ViewHolder(view), IdentifiableItem<Long> {
        var bookId = -1L
        override fun idProvider() = object : ItemDetailsLookup.IdProvider<Long> {
            override fun id(): Long = bookId
            override fun position(): Int = absoluteAdapterPosition
        }
    }

    /**
     * Header rows do not implement IdentifiableItem, and the tests expect no key and no touch
     * details for them.
     */
    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = ids.size
        /**
         * A negative id marks the header, so position 2 (id -1) gets view type 1 and every other
         * row gets 0.
         */
        override fun getItemViewType(position: Int) = if (ids[position] < 0) 1 else 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each row is 100 px tall, so in the 800 px list all four rows get laid out and bound.
            val view = TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }
            return if (viewType == 1) HeaderHolder(view) else BookHolder(view)
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BookHolder) holder.bookId = ids[position]
        }
    }

    /**
     * Records only what the observer changes: the selection title and whether selection mode is
     * on, both cleared on reset.
     */
    private class Toolbar : ToolbarListener {
        var title: String? = null
        var selectable = false
        override fun showToolbar() {}
        override fun hideToolbar() {}
        override fun setToolbarTitle(title: String) {}
        override fun setSelectionTitle(title: String) { this.title = title }
        override fun setSelectableToolbar(callback: SelectionObserver.ToolbarCallback) { selectable = true }
        override fun resetSelectableToolbar() { selectable = false; title = null }
        override fun showToolbarMenu() {}
        override fun collapseToolbar() {}
    }

    private lateinit var activity: Activity
    private lateinit var list: RecyclerView
    private lateinit var tracker: DefaultSelectionTracker<Long>

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = Adapter()
        tracker = SelectionTrackerBuilder("bookSelector", Long::class).build(list)
        activity.setContentView(list)
        // Measuring and laying out at 480 by 800 creates and binds the holders that the key
        // provider and the details lookup read from.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Idles the main looper so that posted work runs before any test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keysComeFromTheBoundHolders() {
        assertEquals(102L, tracker.keyProvider.getKey(1))
        // Position 3 holds id 104, so 104 maps back to 3.
        assertEquals(3, tracker.keyProvider.getPosition(104L))
        // The header has no key, an unknown book no position.
        assertNull(tracker.keyProvider.getKey(2))
        assertEquals(RecyclerView.NO_POSITION, tracker.keyProvider.getPosition(999L))
    }

    @Test
    fun theItemUnderATouchIsFoundOnlyOnSelectableHolders() {
        val lookup = DetailsLookup<Long>(list)
        fun under(position: Int): ItemDetailsLookup.IdProvider<Long>? {
            val child = list.findViewHolderForAdapterPosition(position)!!.itemView
            // A down event at x 10, 50 px below the child's top, lands in the middle of that 100
            // px row.
            return lookup.getItemDetails(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, child.top + 50f, 0))
        }
        assertEquals(101L, under(0)!!.id())
        assertEquals(3, under(3)!!.position())
        // Position 2 is the header, so no details are found under the touch.
        assertNull(under(2))
    }

    @Test
    fun selectedBooksAddUpAndTheToolbarShowsTheCount() {
        val toolbar = Toolbar()
        tracker.addObserver(SelectionObserver(activity, tracker, toolbar, object : SelectionObserver.ToolbarCallback {
            override fun onCancel() {}
            override fun onDelete() {}
        }))
        tracker.select(101L)
        tracker.select(104L)
        assertEquals(listOf(101L, 104L), tracker.selection.toList())
        assertEquals(true, toolbar.selectable)
        // With two books selected, the title is selected_template formatted with 2.
        assertEquals(activity.getString(R.string.selected_template, 2), toolbar.title)

        tracker.deselect(101L)
        tracker.deselect(104L)
        // Deselecting the last book empties the selection, and the observer resets the toolbar.
        assertEquals(false, toolbar.selectable)
    }
}

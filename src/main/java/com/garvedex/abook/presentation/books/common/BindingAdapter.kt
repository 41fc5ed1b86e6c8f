/*
 * Data-binding adapters that turn Book, PlayerBook, LiveData and paged Flow values into icons,
 * text, images and visibility on views. The binding framework calls each function when the bound
 * expression for its XML attribute is re-evaluated. Most adapters read the current LiveData value
 * once rather than observing it, so they refresh only when the binding runs again. Both setImage
 * overloads route through setImageToView, which loads images with Glide and a placeholder. For
 * paged lists, visibility is judged from the last PagingData a SharedFlow replays, and any other
 * kind of Flow counts as empty.
 */
package com.garvedex.abook.presentation.books.common

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.core.utils.paging.toList
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.playerEntity.PlayerBook
import com.garvedex.abook.presentation.RotatableImageView
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.views.book.BookView
import com.garvedex.abook.views.collection_view.CollectionView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

@BindingAdapter("app:favoriteIcon")
fun setFavoriteIcon(view: AppCompatImageView, isFavorite: Boolean) {
    view.setImageResource(if (isFavorite) R.drawable.ic_star_selected else R.drawable.ic_star)
}

/**
 * This overload is picked for an ImageButton bound to LiveData<Book> and shows heart icons instead
 * of stars; a null value shows the gray heart.
 */
@BindingAdapter("app:favoriteIcon")
fun setFavoriteIcon(view: ImageButton, book: LiveData<Book>) {
    view.setImageResource(if (book.value?.favorite == true) R.drawable.ic_favorite_red_24dp else R.drawable.ic_favorite_gray_24dp)
}

@BindingAdapter("app:favoriteIcon")
fun setFavoriteIconPlayerBook(view: ImageButton, book: LiveData<PlayerBook>) {
    // A null PlayerBook or a null inner book both count as not favorite.
    val isFavorite = book.value?.book?.favorite == true
    view.setImageResource(if (isFavorite) R.drawable.ic_favorite_red_24dp else R.drawable.ic_favorite_gray_24dp)
}

@BindingAdapter("app:setGenre")
fun setGenre(view: TextView, book: LiveData<PlayerBook>) {
    try {
        // A missing book, missing genres or an empty list shows "-".
        val genres = book.value?.book?.genres
        view.text = if (!genres.isNullOrEmpty()) genres.first().name else "-"
    } catch (e: Exception) {
    }
}

@BindingAdapter("app:setSeries")
fun setSeries(view: TextView, book: LiveData<PlayerBook>) {
    try {
        // A missing book, series or series name shows empty text rather than "null".
        view.text = book.value?.book?.series?.name ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:setSeriesVisibility")
fun setSeriesVisibility(view: View, book: LiveData<PlayerBook>) {
    try {
        // A missing or empty series name hides the view with GONE, so it takes no layout space;
        // any non-empty name shows it.
        view.visibility = if ((book.value?.book?.series?.name ?: "").isEmpty()) View.GONE else View.VISIBLE
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:setImage")
fun setImage(view: AppCompatImageView, url: String?) {
    setImageToView(view, url)
}

@BindingAdapter("app:setTime")
fun setTime(view: TextView, time: Long) {
    try {
        // The Long is formatted as epoch milliseconds in UTC, so 3_600_000 reads "01:00:00".
        view.text = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)
    } catch (e: Exception) {
        view.text = ""
    }
}

@BindingAdapter("app:setBookDuration")
fun setBookDurationTime(view: TextView, time: Long) {
    try {
        // Formatting is left to TimeUtils; if it throws, the text is cleared.
        view.text = TimeUtils.millisecondsToTime(time)
    } catch (e: Exception) {
        view.text = ""
    }
}

@BindingAdapter("app:setShortTime")
fun setShortTime(view: TextView, time: Long) {
    try {
        // Unlike setTime, no time zone is set here, so the formatter uses the device's default
        // zone.
        view.text = SimpleDateFormat("mm:ss", Locale.getDefault()).format(time)
    } catch (e: Exception) {
        view.text = ""
    }
}

@BindingAdapter("app:setBookmarkTime")
fun setBookmarkTime(view: TextView, time: Long) {
    try {
        view.text = TimeUtils.millisecondsToTime(time)
    } catch (e: Exception) {
        view.text = ""
    }
}

/**
 * The BookView overload passes its inner image view to the shared Glide loader.
 */
@BindingAdapter("app:setImage")
fun setImage(view: BookView, url: String?) {
    setImageToView(view.image, url)
}

@BindingAdapter("app:imageFromUrl")
fun setImageToView(view: AppCompatImageView, url: String?) {
    // Padding around the placeholder, dropped once the real image is loaded
    val px = (10 * view.resources.displayMetrics.density).toInt()
    view.setPadding(px, 0, px, 0)
    // The listener exists only to react to success; the placeholder is shown while loading.
    Glide.with(view).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide handle the failure itself, and the padding set above
            // stays in place.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // Padding is removed only after a real image arrives, so it frames the placeholder
            // alone.
            view.setPadding(0, 0, 0, 0)
            // Returning false lets Glide still put the drawable into the view.
            return false
        }
    }).placeholder(R.drawable.ic_book_holder).into(view)
}

@BindingAdapter("app:bluringContainer")
fun setBlurContainer(view: AppCompatImageView, item: Book?) {
    // Loads the drawable the view already shows and writes a blurred copy back into the same view,
    // using BlurTransformation with radius 25 and sampling 3.
    Glide.with(view).load(view.drawable)
        .apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(
                    25,
                    3
                )
            )
        )
        .into(view)
}

@BindingAdapter("app:setVisibilityBooksCategory")
fun setVisibilityBooksCategory(view: CollectionView, items: Flow<PagingData<Book>>) {
    // Only a SharedFlow has a replay cache; its newest PagingData is turned into a list, and the
    // size of that list decides visibility.
    val count: Int? = (items as? SharedFlow<PagingData<Book>>)?.replayCache?.lastOrNull()?.toList()?.size
    // A null count (not a SharedFlow, or nothing replayed yet) hides the collection, just as zero
    // books do.
    view.visibility = if (count == null || count == 0) View.GONE else View.VISIBLE
}

@BindingAdapter("app:setVisibilityBooksSeriesCategory")
fun setVisibilityBooksSeriesCategory(view: CollectionView, items: Flow<PagingData<Book>>) {
    val count: Int? = (items as? SharedFlow<PagingData<Book>>)?.replayCache?.lastOrNull()?.toList()?.size
    view.visibility = if (count == null || count == 0) View.GONE else View.VISIBLE
}

@BindingAdapter("app:setVisibilityDownloadsCategory", "app:subscription")
fun setVisibilityDownloadsCategory(view: CollectionView, items: Flow<PagingData<Book>>, subscription: LiveData<Boolean>) {
    // Without a subscription (false or unset), the collection always shows; only for subscribers
    // is it hidden when it is empty.
    if (subscription.value == true) {
        val count: Int? = (items as? SharedFlow<PagingData<Book>>)?.replayCache?.lastOrNull()?.toList()?.size
        view.visibility = if (count == null || count == 0) View.GONE else View.VISIBLE
    } else view.visibility = View.VISIBLE
}

@BindingAdapter("app:setVisibilityBookProgress")
fun setVisibilityProgress(view: RotatableImageView, data: MutableLiveData<Boolean>) {
    // While the flag is true, the progress icon is hidden with INVISIBLE, so it keeps its space in
    // the layout.
    view.visibility = if (data.value == true) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("app:setVisibilityBooksCollection")
fun setVisibilityBooksCollection(view: ScrollView, data: LiveData<Boolean>) {
    // The reverse of the progress rule: the scroll view shows only while the flag is true.
    view.visibility = if (data.value == true) View.VISIBLE else View.INVISIBLE
}

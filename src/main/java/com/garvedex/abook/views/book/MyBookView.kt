/*
 * Displays one book as a card with a title, author, reader, formatted listening time, read
 * progress, cover image, and edit and delete buttons. Most properties read their value back from
 * the TextView they fill. The time is the exception: it is kept as raw milliseconds in a field.
 * Click callbacks are kept in nullable fields and wired to the buttons once, during init, so a
 * listener can be set at any time after construction.
 */
package com.garvedex.abook.views.book

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.garvedex.abook.core.loadImageWithDefault
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.views.book.databinding.MyBookViewBinding

class MyBookView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so its children become this card's
     * children.
     */
    private val binding = MyBookViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var onDeleteListener: (() -> Unit)? = null
    private var onEditListener: (() -> Unit)? = null

    var title: String
        get() = binding.tvBookTitle.text.toString()
        set(value) {
            binding.tvBookTitle.text = value
        }

    /**
     * Keeps the raw milliseconds, because tvTime only holds the formatted text.
     */
    private var totalTime: Long = 0

    var time: Long
        get() = totalTime
        set(value) {
            totalTime = value
            binding.tvTime.text = TimeUtils.millisecondsToTime(totalTime)
        }

    var author: String
        get() = binding.tvBookAuthor.text.toString()
        set(value) {
            binding.tvBookAuthor.text = value
        }

    var reader: String
        get() = binding.tvReaderName.text.toString()
        set(value) {
            binding.tvReaderName.text = value
        }

    var progress: Int
        // The label is shown as "<value>%", so the suffix is dropped before parsing
        get() = binding.tvBookReadProgress.text.toString().removeSuffix("%").toInt()
        set(value) {
            binding.run {
                // Zero or a negative value hides both the circle and the label, and any positive
                // value shows them, so 45 shows "45%". The text is still set while the label is
                // hidden, so the getter returns the stored value.
                ivProgressCircle.isVisible = value > 0
                tvBookReadProgress.isVisible = value > 0
                tvBookReadProgress.text = "$value%"
            }
        }

    fun setImageUri(uri: String) {
    }

    fun setImageUriWithDefault(uri: String, @DrawableRes resId: Int) {
        binding.ivBookImage.loadImageWithDefault(uri, resId)
    }

    fun setImageRes(@DrawableRes drawableRes: Int) {
        binding.ivBookImage.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
    }

    fun setOnDeleteListener(listener: () -> Unit) {
        onDeleteListener = listener
    }

    fun setOnEditListener(listener: () -> Unit) {
        onEditListener = listener
    }

    private fun setupListeners() {
        binding.run {
            // Each click reads the listener field at that moment, so a later setter call takes
            // effect, and a null listener means the click does nothing.
            btnEdit.setOnClickListener { onEditListener?.invoke() }
            btnDelete.setOnClickListener { onDeleteListener?.invoke() }
        }
    }

    init {
        setupListeners()
    }

}

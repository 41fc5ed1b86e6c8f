package com.garvedex.abook.views.book

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.views.book.databinding.ViewBookBinding

/**
 * A book's card: cover, title, author, reader, length, favourite star, reading progress and the
 * selection mark.
 */
class BookView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBookBinding.inflate(LayoutInflater.from(context), this)

    val image: AppCompatImageView get() = binding.ivBookImage

    var bvTitle: String? = null
        set(value) {
            field = value
            binding.tvBookTitle.text = value
        }

    var bvAuthorName: String? = null
        set(value) {
            field = value
            binding.tvBookAuthor.text = value
        }

    var bvReaderName: String? = null
        set(value) {
            field = value
            binding.tvReaderName.text = value
        }

    var bvTimeInMillis: Long = 0
        set(value) {
            field = value
            binding.tvTime.text = TimeUtils.millisecondsToTime(value)
        }

    var bvFavorite: Boolean = false
        set(value) {
            field = value
            binding.ivStar.isSelected = value
        }

    var bvSelected: Boolean = false
        set(value) {
            field = value
            binding.ivSelectedBackground.isVisible = value
            binding.ivCheckedIcon.isVisible = value
        }

    var bvProgress: Float = 0f
        set(value) {
            field = value
            binding.ivProgressCircle.isVisible = value > 0
            binding.tvBookReadProgress.isVisible = value > 0
            binding.tvBookReadProgress.text = "${value.toInt()}%"
        }

    var bvStarClickListener: StarClickListener? = null
        set(value) {
            field = value
            binding.ivStar.setOnClickListener { value?.onClick(bvFavorite) }
        }
}

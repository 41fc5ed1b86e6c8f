/*
 * Compound view that shows a position, a name, a rewards count and a round avatar, plus one button
 * whose clicks go to a listener that can be replaced. Init copies four XML attributes into the
 * properties and then inflates the children. onFinishInflate pushes the stored values into those
 * children and wires the button. Each setter turns null into a default and updates its child view
 * only if that child already exists.
 */
package com.garvedex.abook.views.my_challenges_view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Lets data binding set app:mcvButtonOnClickListener through the Kotlin setter generated for
 * mcvButtonOnClickListener.
 */
@BindingMethods(
    BindingMethod(
        type = MyChallengesView::class,
        attribute = "app:mcvButtonOnClickListener",
        method = "setMcvButtonOnClickListener"
    )
)
class MyChallengesView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context!!, attrs, defStyleAttr) {

    interface OnMyChallengesClick {
        fun onClick()
    }

    var mcvButtonOnClickListener: OnMyChallengesClick? = null

    var mcvRating: String? = "0"
        set(value) {
            // Null is stored as "0". For example, mcvRating = null leaves field as "0", and
            // tvPosition shows 0 once that view exists.
            field = value ?: "0"
            findViewById<TextView?>(R.id.tvPosition)?.text = mcvRating
        }

    var mcvName: String? = ""
        set(value) {
            field = value ?: ""
            findViewById<TextView?>(R.id.tvName)?.text = mcvName
        }

    var mcvRewardsCount: String? = "0"
        set(value) {
            field = value ?: "0"
            findViewById<TextView?>(R.id.tvRewardsCount)?.text = mcvRewardsCount
        }

    var mcvAvatar: String? = ""
        set(value) {
            field = value ?: ""
            val avatarView = findViewById<AppCompatImageView?>(R.id.ivMyAvatar)
            // Tests the incoming value rather than field. Null or empty keeps the previous image
            // and starts no Glide load.
            if (!value.isNullOrEmpty() && avatarView != null)
                Glide.with(context)
                    .load(value)
                    .transform(CircleCrop())
                    .into(avatarView)
        }

    init {
        try {
            // A missing attribute comes back null and falls to the same default the setters use.
            // An exception is only logged, so anything assigned before it stays.
            val styledAttrs = context?.obtainStyledAttributes(attrs, R.styleable.MyChallengesView)
            mcvRating = (styledAttrs?.getString(R.styleable.MyChallengesView_mcvRating) ?: "0")
            mcvName = (styledAttrs?.getString(R.styleable.MyChallengesView_mcvName) ?: "")
            mcvRewardsCount = (styledAttrs?.getString(R.styleable.MyChallengesView_mcvRewardsCount) ?: "0")
            mcvAvatar = (styledAttrs?.getString(R.styleable.MyChallengesView_mcvAvatar) ?: "")
            styledAttrs?.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Attributes are applied before the children exist. The setters' nullable findViewById
        // calls then find nothing, so onFinishInflate copies the stored values into the text
        // views and loads the stored avatar.
        inflate(context, R.layout.view_my_challenges, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.tvPosition)?.text = mcvRating
        findViewById<TextView>(R.id.tvRewardsCount)?.text = mcvRewardsCount
        findViewById<TextView>(R.id.tvName)?.text = mcvName
        // Assigning the property to itself reruns the setter, which now finds ivMyAvatar and
        // starts the round Glide load.
        mcvAvatar = mcvAvatar

        // Looks up the listener at click time, so it can be assigned after inflation; a null
        // listener makes the click do nothing.
        findViewById<Button>(R.id.buttonMyChallenges).setOnClickListener {
            mcvButtonOnClickListener?.onClick()
        }
    }
}

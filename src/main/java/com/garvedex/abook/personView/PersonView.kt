/*
 * A card view that shows a name and an image from a bound layout; the name property and
 * setImageResource pass values straight to the bound views.
 */
package com.garvedex.abook.personView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.garvedex.abook.personView.databinding.LayoutPersonViewBinding

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that code and XML
 * inflation call.
 */
class PersonView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
    defStyle: Int = 0
): CardView(context, attr, defStyle){

    /**
     * Inflates the layout with this card as its parent, so the bound views sit inside the card.
     */
    private val binding = LayoutPersonViewBinding.inflate(LayoutInflater.from(context), this)

    var name: String
        get() = binding.name.text.toString()
        set(value) = binding.name.setText(value)

    fun setImageResource(imageResource: Int){
        binding.image.setImageResource(imageResource)
    }

}

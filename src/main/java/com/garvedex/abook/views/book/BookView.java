/*
 * Book card that inflates its layout into itself and keeps each shown value in a field beside its
 * widget, so the getters read back what was last set. A tap on the star first reports the old
 * favourite state to the StarClickListener. Then, only when a Function1 listener is set, it flips
 * the star and reports the new state. The progress and reading-now blocks hide at zero, and state
 * 1 keeps progress hidden.
 */
package com.garvedex.abook.views.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.garvedex.abook.core.utils.TimeUtils;
import com.garvedex.abook.views.book.databinding.ViewBookBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A book's card: cover, title, author, reader, length, favourite star, reading progress and the
 * selection mark. State 1 is a search result, which shows no reading progress.
 */
public class BookView extends ConstraintLayout {

    /**
     * The layout is inflated with this view as its parent.
     */
    private final ViewBookBinding binding;
    private boolean favorite;
    private int state;
    private boolean selected;
    private int readingNow;
    private long timeInMillis;
    private float progress;
    @Nullable
    private StarClickListener starClickListener;
    @Nullable
    private Function1<Boolean, Unit> onFavoriteClick;

    public BookView(Context context) {
        this(context, null);
    }

    public BookView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewBookBinding.inflate(LayoutInflater.from(context), this);
        // Order matters: starClickListener hears the state before the toggle, and onFavoriteClick
        // hears it after. For example, with favorite false, the first gets false and the second
        // gets true. Without onFavoriteClick, the star does not change by itself.
        binding.ivStar.setOnClickListener(v -> {
            if (starClickListener != null) starClickListener.onClick(favorite);
            if (onFavoriteClick != null) {
                setBvFavorite(!favorite);
                onFavoriteClick.invoke(favorite);
            }
        });
    }

    public AppCompatImageView getImage() {
        return binding.ivBookImage;
    }

    public void setBvTitle(@Nullable String title) {
        binding.tvBookTitle.setText(title);
    }

    public String getBvTitle() {
        return binding.tvBookTitle.getText().toString();
    }

    public void setBvAuthorName(@Nullable String name) {
        binding.tvBookAuthor.setText(name);
    }

    public String getBvAuthorName() {
        return binding.tvBookAuthor.getText().toString();
    }

    public void setBvReaderName(@Nullable String name) {
        binding.tvReaderName.setText(name);
    }

    public String getBvReaderName() {
        return binding.tvReaderName.getText().toString();
    }

    /**
     * The raw milliseconds are kept so that getBvTimeInMillis returns them exactly, while the
     * label shows the text from TimeUtils.
     */
    public void setBvTimeInMillis(long time) {
        timeInMillis = time;
        binding.tvTime.setText(TimeUtils.INSTANCE.millisecondsToTime(time));
    }

    public long getBvTimeInMillis() {
        return timeInMillis;
    }

    public void setBvFavorite(boolean isFavorite) {
        favorite = isFavorite;
        // The image's selected flag mirrors favorite, so the field and the star's look stay in
        // step.
        binding.ivStar.setSelected(isFavorite);
    }

    public boolean getBvFavorite() {
        return favorite;
    }

    public boolean getBvSelected() {
        return selected;
    }

    public void setBvSelected(boolean selected) {
        this.selected = selected;
        // GONE rather than INVISIBLE, so an unselected card leaves no room for the overlay and the
        // check icon.
        int visibility = selected ? View.VISIBLE : View.GONE;
        binding.ivSelectedBackground.setVisibility(visibility);
        binding.ivCheckedIcon.setVisibility(visibility);
    }

    public float getBvProgress() {
        return progress;
    }

    public void setBvProgress(float progress) {
        this.progress = progress;
        // Shown only for positive progress outside state 1. The label truncates toward zero, so
        // 42.9 reads "42%" and 0.5 shows the circle with "0%".
        int visibility = progress > 0 && state != 1 ? View.VISIBLE : View.GONE;
        binding.ivProgressCircle.setVisibility(visibility);
        binding.tvBookReadProgress.setVisibility(visibility);
        binding.tvBookReadProgress.setText((int) progress + "%");
    }

    /** How many people are listening to the book now; the block shows when there are any. */
    public int getBvReadingNow() {
        return readingNow;
    }

    public void setBvReadingNow(int count) {
        readingNow = count;
        // The count text is set even at zero, while the block is hidden.
        binding.readingNow.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.tvReadingCount.setText(String.valueOf(count));
    }

    /**
     * Only state 1 changes visibility here. For other states, the progress block keeps its current
     * visibility until the next setBvProgress call applies the rule again.
     */
    public void setBvState(int state) {
        this.state = state;
        if (state == 1) {
            binding.ivProgressCircle.setVisibility(View.GONE);
            binding.tvBookReadProgress.setVisibility(View.GONE);
        }
    }

    public int getBvState() {
        return state;
    }

    public void setBvStarClickListener(@Nullable StarClickListener listener) {
        starClickListener = listener;
    }

    /** The listener hears the favourite state the star was switched to. */
    public void setOnFavoriteClick(@Nullable Function1<Boolean, Unit> listener) {
        onFavoriteClick = listener;
    }
}

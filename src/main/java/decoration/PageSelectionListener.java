package decoration;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectionListener implements ViewPager2.PageTransformer {
    public final int pageIndex;
    public final int scrollState;
    public final ViewPager2 pager;

    public PageSelectionListener(int pageIndex, ViewPager2 pager) {
        this.pageIndex = pageIndex;
        // Final and set only here, so scrollState is always zero.
        this.scrollState = 0;
        this.pager = pager;
    }

    /** Shifts each page towards the current one by twice the side offset, so the neighbours show at the sides. */
    @Override
    public void transformPage(View page, float position) {
        float offset = position * -(2 * pageIndex);
        if (pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(pager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -offset : offset);
        } else {
            page.setTranslationY(offset);
        }
    }

}

package decoration;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectionListener implements ViewPager2.g {
    public final int pageIndex;
    public final int scrollState;
    public final ViewPager2 pager;

    public PageSelectionListener(int pageIndex, ViewPager2 pager) {
        this.pageIndex = pageIndex;
        // Final and set only here, so scrollState is always zero.
        this.scrollState = 0;
        this.pager = pager;
    }

}

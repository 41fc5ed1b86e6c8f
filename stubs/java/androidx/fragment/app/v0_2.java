package androidx.fragment.app;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

/**
 * Stands in for fragment-ktx's shrunk internal (the owner lambda of FragmentViewModelLazy): hands
 * back the owner a lazy holds. A null lazy throws NullPointerException.
 */
public final class v0_2 {
    private v0_2() {
    }

    public static ViewModelStoreOwner a(Lazy<? extends ViewModelStoreOwner> lazy) {
        return lazy.getValue();
    }
}

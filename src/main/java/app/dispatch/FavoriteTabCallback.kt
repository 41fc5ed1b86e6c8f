package app.dispatch

import androidx.media3.common.o_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.favorite.FavoriteTabFragment
import com.ixdevia.abookpro.favorite.common.FavoriteFragmentAdapter.FavoriteFragmentsType
import tasks2.j_2

/**
 * Callback holding a single target; [kind] selects which listener call [invoke] makes.
 * [d] forwards a finished event iteration to a player listener and [onConfigureTab] sets the
 * title of a favorite-screen tab.
 */
class FavoriteTabCallback(
    val target: Any,
    val kind: Int,
) : j_2.a_2, j_2.b_2, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Runs the same way for every kind.
     */
    override fun d(o: Any, g: androidx.media3.common.FlagSet) {
        (o as o_2.c_2).R(androidx.media3.common.Player.Events(g))
    }

    /**
     * kind 0 passes target as MediaMetadata to k0, kind 1 calls n0 without touching target, and any
     * other kind passes target as PlaybackParameters to e0.
     */
    override operator fun invoke(o: Any) {
        when (kind) {
            0 -> {
                val value = target as androidx.media3.common.MediaMetadata
                (o as o_2.c_2).k0(value)
            }
            1 -> (o as l2.b_2).n0()
            else -> {
                val value = target as androidx.media3.common.PlaybackParameters
                (o as o_2.c_2).e0(value)
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val self = target as FavoriteTabFragment
        // The position goes through fromOrdinal, so tab order must match the FAVORITE and
        // BOOKMARKS ordinals.
        val titleRes = when (FavoriteFragmentsType.fromOrdinal(position)) {
            FavoriteFragmentsType.FAVORITE -> R.string.favorite_toolbar_title
            FavoriteFragmentsType.BOOKMARKS -> R.string.bookmarks
        }
        tab.setText(self.getString(titleRes))
    }
}

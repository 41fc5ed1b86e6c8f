package injectors;

import com.ixdevia.abookpro.favorite.FavoriteTabFragment;

/**
 * Hilt_FavoriteTabFragment casts its generated component to this type before calling inject.
 */
public interface FavoriteTabFragmentInjector {

  void inject(FavoriteTabFragment fragment);
}

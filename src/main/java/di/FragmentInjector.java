package di;

import com.ixdevia.abookpro.compilations.CompilationsFragment;

/**
 * Hilt_CompilationsFragment casts its generated component to this type before calling inject.
 */
public interface FragmentInjector {

  void injectCompilationsFragment(CompilationsFragment fragment);
}

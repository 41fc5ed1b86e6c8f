/*
 * Gives the pager one fragment per enum entry: position 0 gets a new authors list and position 1 a
 * new readers list. The page count is the enum size, so a new entry also needs a branch here and a
 * tab title.
 */
package com.ixdevia.abookpro.compilations.common

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixdevia.abookpro.compilations.authors.AuthorsListFragment
import com.ixdevia.abookpro.compilations.readers.ReadersListFragment

class CompilationsPagerAdapter(
	parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {

	override fun getItemCount(): Int = CompilationsFragmentType.values().size

	override fun createFragment(position: Int): Fragment {
		return when (CompilationsFragmentType.fromOrdinal(position)) {
			CompilationsFragmentType.AUTHORS -> AuthorsListFragment()
			CompilationsFragmentType.READERS -> ReadersListFragment()
		}
	}

	enum class CompilationsFragmentType {
		AUTHORS,
		READERS;

		companion object {

			/**
			 * A position with no matching ordinal, such as -1 or 5, falls back to AUTHORS instead
			 * of throwing.
			 */
			fun fromOrdinal(ordinal: Int): CompilationsFragmentType =
				CompilationsFragmentType.values().firstOrNull { it.ordinal == ordinal }
					?: AUTHORS
		}
	}
}

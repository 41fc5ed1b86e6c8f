/*
 * The only injection entry point for SettingFragment, used by its Hilt base class.
 */
package com.ixdevia.abookpro.settings;

public interface SettingFragmentInjector {
	void inject(SettingFragment fragment);
}

/*
 * A callback that calls logout on the fragment's challengesViewModel when invoked.
 */
package com.ixdevia.abookpro.challenges.profile

class ProfileFragmentShowLogoutDialog(private val it:ProfileFragment):()->Unit {
    override fun invoke() {
        it.challengesViewModel.logout()
    }
}

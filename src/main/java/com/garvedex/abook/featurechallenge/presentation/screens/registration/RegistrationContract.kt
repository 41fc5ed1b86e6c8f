/*
 * Declares the two sides of the registration screen: the view model the fragment binds to, which
 * exposes a Google sign-in intent stream and error messages, and the router that carries out its
 * navigation.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.registration

import android.content.Intent
import androidx.lifecycle.LiveData
import com.garvedex.core.presentation.fragment.BaseViewModel

interface RegistrationContract {

    interface ViewModel: BaseViewModel {
        val googleAuthIntent: LiveData<Intent>
        val errorLiveData: LiveData<String>

        fun onGoogleAuthClick()
        fun handleGoogleAuthResult(intent: Intent?)
        fun onBackButtonClick()
        fun navigateToProfile()
    }

    interface Router {
        fun showProfileFragment()
        fun onBack()
        fun showChooseGenresFragment()
    }
}

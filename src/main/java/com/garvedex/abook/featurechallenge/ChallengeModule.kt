/*
 * Builds a Kodein dependency module for one ChallengeActivity, wiring its router, billing manager,
 * view model and progress bar state. A single router object answers for the router contracts of
 * four screens. The view model is fetched through ViewModelProviders, and the progress bar state
 * is read from that same view model, so the two share state.
 */
package com.garvedex.abook.featurechallenge

import androidx.lifecycle.ViewModelProviders
import com.garvedex.abook.featurechallenge.presentation.ChallengeActivity
import com.garvedex.abook.featurechallenge.presentation.ChallengeActivityRouter
import com.garvedex.abook.featurechallenge.presentation.ChallengeActivityViewModel
import com.garvedex.abook.featurechallenge.presentation.ChallengeContract
import com.garvedex.abook.featurechallenge.presentation.common.progressBar.IProgressBarState
import com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.ChooseGenresContract
import com.garvedex.abook.featurechallenge.presentation.screens.payment.PaymentContract
import com.garvedex.abook.featurechallenge.presentation.screens.registration.RegistrationContract
import com.garvedex.abook.featurechallenge.presentation.screens.search_opponents.SearchOpponentsContract
import com.garvedex.abook.featurechallenge.presentation.utils.SharedPreferencesUtil
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

object ChallengeModule {

    /**
     * Each call builds a new module that captures the given activity, so singletons live only as
     * long as the container built from it.
     */
    fun get(activity: ChallengeActivity) = Kodein.Module("ChallengeModule") {

        import(useCaseModule)

        bind() from singleton { ChallengeActivityRouter(instance()) }
        bind() from singleton { ChallengeBillingManager(activity) }
        // The same router singleton serves each screen contract, so every screen navigates through
        // one object.
        bind<PaymentContract.Router>() with singleton { instance<ChallengeActivityRouter>() }
        bind<RegistrationContract.Router>() with singleton { instance<ChallengeActivityRouter>() }
        bind<ChooseGenresContract.Router>() with singleton { instance<ChallengeActivityRouter>() }
        bind<SearchOpponentsContract.Router>() with singleton { instance<ChallengeActivityRouter>() }
        bind<ChallengeContract.ViewModel>() with singleton {
            // ViewModelProviders hands back an existing activity-scoped view model if one is
            // retained, so the factory and its three resolved dependencies only run when none
            // exists yet.
            ViewModelProviders.of(activity, ChallengeActivityViewModel.Factory(instance(), instance(), instance())).get(
                ChallengeActivityViewModel::class.java)
        }
        // Resolving the view model here makes every IProgressBarState consumer observe that view
        // model's own state object.
        bind<IProgressBarState>() with singleton { instance<ChallengeContract.ViewModel>().progressBarState }
    }


    /**
     * Referenced by get, which is safe because the object's properties are initialised before any
     * call to get.
     */
    private val useCaseModule = Kodein.Module("ChallengeModule:Usecase") {
        bind<SharedPreferencesUtil>() with singleton { SharedPreferencesUtil(instance()) }
    }
}

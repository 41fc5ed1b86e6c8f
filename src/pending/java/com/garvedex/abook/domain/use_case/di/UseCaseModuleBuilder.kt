/*
 * Registers how each domain use-case interface is built in a Kodein dependency container, pairing
 * every interface with its implementation. The constructor arguments are resolved through
 * instance(), so whatever types they need must be bound elsewhere in the same container. Every use
 * case is bound with provider, giving a new object on each retrieval, except AuthUseCase, whose
 * singleton binding gives one shared object for the container's lifetime.
 */
package com.garvedex.abook.domain.use_case.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Holds no state, so get can be called any number of times and yields an equivalent block each
 * time.
 */
object UseCaseModule {
    /**
     * Returns a builder block rather than a module, so the caller runs it inside its own Kodein
     * builder. Dependencies inside each provider are looked up when a use case is retrieved, not
     * when this block runs. Binding order here therefore does not matter, and a missing dependency
     * only fails at retrieval.
     */
    fun get(): Kodein.Builder.() -> Unit = {
        bind<AddSpotToRouteUseCase>() with provider { AddSpotToRouteUseCaseImpl(instance(), instance()) }
        bind<FilterNoteUseCase>() with provider { FilterNoteUseCaseImpl(instance(), instance()) }
        bind<DeleteNoteUseCase>() with provider { DeleteNoteUseCaseImpl(instance(), instance()) }
        bind<AddNoteUseCase>() with provider { AddNoteUseCaseImpl(instance(), instance()) }
        bind<CreateNoteUseCase>() with provider { CreateNoteUseCaseImpl(instance(), instance()) }
        bind<DoubleClickUseCase>() with provider { DoubleClickUseCaseImpl(instance(), instance()) }
        bind<GetRouteUseCase>() with provider { GetRouteUseCaseImpl(instance()) }
        bind<SaveRouteUseCase>() with provider { SaveRouteUseCaseImpl(instance(), instance()) }
        bind<SavePlacesUseCase>() with provider { SavePlacesUseCaseImpl(instance(), instance()) }
        bind<RouteMapUseCase>() with provider { RouteMapUseCaseImpl(instance(), instance(), instance()) }
        bind<GetCurrentLatLngUseCase>() with provider { GetCurrentLatLngUseCaseImpl(instance()) }
        bind<GetPlacesUseCase>() with provider { GetPlacesUseCaseImpl(instance(), instance()) }
        bind<GetNotesUseCase>() with provider { GetNotesUseCaseImpl(instance(), instance()) }
        bind<LogOutUseCase>() with provider { LogOutUseCaseImpl(instance()) }
        bind<LogInUseCase>() with provider { LogInUseCaseImpl(instance()) }
        bind<SignUpUseCase>() with provider { SignUpUseCaseImpl(instance()) }
        bind<GetSpotsUseCase>() with provider { GetSpotsUseCaseImpl(instance()) }
        bind<UpdateNoteUseCase>() with provider { UpdateNoteUseCaseImpl(instance()) }
        bind<GetUserUseCase>() with provider { GetUserUseCaseImpl(instance()) }
        bind<ResetPasswordUseCase>() with provider { ResetPasswordUseCaseImpl(instance()) }
        bind<RemoveSpotUseCase>() with provider { RemoveSpotUseCaseImpl(instance(), instance()) }
        bind<AuthUseCase>() with singleton { AuthUseCaseImpl(instance()) }
        bind<CloseRouteUseCase>() with provider { CloseRouteUseCaseImpl(instance(), instance()) }
    }
}

/*
 * Registers dependency-injection bindings on a Kodein builder when invoked as a module body. Each
 * statement binds one type token to a creator function: the first twenty-two use providers, which
 * call their function again on every retrieval, and the last two use singletons, which keep one
 * result per scope. None of the creators run here, because Kodein resolves them lazily when an
 * instance is first requested, so the order of these statements does not set construction order.
 */
package com.garvedex.abook.source.storage.remote.di

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton

/**
 * Declared as a plain one-argument function so it can be passed wherever a builder-consuming block
 * is expected; it holds no state, so the one object can serve every container built with it.
 */
internal object StorageRemoteModuleGetLambda : Function1<Kodein.Builder, Unit> {
    /**
     * Every binding is untagged and passes null for overrides, so the builder's default override
     * rule applies; a second binding of the same type token in one container is rejected unless
     * that rule permits overriding.
     */
    override fun invoke(builder: Kodein.Builder) {
        // The builder is cast only to read its context type, which becomes the provider's context;
        // the second token gives the created type, and GetFunction1 is called anew on each
        // retrieval.
        builder.Bind(TT(BindTypeRef1()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef1()), GetFunction1))
        builder.Bind(TT(BindTypeRef2()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef2()), GetFunction2))
        builder.Bind(TT(BindTypeRef3()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef3()), GetFunction3))
        builder.Bind(TT(BindTypeRef4()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef4()), GetFunction4))
        builder.Bind(TT(BindTypeRef5()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef5()), GetFunction5))
        builder.Bind(TT(BindTypeRef6()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef6()), GetFunction6))
        builder.Bind(TT(BindTypeRef7()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef7()), GetFunction7))
        builder.Bind(TT(BindTypeRef8()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef8()), GetFunction8))
        builder.Bind(TT(BindTypeRef9()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef9()), GetFunction9))
        builder.Bind(TT(BindTypeRef10()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef10()), GetFunction10))
        builder.Bind(TT(BindTypeRef11()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef11()), GetFunction11))
        builder.Bind(TT(BindTypeRef12()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef12()), GetFunction12))
        builder.Bind(TT(BindTypeRef13()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef13()), GetFunction13))
        builder.Bind(TT(BindTypeRef14()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef14()), GetFunction14))
        builder.Bind(TT(BindTypeRef15()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef15()), GetFunction15))
        builder.Bind(TT(BindTypeRef16()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef16()), GetFunction16))
        builder.Bind(TT(BindTypeRef17()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef17()), GetFunction17))
        builder.Bind(TT(BindTypeRef18()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef18()), GetFunction18))
        builder.Bind(TT(BindTypeRef19()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef19()), GetFunction19))
        builder.Bind(TT(BindTypeRef20()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef20()), GetFunction20))
        builder.Bind(TT(BindTypeRef21()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef21()), GetFunction21))
        builder.Bind(TT(BindTypeRef22()), null, null).with(Provider((builder as Kodein.BindBuilder.WithContext<Any>).contextType, TT(ProviderTypeRef22()), GetFunction22))
        // Unlike the providers above, this binding also reads the builder's scope, so the result
        // of GetFunction23 is kept and shared within that scope rather than rebuilt per request.
        builder.Bind(TT(BindTypeRef23()), null, null).with(Singleton((builder as Kodein.BindBuilder.WithScope<Any>).scope, (builder as Kodein.BindBuilder.WithScope<Any>).contextType, TT(SingletonTypeRef1()), null, GetFunction23))
        // The bound type and the created type come from separate tokens here, as in every binding
        // above, so the two may differ.
        builder.Bind(TT(BindTypeRef24()), null, null).with(Singleton((builder as Kodein.BindBuilder.WithScope<Any>).scope, (builder as Kodein.BindBuilder.WithScope<Any>).contextType, TT(SingletonTypeRef2()), null, GetFunction24))
    }
}

/*
 * Wraps a ProfileDaoImpl as a one-argument Kotlin function. invoke takes the Continuation and
 * hands it to ProfileDao's default clearAllUserData, so that interface body runs for this DAO
 * instance.
 */
package com.ixdevia.abookpro.local.datasource.profile;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ProfileFetchFunction implements Function1 {
   public final ProfileDaoImpl dataSource;

   public ProfileFetchFunction(ProfileDaoImpl dataSource) {
      this.dataSource = dataSource;
   }

   @Override
   public final Object invoke(Object argument) {
      ProfileDaoImpl dao = this.dataSource;
      Continuation continuation = (Continuation)argument;
      return ProfileDao.DefaultImpls.clearAllUserData(dao, continuation);
   }
}

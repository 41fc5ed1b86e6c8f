/*
 * Captures a ProfileDaoImpl and a ProfileDTO. A later invoke with a Continuation calls
 * ProfileDao's default insertProfile for that DTO. Both fields are final, so each instance saves
 * one fixed profile.
 */
package com.ixdevia.abookpro.local.datasource.profile;

import com.ixdevia.abookpro.local.data.profile.ProfileDTO;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ProfileSaveFunction implements Function1 {
   public final ProfileDaoImpl dataSource;
   public final ProfileDTO profile;

   public ProfileSaveFunction(ProfileDaoImpl dataSource, ProfileDTO profile) {
      this.dataSource = dataSource;
      this.profile = profile;
   }

   @Override
   public final Object invoke(Object argument) {
      ProfileDaoImpl dao = this.dataSource;
      ProfileDTO profileDto = this.profile;
      Continuation continuation = (Continuation)argument;
      return ProfileDao.DefaultImpls.insertProfile(dao, profileDto, continuation);
   }
}

package com.garvedex.abook.featurechallenge.presentation.screens.registration

import com.google.android.gms.common.Scopes

/** OAuth scopes of the Google token that registration trades for the app token: the profile and e-mail. */
const val G_SCOPES = "oauth2:" + Scopes.PROFILE + " " + Scopes.EMAIL

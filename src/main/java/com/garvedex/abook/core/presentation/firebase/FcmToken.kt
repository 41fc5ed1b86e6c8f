package com.garvedex.abook.core.presentation.firebase

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/** This device's Firebase Cloud Messaging token, as FirebaseMessaging hands it out. */
suspend fun retrieveFcmToken(): String = FirebaseMessaging.getInstance().token.await()

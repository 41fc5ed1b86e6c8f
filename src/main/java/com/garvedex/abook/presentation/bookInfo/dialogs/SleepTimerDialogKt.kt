/*
 * Keeps the last set sleep timer length in minutes, starting at 30, only in memory.
 */
@file:JvmName("SleepTimerDialogKt")

package com.garvedex.abook.presentation.bookInfo.dialogs

var currentSleep: Int = 30

package com.garvedex.core.presentation.fragment

/** Common type of the older screens' view models (ArgumentedViewModel extends it). */
interface BaseViewModel

package com.garvedex.abook.push

import java.util.concurrent.TimeUnit

/**
 * Pairs an amount with its TimeUnit, used as a work request's initial delay.
 */
class Delay(val duration: Long, val timeUnit: TimeUnit)

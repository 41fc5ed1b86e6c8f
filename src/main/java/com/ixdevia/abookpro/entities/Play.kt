/*
 * Play holds no data; its type alone marks one PlayPauseAction.
 */
package com.ixdevia.abookpro.entities

class Play : PlayPauseAction

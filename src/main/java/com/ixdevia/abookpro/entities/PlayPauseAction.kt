/*
 * Empty marker interface that groups the Play and Pause action types.
 */
package com.ixdevia.abookpro.entities

interface PlayPauseAction

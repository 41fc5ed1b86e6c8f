/*
 * Previous holds no data; its type alone marks one NextPreviousAction.
 */
package com.ixdevia.abookpro.entities

class Previous : NextPreviousAction

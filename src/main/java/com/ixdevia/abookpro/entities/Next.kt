/*
 * Marker class implementing NextPreviousAction, with no state or members of its own.
 */
package com.ixdevia.abookpro.entities

class Next: NextPreviousAction

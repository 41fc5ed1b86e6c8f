/*
 * Empty marker interface, so implementations such as Next carry meaning only through their type.
 */
package com.ixdevia.abookpro.entities

interface NextPreviousAction

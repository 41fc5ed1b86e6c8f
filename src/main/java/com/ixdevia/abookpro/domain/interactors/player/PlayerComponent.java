/*
 * Empty interface that declares no methods and no members of its own.
 */
package com.ixdevia.abookpro.domain.interactors.player;

public interface PlayerComponent {
}

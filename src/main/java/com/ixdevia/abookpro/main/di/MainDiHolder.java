/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.ixdevia.abookpro.main.di;

public final class MainDiHolder {
}

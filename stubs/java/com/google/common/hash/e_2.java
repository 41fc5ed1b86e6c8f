package com.google.common.hash;

/**
 * Stand-in for the shrunk Guava hasher sink that tasks.Task implements: takes a run of bytes and
 * returns the sink for chaining.
 */
public interface e_2 {

	e_2 a(byte[] data);
}

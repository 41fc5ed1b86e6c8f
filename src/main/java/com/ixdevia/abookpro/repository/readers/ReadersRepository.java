package com.ixdevia.abookpro.repository.readers;

/**
 * Repository for readers.
 */
public interface ReadersRepository {
}

/*
 * Maps genres between GenreLocal rows and Genre entities, copying id, name, image, isActive, count
 * and winCount both ways, for single items, lists and a LiveData stream.
 */
package com.garvedex.abook.domain.gateway.common.mapper.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.source.storage.local.data.GenreLocal

fun GenreLocal.toGenre() = Genre(
    id = this.id,
    name = this.name,
    image = this.image,
    isActive = this.isActive,
    count = this.count,
    winCount = this.winCount
)

fun List<GenreLocal>.toEntity() = map { it.toGenre() }

/**
 * Every row built here gets bookId -1L, whatever the genre.
 */
fun Genre.toLocal() = GenreLocal(
    id = this.id,
    bookId = -1L,
    name = this.name,
    image = this.image,
    isActive = this.isActive,
    count = this.count,
    winCount = this.winCount
)

fun List<Genre>.toLocal() = map { it.toLocal() }

/**
 * Uses the lifecycle map extension, so observers of the returned LiveData receive each list from
 * the source already converted to entities.
 */
fun LiveData<List<GenreLocal>>.toEnity() = map { it.toEntity() }

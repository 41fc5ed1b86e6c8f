package app.tracks

import android.content.Context

/**
 * Hands the local tracks source the context it reads audio files through (metadata, names, sizes
 * and document paths).
 */
class TrackFileHelper(val context: Context?)

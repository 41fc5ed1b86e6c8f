package com.ixdevia.abookpro.bookinfo.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Coleta os eventos da tela enquanto o fragmento estiver ao menos em STARTED.
 */
internal suspend fun collectEvents(
    host: Fragment,
    flow: Flow<BookPlayerViewModel.ViewEvent>,
    bookInfo: BookInfoNewFragment
) = host.repeatOnLifecycle(Lifecycle.State.STARTED) { collectEventFlow(flow, host, bookInfo) }

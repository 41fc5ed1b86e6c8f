package com.ixdevia.abookpro.bookinfo.common;

import com.ixdevia.abookpro.entities.Book;
import com.ixdevia.abookpro.entities.Bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BookPlayer {
    void playBook(Book book, Bookmark bookmark, Function0<Unit> onStarted);

    public final class DefaultImpls {
        /**
         * Overload without a callback; it passes PlayBookController$playBook$1.INSTANCE as
         * onStarted to the three-argument playBook.
         */
        public static void playBook(BookPlayer bookPlayer, Book book, Bookmark bookmark) {
            bookPlayer.playBook(book, bookmark, PlayBookController$playBook$1.INSTANCE);
        }
    }
}

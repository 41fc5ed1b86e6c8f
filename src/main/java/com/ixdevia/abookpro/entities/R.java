package com.ixdevia.abookpro.entities;

public final class R {
    private R() {
    }
}

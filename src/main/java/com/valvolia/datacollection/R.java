package com.valvolia.datacollection;

public final class R {
    private R() {}
}

package com.selratec.candycrazy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

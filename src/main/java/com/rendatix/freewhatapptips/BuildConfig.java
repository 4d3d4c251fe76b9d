package com.rendatix.freewhatapptips;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

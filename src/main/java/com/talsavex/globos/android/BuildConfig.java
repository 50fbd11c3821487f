package com.talsavex.globos.android;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

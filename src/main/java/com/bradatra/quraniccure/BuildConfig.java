package com.bradatra.quraniccure;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

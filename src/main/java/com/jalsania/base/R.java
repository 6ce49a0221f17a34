package com.jalsania.base;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131755074;

        private string() {
        }
    }
}

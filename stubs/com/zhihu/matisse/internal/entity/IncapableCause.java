// Stand-in for Matisse (com.zhihu.matisse): why an item cannot be picked; the picker shows the
// message as a toast.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public static final int TOAST = 0x00;

    private final int mForm;
    private final String mMessage;

    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}

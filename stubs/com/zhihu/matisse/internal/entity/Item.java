// Stand-in for Matisse (com.zhihu.matisse): one image or video of the device's media store.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final String path;

    public Item(long id, String mimeType, Uri uri, long size, String path) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
        this.path = path;
    }
}

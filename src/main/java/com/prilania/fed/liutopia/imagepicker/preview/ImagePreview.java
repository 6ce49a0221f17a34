/*
 * Builder that opens PreviewActivity over a list of images and videos. Callers chain
 * from(context), setMediaData and setPosition, then call preview(). preview() packs the list and
 * start index into the Intent extras that PreviewActivity reads. MediaBean is the Parcelable item
 * carried in that list: a URL plus a MediaType that decides whether the pager builds a video page
 * or an image page.
 */
package com.prilania.fed.liutopia.imagepicker.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * des 预览图片、视频
 */

public class ImagePreview {
    /**
     * Held weakly so that a kept builder does not keep an Activity alive; preview() does nothing
     * once the context has been collected.
     */
    private WeakReference<Context> mContext;
    /**
     * Defaults to 0. PreviewActivity lowers an index past the end to the last item.
     */
    private int mPosition;
    private ArrayList<MediaBean> mMediaBeans;

    public static ImagePreview from(Context context) {
        return new ImagePreview(context);
    }

    private ImagePreview(Context context) {
        mContext = new WeakReference<>(context);
    }

    public ImagePreview setMediaData(ArrayList<MediaBean> mediaBeans) {
        this.mMediaBeans = mediaBeans;
        return this;
    }

    public ImagePreview setPosition(int position) {
        mPosition = position;
        return this;
    }

    public void preview() {
        Context context = mContext.get();
        if (context == null) {
            return;
        }
        // Without data nothing is started; an empty list is still passed through.
        if (mMediaBeans == null) {
            return;
        }
        Intent intent = new Intent(context, PreviewActivity.class);
        // The list itself is put into the Intent, so later changes to it by the caller do not
        // reach an already started preview.
        intent.putParcelableArrayListExtra(PreviewActivity.EXTRA_MEDIA, mMediaBeans);
        intent.putExtra(PreviewActivity.EXTRA_POSITION, mPosition);
        context.startActivity(intent);
    }

    public enum MediaType {
        VIDEO,
        IMAGE,
    }

    public static class MediaBean implements Parcelable {
        private String url;
        private MediaType type;

        public MediaBean() {
        }

        public MediaBean(String url, MediaType type) {
            this.url = url;
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public MediaType getType() {
            return type;
        }

        public void setType(MediaType type) {
            this.type = type;
        }

        public static Parcelable.Creator<MediaBean> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Write order must match the Parcel constructor below: url first, then type as a
            // Serializable.
            parcel.writeString(url);
            parcel.writeSerializable(type);
        }

        public static final Parcelable.Creator<MediaBean> CREATOR = new Parcelable.Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(Parcel parcel) {
                return new MediaBean(parcel);
            }

            @Override
            public MediaBean[] newArray(int size) {
                return new MediaBean[size];
            }
        };

        protected MediaBean(Parcel parcel) {
            url = parcel.readString();
            // A null type reads back as null, and PreviewPageAdapter shows such an item as an
            // image.
            type = (MediaType) parcel.readSerializable();
        }
    }
}

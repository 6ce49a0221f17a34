/*
 * Serializable holder of an int image, a string name and an int tag, set through the constructor
 * or setters with no checks, so with the no-arg constructor name stays null and both ints stay 0.
 */
package com.prilania.fed.sdk.track.view.entity;

import java.io.Serializable;

public class FedTrackItem implements Serializable {
    private int imagePic;
    private String name;
    private int itemTag;

    public FedTrackItem() {
    }

    public FedTrackItem(int imagePic, String name, int itemTag) {
        this.imagePic = imagePic;
        this.name = name;
        this.itemTag = itemTag;
    }

    public int getImagePic() {
        return imagePic;
    }

    public void setImagePic(int imagePic) {
        this.imagePic = imagePic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItemTag() {
        return itemTag;
    }

    public void setItemTag(int itemTag) {
        this.itemTag = itemTag;
    }
}

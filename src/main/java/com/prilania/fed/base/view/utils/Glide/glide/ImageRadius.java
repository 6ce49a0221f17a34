/*
 * Holds four corner radii, in dp, that are set once in the constructor. It has no setters, so
 * changing a corner needs a new instance passed to setmImageRadius.
 */
package com.prilania.fed.base.view.utils.Glide.glide;

/**
 * Corner radii of a rounded image, in dp, one per corner.
 */
public class ImageRadius {

    private float leftTop;
    private float rightTop;
    private float rightBottom;
    private float leftBottom;

    /**
     * The argument order runs clockwise from the top-left, the same order in which
     * GlideRoundTransform reads the corners.
     */
    public ImageRadius(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
        this.leftBottom = leftBottom;
    }

    public float getLeftTop() {
        return leftTop;
    }

    public float getRightTop() {
        return rightTop;
    }

    public float getRightBottom() {
        return rightBottom;
    }

    public float getLeftBottom() {
        return leftBottom;
    }
}

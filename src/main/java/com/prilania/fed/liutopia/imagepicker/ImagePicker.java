/*
 * Declares an empty ImagePicker class with no fields or methods.
 */
package com.prilania.fed.liutopia.imagepicker;

public class ImagePicker {
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.zalnevan;

public class ImageBindingAdapter {
}

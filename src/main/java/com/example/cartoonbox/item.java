/*
 * Pairs an image resource string with a title; both are fixed at construction and only read
 * afterwards.
 */
package com.example.cartoonbox;

public class item {
    private String Image_resource;
    private String title;

    /**
     * Stores both arguments as given, so a null passes straight through to the getters.
     */
    public item(String image_resource, String title) {
        Image_resource = image_resource;
        this.title = title;
    }

    public String getImage_resource() {
        return Image_resource;
    }

    public String getTitle() {
        return title;
    }
}

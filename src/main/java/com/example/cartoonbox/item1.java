/*
 * Pairs an image resource string with a title, both fixed once constructed and read through
 * getters.
 */
package com.example.cartoonbox;

public class item1 {
    private String Image_resource;
    private String title;

    /**
     * Arguments are stored unchecked, so a null passes through.
     */
    public item1(String image_resource, String title) {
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

/*
 * Wraps one string, mYoutubeID, fixed at construction and returned unchanged by its getter.
 */
package com.example.cartoonbox;

public class sub_item {
    private String mYoutubeID;

    public sub_item(String mYoutubeID) {
        this.mYoutubeID = mYoutubeID;
    }

    public String getmYoutubeID() {
        return mYoutubeID;
    }
}

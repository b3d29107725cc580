package com.lordabex.salamshadi.SalamShadiStorageClasses;

/**
 * One page entry: its title, HTML content and image address ("No Image" when it has none).
 */
public class PagesData {

    private String title;
    private String content;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}

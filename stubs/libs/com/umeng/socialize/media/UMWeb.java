package com.umeng.socialize.media;

/**
 * Stand-in for UMeng share (com.umeng.socialize), sharing to other apps, which can't be had: a web
 * page to share, with its title, thumbnail and description.
 */
public class UMWeb {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String toUrl() {
        return url;
    }
}

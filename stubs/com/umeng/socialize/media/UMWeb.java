// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by the registry): a web page to
// share. Android's share sheet is given its title and address; description and thumbnail are not
// sent.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}

package shareinfo;

/**
 * A Weibo share: text plus an image, which is a URL or the path of a local poster (image, pic and
 * path name the same field).
 */
public class WeiboShareInfo {
    private String text;
    private String url;
    private String imageUrl;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImage() {
        return imageUrl;
    }

    public void setImage(String image) {
        this.imageUrl = image;
    }

    public String getPic() {
        return imageUrl;
    }

    public void setPic(String pic) {
        this.imageUrl = pic;
    }

    public String getPath() {
        return imageUrl;
    }

    public void setPath(String path) {
        this.imageUrl = path;
    }
}

package shareinfo;

/**
 * A WeChat share: a web card (title, description, url) with an image, which is a URL or the path
 * of a local poster. summary, shareUrl and image/pic/sharePic/path are other names of those
 * fields.
 */
public class WechatShareInfo {
    private String title;
    private String description;
    private String url;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getSummary() {
        return description;
    }

    public void setSummary(String summary) {
        this.description = summary;
    }

    public String getShareUrl() {
        return url;
    }

    public void setShareUrl(String shareUrl) {
        this.url = shareUrl;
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

    public String getSharePic() {
        return imageUrl;
    }

    public void setSharePic(String sharePic) {
        this.imageUrl = sharePic;
    }

    public String getPath() {
        return imageUrl;
    }

    public void setPath(String path) {
        this.imageUrl = path;
    }
}

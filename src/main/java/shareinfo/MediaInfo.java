package shareinfo;

/**
 * The image a share dialog saves to the gallery: a URL or the path of a local poster (image and
 * path name the same field).
 */
public class MediaInfo {
    private String imageUrl;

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

    public String getPath() {
        return imageUrl;
    }

    public void setPath(String path) {
        this.imageUrl = path;
    }
}

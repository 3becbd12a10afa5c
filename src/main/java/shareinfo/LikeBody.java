package shareinfo;

/**
 * The link a share copies; also the share content of ShareActions.
 */
public class LikeBody {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

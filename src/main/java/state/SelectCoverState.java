package state;

/**
 * What the publish page has picked so far: a group of pictures, a video, or both.
 */
public class SelectCoverState {

    public boolean isSelectGroupPicture;
    private boolean isSelectVideo;

    public void setIsSelectVideo(boolean isSelectVideo) {
        this.isSelectVideo = isSelectVideo;
    }

    public boolean isGroupPictureSelected() {
        return isSelectGroupPicture;
    }

    public boolean isVideoSelected() {
        return isSelectVideo;
    }

    public boolean isAnySelected() {
        return isSelectGroupPicture || isSelectVideo;
    }
}

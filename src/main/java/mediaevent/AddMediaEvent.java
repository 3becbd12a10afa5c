package mediaevent;

/**
 * The add tile of a media list was tapped: 1 image, 2 video.
 */
public class AddMediaEvent {
    public int type;
    public int mediaType;

    public AddMediaEvent(int type) {
        this.type = type;
        this.mediaType = type;
    }
}

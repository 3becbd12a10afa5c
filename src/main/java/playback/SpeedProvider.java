package playback;

/**
 * A player view that sets the playback speed of the media it starts.
 */
public interface SpeedProvider {

    float getSpeed();
}

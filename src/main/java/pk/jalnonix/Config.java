package pk.jalnonix;

/**
 * Configuration for the embedded YouTube player.
 */
public class Config {

    /**
     * Developer key for the YouTube player API.
     */
    public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

    /**
     * Video id for the embedded YouTube player.
     */
    public static final String YOUTUBE_VIDEO_CODE = "_oEA18Y8gM0";

}

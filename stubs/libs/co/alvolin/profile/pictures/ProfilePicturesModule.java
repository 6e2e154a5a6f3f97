package co.alvolin.profile.pictures;

/**
 * Stand-in for the chat SDK's profile pictures module (see ChatSDK): the real one adds a picture
 * gallery to chat profiles. The stand-in chat has no profile screens, so there is nothing to add.
 */
public class ProfilePicturesModule {
    public static void activate() {
    }
}

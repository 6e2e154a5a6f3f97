package co.alvolin.firebase.file_storage;

/**
 * Stand-in for the chat SDK's Firebase file storage module (see ChatSDK): the real one uploads
 * images and audio to Firebase Storage. The stand-in chat sends text only, so there is no upload
 * to switch on.
 */
public class FirebaseFileStorageModule {
    public static void activate() {
    }
}

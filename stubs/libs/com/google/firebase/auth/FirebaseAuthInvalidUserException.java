package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for firebase-auth's FirebaseAuthInvalidUserException, which no registry serves: the
 * error the chat stand-in's sign-in raises for an unknown account, carrying its error code
 * (e.g. "ERROR_USER_NOT_FOUND").
 */
public class FirebaseAuthInvalidUserException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

package com.google.firebase.auth;

/** Stand-in for the result of a sign-up or sign-in of the FirebaseAuth stand-in. */
public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}

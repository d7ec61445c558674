package com.google.firebase.database;

/** Stand-in for the Realtime Database's exception: a value that cannot be mapped, or an error. */
public class DatabaseException extends RuntimeException {

    DatabaseException(String message) {
        super(message);
    }
}

package com.google.firebase.database;

/**
 * Stand-in for a Realtime Database error. The in-memory database refuses no read, so none is
 * ever made; it exists for the listeners' onCancelled.
 */
public class DatabaseError {

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}

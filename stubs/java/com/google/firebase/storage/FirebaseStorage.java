package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for Firebase Storage (not served): files are kept under this machine's temporary
 * folder, and a stored file's address is its file: URL.
 */
public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));
    }
}

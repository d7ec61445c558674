package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Firebase Authentication sign-in service (not served, and a service this
 * project does not rebuild): email accounts kept in memory for the process. Results are real
 * Tasks, completed on the main thread after the calling code returns.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Refuses an email that already has an account. */
    public Task<AuthResult> createUserWithEmailAndPassword(final String email, final String password) {
        return complete(new Answer() {
            @Override
            public FirebaseUser user() throws Exception {
                if (users.containsKey(email)) {
                    // This stub throws a plain Exception, where Firebase throws
                    // FirebaseAuthUserCollisionException for an email already in use.
                    throw new Exception("The email address is already in use by another account.");
                }
                // Neither the email's form nor the password's length is checked here, while
                // Firebase Authentication rejects a password shorter than six characters.
                FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email);
                users.put(email, user);
                passwords.put(email, password);
                return user;
            }
        });
    }

    /** Refuses an unknown email or a wrong password. */
    public Task<AuthResult> signInWithEmailAndPassword(final String email, final String password) {
        return complete(new Answer() {
            @Override
            public FirebaseUser user() throws Exception {
                if (!users.containsKey(email) || !passwords.get(email).equals(password)) {
                    // This stub also throws a plain Exception, where Firebase throws
                    // FirebaseAuthInvalidUserException or FirebaseAuthInvalidCredentialsException.
                    throw new Exception("The email or the password is invalid.");
                }
                return users.get(email);
            }
        });
    }

    private interface Answer {
        FirebaseUser user() throws Exception;
    }

    private Task<AuthResult> complete(final Answer answer) {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        onMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    currentUser = answer.user();
                } catch (Exception refused) {
                    source.setException(refused);
                    return;
                }
                for (AuthStateListener listener : new ArrayList<>(listeners)) {
                    tell(listener);
                }
                source.setResult(new AuthResult(currentUser));
            }
        });
        return source.getTask();
    }

    /** The listener hears the current state once now, then on each sign-in. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        tell(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void tell(final AuthStateListener listener) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onAuthStateChanged(FirebaseAuth.this);
                }
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

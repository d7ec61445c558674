/*
 * Receives Firebase Cloud Messaging callbacks: an incoming message's notification body is only
 * logged, and each new registration token is written under the signed-in user's record in the
 * Realtime Database. A refreshed token flows from onNewToken into sendRegistrationToServer, which
 * reads the sign-in state at the moment it is called.
 */
package com.renlanor.inc.cloudmessaging;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class Cloudmessaging  extends FirebaseMessagingService
{

    private static final String TAG = "MyFirebaseMsgService";

    private FirebaseAuth auth;
    private String currentUser;
    private DatabaseReference mDatabase;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages carry no notification payload, so they pass through without any
        // action.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        // Store the token under the current user so messages can be sent to this device.
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(final String tokenaenvoyer) {

        auth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // A token can be issued before anyone has signed in.
        if (auth.getCurrentUser() == null) {
            return;
        }
        currentUser = auth.getCurrentUser().getUid();
        // Overwrites any earlier value at retrievelist/<uid>/tokencloudmessaging, so only the
        // latest token is kept for this user.
        mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("tokencloudmessaging").setValue(tokenaenvoyer);

    }


}

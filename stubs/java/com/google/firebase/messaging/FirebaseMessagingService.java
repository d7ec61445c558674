package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's service (not served; the messaging host is not rebuilt):
 * when the service is created it hands it a new token, as the host does on registration.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        onNewToken(UUID.randomUUID().toString());
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.google.firebase.messaging;

import android.os.Bundle;

/** Stand-in for a message delivered by the messaging host: a notification's body under "body". */
public class RemoteMessage {

    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public Notification getNotification() {
        return data.containsKey("body") ? new Notification(data.getString("body")) : null;
    }

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}

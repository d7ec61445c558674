/*
 * Lets the user pick an image, uploads its bytes to storage as profile_images/<uid>.jpg and saves
 * the resulting download address in the user's retrievelist node. The pick button launches a
 * content chooser. onActivityResult reads the chosen content fully into memory, uploads it, then
 * chains a download-address request, and savePhoto writes the address and moves on to Question.
 * The uid is read once in onCreate, so the same user is written to for the whole screen.
 */
package com.renlanor.inc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Photo step of the profile questions: a picked image is stored under profile_images/<uid> and
 * its address saved as photo and photosmall; Next without a picture keeps the stored photo. Both
 * open Question.
 */
public class Questphoto extends AppCompatActivity {

    /**
     * Request code checked in onActivityResult to tell the gallery result apart from any other
     * result.
     */
    static final int Gallery_pick = 1;
    private FirebaseAuth auth;
    private DatabaseReference mDatabase;
    private StorageReference UserProfileImageRef;
    private String currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questphoto);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);

        auth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        UserProfileImageRef = FirebaseStorage.getInstance().getReference().child("profile_images");
        currentUser = auth.getCurrentUser().getUid();

        findViewById(R.id.questphotopick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                galleryIntent.setType("image/*");
                startActivityForResult(galleryIntent, Gallery_pick);
            }
        });

        findViewById(R.id.questphotobt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Questphoto.this, Question.class));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result with no content address returns here
        // without a write or a toast, leaving the user on this screen.
        if (requestCode != Gallery_pick || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        byte[] image;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream. For
            // example, a 20000-byte image takes reads of 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            image = bytes.toByteArray();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // The name is fixed per user, so a new pick overwrites the previous upload whatever format
        // was picked.
        final StorageReference filePath = UserProfileImageRef.child(currentUser + ".jpg");
        // The continuation asks for the download address after the upload task finishes, giving
        // one task whose result is that address.
        filePath.putBytes(image).continueWithTask(new Continuation<Void, Task<Uri>>() {
            @Override
            public Task<Uri> then(@NonNull Task<Void> task) {
                return filePath.getDownloadUrl();
            }
        }).addOnCompleteListener(this, new OnCompleteListener<Uri>() {
            // The listener is bound to the activity, so if the screen stops before the chain
            // completes, it is dropped and nothing is saved.
            @Override
            public void onComplete(@NonNull Task<Uri> task) {
                if (task.isSuccessful()) {
                    savePhoto(task.getResult().toString());
                } else {
                    Toast.makeText(Questphoto.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void savePhoto(String address) {
        mDatabase.child("retrievelist").child(currentUser).child("photo").setValue(address);
        // photo and photosmall both receive the same full-size address.
        mDatabase.child("retrievelist").child(currentUser).child("photosmall").setValue(address);
        startActivity(new Intent(Questphoto.this, Question.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Questgenre.class));
        finish();
    }
}

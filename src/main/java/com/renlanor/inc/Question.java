/*
 * Shows the signed-in user's saved profile from the realtime database under retrievelist/<uid>.
 * The photo, snapchat, country, flag, age, name and genre children each fill their own view, and a
 * key child decides where the continue button leads. The photo is read with a lasting listener
 * that onDestroy removes, while every other child is read once when the screen is created. Photo
 * URLs are fetched off the main thread by DownloadImageTask, which falls back to the bundled
 * profile drawable. The auth listener added in onStart and removed in onStop sends the user to
 * MainActivity once no one is signed in.
 */
package com.renlanor.inc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;
import java.net.URL;

public class Question extends AppCompatActivity {

    private DatabaseReference mDatabase;
    static final int Gallery_pick = 1;
    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener authListener;
    /**
     * Uid of the user signed in at creation. Every database path in this screen hangs off it, and
     * onDestroy needs it to reach the photo node again.
     */
    private String currentUser;
    private String image;
    private String genre;
    private String countrynewpost;
    private String namenewpost;
    private String agenewpost;
    private String genrenewpost;
    private String snapchatnewpost;
    /**
     * Genre number parsed from the stored string. 2 selects the girl text and icon, and any other
     * number selects the boy ones.
     */
    private int valeurGenre = 0;
    private Button dirparametre;
    private Button dirscrollview;
    private ImageView flag;
    private ImageView idsnapchat;
    private ImageView flagcountry;
    private ImageView imageViewinternetquestion;
    private TextView oldSnapchat;
    private TextView oldCountry;
    private TextView oldGenre;
    private TextView oldAge;
    private TextView oldName;
    private StorageReference UserProfileImageRef;
    private static final String TAG = "Question";
    /**
     * Holds "vrai" once the key child is found and "faux" otherwise. It starts as "faux", so a
     * click before that read returns routes to Useapp1.
     */
    private String accueil = "faux";
    /**
     * Kept so onDestroy can detach the exact listener instance that was added to the photo node.
     */
    private ValueEventListener photoListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);


        auth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        UserProfileImageRef = FirebaseStorage.getInstance().getReference().child("profile_images");
        // Requires a signed-in user at this point, because getCurrentUser() is dereferenced
        // directly, before the auth listener is ever registered.
        currentUser = auth.getCurrentUser().getUid();

        oldSnapchat = (TextView) findViewById(R.id.old_snapchat);
        oldCountry = (TextView) findViewById(R.id.oldCountry);
        oldAge = (TextView) findViewById(R.id.oldAge);
        oldName = (TextView) findViewById(R.id.oldName);
        oldGenre = (TextView) findViewById(R.id.oldGenre);

        dirscrollview = (Button) findViewById(R.id.dirscrollview);
        dirparametre = (Button) findViewById(R.id.dirparametre);

        flag = (ImageView) findViewById(R.id.flag);
        idsnapchat = (ImageView) findViewById(R.id.idsnapchat);
        flagcountry = (ImageView) findViewById(R.id.flagcountry);
        imageViewinternetquestion = (ImageView) findViewById(R.id.imageViewinternetquestion);

        FirebaseUser user = auth.getCurrentUser();
        // Only reacts to sign-out; a signed-in state leaves the screen as it is. Firebase also
        // calls it once on registration, so a user already signed out at onStart is sent to
        // MainActivity right away.
        authListener = new FirebaseAuth.AuthStateListener() {

            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user == null) {
                    startActivity(new Intent(Question.this, MainActivity.class));
                    finish();
                }
            }
        };

        // Unlike the one-shot reads below, this listener fires again whenever the stored photo
        // value changes, until onDestroy removes it. Each firing starts a new download.
        mDatabase.child("retrievelist").child(currentUser).child("photo").addValueEventListener(photoListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot5) {
                // A missing node and an empty string both fall back to the bundled profile
                // drawable. Only a non-empty value is treated as an image URL and downloaded.
                if (dataSnapshot5.exists()) {
                    image = dataSnapshot5.getValue().toString();
                    if (image.isEmpty()) {
                        imageViewinternetquestion.setImageResource(R.drawable.profile);
                    } else {
                        new DownloadImageTask((ImageView) findViewById(R.id.imageViewinternetquestion))
                                .execute(image);
                    }
                } else {
                    imageViewinternetquestion.setImageResource(R.drawable.profile);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // Each field from here on is read once. A missing node only logs and leaves the view's
        // layout text, while an empty value shows the label alone.
        mDatabase.child("retrievelist").child(currentUser).child("snapchat")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot9) {
                        if (dataSnapshot9.exists()) {
                            // Values are trimmed before the empty check, so a stored "   " counts
                            // as empty.
                            snapchatnewpost = dataSnapshot9.getValue().toString().trim();
                            if (snapchatnewpost.isEmpty()) {
                                oldSnapchat.setText("" + getString(R.string.MYidsnapchat));
                            } else {
                                // The snapchat icon changes only when a non-empty id is saved;
                                // otherwise the layout's default image stays.
                                oldSnapchat.setText(getString(R.string.MYidsnapchat) + snapchatnewpost);
                                idsnapchat.setImageResource(R.drawable.splashscreensmall);
                            }
                        } else {
                            Log.e(TAG, "no snapchat saved");
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error9) {
                        Log.w(TAG, "no snapchat saved.", error9.toException());
                    }
                });

        mDatabase.child("retrievelist").child(currentUser).child("country")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot1) {
                        if (dataSnapshot1.exists()) {
                            countrynewpost = dataSnapshot1.getValue().toString().trim();
                            if (countrynewpost.isEmpty()) {
                                oldCountry.setText("" + getString(R.string.MYcountry));
                            } else {
                                oldCountry.setText(getString(R.string.MYcountry) + countrynewpost);
                            }
                        } else {
                            Log.e(TAG, "no country saved");
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error1) {
                        Log.w(TAG, "no country saved.", error1.toException());
                    }
                });

        mDatabase.child("retrievelist").child(currentUser).child("flag").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot6) {
                if (dataSnapshot6.exists()) {
                    String flagIconstring = dataSnapshot6.getValue().toString().trim();
                    if (flagIconstring.isEmpty()) {
                        Log.e(TAG, "no flag empty");
                    } else {
                        // Integer.decode accepts decimal, 0x or # hex and leading-zero octal, so
                        // "12" gives 12 but "012" gives 10. A non-numeric value makes it throw
                        // inside this callback.
                        int flagIconInt = Integer.decode(flagIconstring);
                        // Map the stored country index to its flag drawable
                        ListEtat listEtat = new ListEtat();
                        String kk = listEtat.mylistetat(flagIconInt);
                        // Looks the returned name up as a drawable resource of this package.
                        // getIdentifier returns 0 when no drawable has that name.
                        final int resID = getResources().getIdentifier(kk, "drawable", getPackageName());
                        flagcountry.setImageResource(resID);
                    }
                } else {
                    Log.e(TAG, "no flag saved");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error6) {
                Log.w(TAG, "no flag saved.", error6.toException());
            }
        });
        mDatabase.child("retrievelist").child(currentUser).child("age")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot3) {
                        if (dataSnapshot3.exists()) {
                            agenewpost = dataSnapshot3.getValue().toString().trim();
                            if (agenewpost.isEmpty()) {
                                oldAge.setText("" + getString(R.string.MYage));
                            } else {
                                oldAge.setText(getString(R.string.MYage) + agenewpost);
                            }
                        } else {
                            Log.e(TAG, "no age saved");
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error3) {
                        Log.w(TAG, "no age saved.", error3.toException());
                    }
                });

        mDatabase.child("retrievelist").child(currentUser).child("name")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot ds) {
                        if (ds.exists()) {
                            namenewpost = ds.getValue().toString().trim();
                            if (namenewpost.isEmpty()) {
                                oldName.setText("" + getString(R.string.MYname));
                            } else {
                                oldName.setText(getString(R.string.MYname) + namenewpost);
                            }
                        } else {
                            Log.e(TAG, "no name saved");
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError ds1) {
                        Log.w(TAG, "no name saved.", ds1.toException());
                    }
                });

        // Unlike the other fields, a missing genre also shows a toast asking the user to pick one.
        // Both missing and empty values display the label followed by the literal text null.
        mDatabase.child("retrievelist").child(currentUser).child("genre").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot5) {
                if (dataSnapshot5.exists()) {
                    genrenewpost = dataSnapshot5.getValue().toString().trim();

                    if (genrenewpost.isEmpty()) {
                        oldGenre.setText(getString(R.string.mygenre) + "null");
                        Log.e(TAG, "affichage genre + null");
                    } else {
                        // The stored genre must be a decimal integer string; Integer.parseInt
                        // throws NumberFormatException otherwise.
                        valeurGenre = Integer.parseInt(genrenewpost);

                        // Only 2 selects the girl label and the girls2 icon. Every other number,
                        // such as 1 or 0, falls to the boy branch.
                        if (valeurGenre == 2) {
                            genre = getString(R.string.fille);
                            oldGenre.setText(getString(R.string.mygenre) + getString(R.string.fille));
                            Log.e(TAG, "girls2" + genrenewpost);
                            Log.e(TAG, "affichage genre 1");
                            flag.setImageResource(R.mipmap.girls2);
                        } else {
                            genre = getString(R.string.boys);
                            oldGenre.setText(getString(R.string.mygenre) + getString(R.string.garçon));
                            Log.e(TAG, "boys1");
                            Log.e(TAG, "affichage genre 2");
                            flag.setImageResource(R.mipmap.boys);
                        }
                    }
                } else {
                    oldGenre.setText(getString(R.string.mygenre) + "null");
                    Log.e(TAG, "User  is unexpectedly null");
                    Toast.makeText(Question.this, "Error: No genre," +
                            " Please go profile to select your genre .", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError5) {
                Log.w(TAG, "getUser:onCancelled", databaseError5.toException());

            }
        });

        // Only the existence of the key child matters here, not its value. The result goes into
        // accueil, which the continue button reads.
        mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("key")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            accueil = "vrai";
                        } else {
                            accueil = "faux";
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Log.w(TAG, "getUser:onCancelled", databaseError.toException());

                    }
                });
        // Routes by accueil: "vrai" opens Scrollview, and anything else, including null, opens
        // Useapp1. Either way this screen finishes, so it is removed from the back stack.
        dirscrollview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (accueil == null) {
                    startActivity(new Intent(Question.this, Useapp1.class));
                    finish();
                } else if (accueil.equals("vrai")) {
                    startActivity(new Intent(Question.this, Scrollview.class));
                    finish();
                } else {
                    startActivity(new Intent(Question.this, Useapp1.class));
                    finish();
                }
            }
        });
        // Opens Questsnapchat and finishes without writing anything from this screen.
        dirparametre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Question.this, Questsnapchat.class));
                finish();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered for each started period and removed in onStop, so sign-out redirects happen
        // only while the screen is started.
        auth.addAuthStateListener(authListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the lasting photo listener. Without this, later photo changes would keep
        // starting downloads into this destroyed screen's view.
        mDatabase.child("retrievelist").child(currentUser).child("photo").removeEventListener(photoListener);
    }

    /**
     * Lets other code trigger the same navigation as the system back key.
     */
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does not pop to a previous screen; it starts Questphoto explicitly and finishes
        // this one.
        Intent intent = new Intent(this, Questphoto.class);
        startActivity(intent);
        finish();
    }


    /**
     * Downloads one image URL on a background thread and sets the result on the given ImageView on
     * the main thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        /**
         * Only the first URL is used. Any exception, from a malformed URL to a network failure, is
         * logged and yields null, as does a stream that BitmapFactory cannot decode.
         */
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            // Try-with-resources closes the stream whether or not decoding succeeds.
            try (InputStream in = new URL(urldisplay).openStream()) {
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null".
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            // A failed download shows the bundled profile drawable, as an empty photo does.
            if (result == null) {
                bmImage.setImageResource(R.drawable.profile);
            } else {
                bmImage.setImageBitmap(result);
            }
        }
    }


}

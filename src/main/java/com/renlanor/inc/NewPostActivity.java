/*
 * Lets a signed-in user write one post, stamped with profile details, and publish it to the shared
 * "allpost" list in Firebase Realtime Database. onCreate starts several independent reads
 * (profile, purchase flag, premium flag, last post key, country flag). Their callbacks fill the
 * fields that submitPost later copies into the post, so a post made before a read arrives carries
 * that field's default. The submit button checks the title and body, then either calls submitPost
 * directly or shows an interstitial ad whose close calls submitPost. submitPost removes the user's
 * other posts, writes the new post, records its key and opens Scrollview.
 */
package com.renlanor.inc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import talrodex.Post;
import talrodex.User;

public class NewPostActivity extends BaseActivity {

    private static final String TAG = "NewPostActivity";
    /**
     * Snapchat handle from the profile node, or "Noname" when the profile has none; it is copied
     * into every post written here.
     */
    private String snapchat;
    /**
     * Instagram link from the profile, or "Noinstagramlien" when absent.
     */
    private  String instagramlien;
    /**
     * Profile photo URL handed to DownloadImageTask for the header image.
     */
    private String image;

    /**
     * All three references start at the database root. mDatabaseachat is later repointed to the
     * purchase-flag path so its listener can be removed from the same reference.
     */
    private DatabaseReference mDatabase;
    private DatabaseReference mDatabase1;
    private DatabaseReference mDatabaseachat;
    /**
     * Used for the current uid. getCurrentUser() is dereferenced without a check, so this screen
     * requires a signed-in user.
     */
    private FirebaseAuth auth;

    // privée fonction
    private EditText mTitleField;
    private EditText mBodyField;
    /**
     * The submit button is disabled while a submit is in progress and re-enabled by the ad
     * callbacks, the key and flag reads, and submitPost's failure paths.
     */
    private FloatingActionButton mSubmitButton;
    /**
     * Each view shows a localized label followed by the profile value, or by "null" when the value
     * is missing.
     */
    private TextView ageView,countryView,genreView;
    private ImageView imageViewinternetnewpost;
    /**
     * Photo URL stored with the post; "" when the profile has no photo.
     */
    private String photo;
    private String name;
    /**
     * Age, country and genre hold placeholder strings ("Noage", "Nocountry", "NoGenre") when the
     * profile lacks them. key is the push key of the post last written here. flagcountry is the
     * trimmed flag text, or "".
     */
    private String agenewpost,countrynewpost,genrenewpost,key,flagcountry;
    /**
     * Read from the profile, incremented once per submit, and saved both in the post and under
     * retrievelist/uid/starCount. nbrepost uses it to choose a reminder.
     */
    private int starCount=0;
    /**
     * Localized genre label written into the post; it stays null when the profile has no genre.
     */
    private String genre;
    /**
     * valeurGenre is the profile genre parsed as an int; 2 selects the "fille" label.
     * valeurpremium becomes 1 only when the premium node reads "oui", and is otherwise 0.
     */
    private int valeurGenre=0,valeurpremium=0;
    /**
     * Counts back presses; see onBackPressed.
     */
    private int backpress=0;
    /**
     * Purchase flag: "oui" skips the interstitial, and any other value, including this default,
     * goes through the ad when one is loaded.
     */
    private  String achat1="non";
    /**
     * Kept in a field so the listener can unregister itself after its first delivery.
     */
    private ValueEventListener listenachat;
    private String premium1="non";
    /**
     * Picture number stored with the post. It defaults to 42 and is replaced by the 1–40 number of
     * the row the user taps.
     */
    private int imageperso1=42;
    /**
     * Uid captured once in onCreate and used to build every per-user path read there.
     */
    private String currentUser;
    /**
     * imagepersonewpost1 holds the tapped row's two-digit label, such as "07".
     * imagepersonewpostimg holds that row's drawable resource id as a decimal string.
     */
    private String imagepersonewpost1,imagepersonewpostimg;
    /**
     * Account value copied unchanged from the profile into each post.
     */
    private int quelcompte;
    /**
     * Small photo URL, or "" when absent. mpostkey holds the stored last-post key, or "Noname"
     * when that key is missing or empty.
     */
    private  String photosmall="",mpostkey="noname";
    //InterstitialAd
    private InterstitialAd mInterstitialAd;
    /**
     * List of the 40 selectable pictures built at the end of onCreate.
     */
    private ListView maListimage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All database reads below are asynchronous and unordered, so no callback may assume
        // another has already filled its fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post);

        //activity3_action bare
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);

        // Initialiser base de données ref.
        auth = FirebaseAuth.getInstance();

        // Initialiser base de données ref.
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mDatabase1 = FirebaseDatabase.getInstance().getReference();
        mDatabaseachat = FirebaseDatabase.getInstance().getReference();

        // Throws NullPointerException if no user is signed in, because the uid is needed to build
        // every path below.
        currentUser = auth.getCurrentUser().getUid();

        // XML.
        mTitleField = (EditText) findViewById(R.id.fieldTitle);
        mBodyField = (EditText) findViewById(R.id.fieldBody);
        mSubmitButton = (FloatingActionButton) findViewById(R.id.fabSubmitPost);
        ageView=(TextView) findViewById(R.id.postAge1);
        countryView=(TextView) findViewById(R.id.postCountry1);
        genreView=(TextView) findViewById(R.id.postGenre1);
        imageViewinternetnewpost= findViewById(R.id.imageViewinternetnewpost);
        maListimage = findViewById(R.id.lvemoji);

        //Interstitial
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit is set here, but loading starts in onResume through requestNewInterstitial.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        auth.getCurrentUser().getUid();
        // The dialog is hidden when the ad loads, when it fails to load, or when the purchase flag
        // reads "oui". For other users it stays until an ad callback arrives.
        showProgressDialog();

        // Vérifier si l'utilisateur est connecté.
        new FirebaseAuth.AuthStateListener() {

            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                //vérification de user
                if (firebaseAuth.getCurrentUser() == null){
                    startActivity(new Intent(NewPostActivity.this, MainActivity.class));
                    finish();
                }
            }
        };

        //récupérer le premier post
        final DatabaseReference peka1=mDatabase1.child("retrievelist").child(currentUser);
        final ValueEventListener peka1ActivityListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {

                    Post user = dataSnapshot.getValue(Post.class);
//snapchat
                    if (user.snapchat==null){
                        snapchat="Noname";
                    }else{
                        snapchat = user.snapchat;
                    }
                    //instagram
                    if (user.instagram==null){
                        instagramlien="Noinstagramlien";
                    }else{
                        instagramlien = user.instagram;
                    }
//age
                    if (user.age==null){
                        agenewpost="Noage";
                        ageView.setText(getString(R.string.myage)+"null");
                        Toast.makeText(NewPostActivity.this,"Error: No age, Please go profile to select your age .",Toast.LENGTH_LONG).show();
                    }else{
                        agenewpost=user.age;
                        ageView.setText(getString(R.string.myage)+agenewpost);
                    }
                    //Contry
                    if (user.country==null){
                        countrynewpost="Nocountry";
                        countryView.setText(getString(R.string.mycountry)+"null");
                        Toast.makeText(NewPostActivity.this,"Error: No country, Please go profile to select your country .",Toast.LENGTH_LONG).show();
                    }else{
                        countrynewpost=user.country;
                        countryView.setText(getString(R.string.mycountry)+countrynewpost);
                    }

                    if (user.photosmall==null){
                        photosmall="";
                    }else{
                        photosmall=user.photosmall;
                    }

                    // Copied without a null check, since the field is read as an int.
                    quelcompte=user.quelcompte;

                    //genre
                    if (user.genre == null){
                        genrenewpost="NoGenre";
                         genreView.setText(getString(R.string.mygenre)+"null");
                         Log.i(TAG,"affichage genre + null");
                         Toast.makeText(NewPostActivity.this,"Error: No genre, Please go profile to select your genre .",Toast.LENGTH_LONG).show();
                    }else{
                        genrenewpost=user.genre;
                         // Throws NumberFormatException if the stored genre is not a decimal
                         // integer. For example "2" gives valeurGenre 2 and the "fille" label,
                         // while "1" gives 1 and the "garçon" label.
                         valeurGenre=Integer.parseInt(genrenewpost);
                         //affichage du genre
                        if (valeurGenre==2) {
                            genre = getString(R.string.fille);
                            genreView.setText(getString(R.string.mygenre) + genre);
                            Log.i(TAG, "affichage genre "+"1");
                        }else{
                            genre = getString(R.string.garçon);
                            genreView.setText(getString(R.string.mygenre) + genre);
                            Log.i(TAG, "success affichage genre"+genrenewpost);
                        }
                    }

                    //image
                    if (user.photo == null){
                        imageViewinternetnewpost.setImageResource(R.drawable.profile);
                        photo = "";
                    }else{
                        image = user.photo;
                        // The download runs off the main thread and the image is set in
                        // onPostExecute. A failed download leaves a null bitmap on the view.
                        new DownloadImageTask((ImageView) findViewById(R.id.imageViewinternetnewpost)).execute(image);
                        photo = user.photo;
                    }

                    //starCount
                    if (user.starCount == 0)
                        starCount = 0;
                    else
                        starCount = user.starCount;

                    //name
                    if (user.name == null)
                        name = "";
                    else  name = user.name;

                } else {
                    // When the profile node is absent, only achat1 is reset; age, country, genre,
                    // name and photo keep their initial values.
                    achat1="non";
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no achat saved.", databaseError.toException());
            }
        };
        peka1.addListenerForSingleValueEvent(peka1ActivityListener);
//achat
      mDatabaseachat =FirebaseDatabase.getInstance().getReference().child("achat").child(currentUser).child("achat");
         // A continuous listener that removes itself after its first onDataChange, so it acts as a
         // single read of the purchase flag.
         listenachat = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {

                    // The stored value is taken via toString, and only the exact text "oui" counts
                    // as purchased; empty or any other text becomes "non".
                    achat1=dataSnapshot.getValue().toString();
                    if (achat1.isEmpty()) {
                        achat1 = "non";
                    }else{
                        if (achat1.equals("oui")) {
                            // Purchasers do not wait for the ad, so the progress dialog is
                            // dismissed as soon as their flag is confirmed.
                            hideProgressDialog();
                            achat1 = "oui";
                        }else {
                            achat1="non";
                        }

                        }

                } else{
                    achat1="non";
                }
                mDatabaseachat.removeEventListener(listenachat);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no achat saved.", databaseError.toException());
            }
        };
        mDatabaseachat.addValueEventListener(listenachat);

        //premium vérification
        final DatabaseReference compte=mDatabase1.child("premiumcompte").child(currentUser).child("premium");
        final ValueEventListener compteActivityListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {

                    premium1=dataSnapshot.getValue().toString();

                    if (premium1.isEmpty()) {
                        premium1 = "non";
                        valeurpremium=0;
                    }else if (premium1.equals("oui")){
                        valeurpremium=1;
                    }else{valeurpremium=0;}

                } else {
                    premium1 = "non";
                    valeurpremium=0;
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no premium saved.", databaseError.toException());
            }
        };
        compte.addListenerForSingleValueEvent(compteActivityListener);


        //récupérer dernier clé

        final DatabaseReference  peka = mDatabase.child("retrievelist").child(currentUser).child("key");

        final ValueEventListener peka2ActivityListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    if (dataSnapshot.getValue().toString().isEmpty())
                        mpostkey = "Noname";
                    else
                        mpostkey=dataSnapshot.getValue().toString();
                }else {
                    // A missing key node is treated as the user's first post, so a welcome dialog
                    // with a no-op Ok button is shown.
                    mpostkey = "Noname";

                    AlertDialog.Builder builder = new AlertDialog.Builder(NewPostActivity.this);
                    builder.setTitle(getString(R.string.yourfirstpost));
                    builder.setMessage(getString(R.string.presentation));
                    builder.setIcon(R.drawable.splashscreensmall);
                    builder.setCancelable(true);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();

                }
                // The title and body fields and the submit button are enabled once this read
                // returns. The flag read below does the same, so whichever finishes first unlocks
                // the form.
                setEditingEnabled(true);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        peka.addListenerForSingleValueEvent(peka2ActivityListener);
        //récupérer le drapeau du pays
        final DatabaseReference  flag1=mDatabase.child("retrievelist").child(currentUser).child("flag");

        final ValueEventListener flag1ActivityListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // Trimmed before the emptiness test, so a value of only spaces is stored as
                    // "".
                    String passtring=dataSnapshot.getValue().toString().trim();
                    Log.i(TAG,"flagnewpostr "+passtring);
                    if (passtring.isEmpty())
                        flagcountry = "";
                    else
                    {   flagcountry=dataSnapshot.getValue().toString().trim();
                        Log.i(TAG,"flagcountry "+flagcountry);}

                }else {
                flagcountry="";

                }
                setEditingEnabled(true);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        flag1.addListenerForSingleValueEvent(flag1ActivityListener);

        //Interstitial
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mSubmitButton != null) {
                    mSubmitButton.setEnabled(true);
                    Log.i(TAG,"pub chargée");
                    hideProgressDialog();
                    // The outcome depends on starCount, which holds the profile value only if the
                    // profile read finished before the ad loaded; otherwise it is still 0.
                    nbrepost();
                } else {
                    Log.i(TAG,"pub non chargée");
                    hideProgressDialog();
                    nbrepost();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.w(TAG,"onAdFailedToLoad:" + errorCode);

                if (mSubmitButton != null) {
                    mSubmitButton.setEnabled(true);
                    Log.i(TAG,"pub chargée");
                    hideProgressDialog();
                }
                hideProgressDialog();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            // Closing the ad is the only way the ad path reaches submitPost. The next ad is
            // requested first, so a later submit can show one again.
            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                submitPost();
            }
            @Override
            public void onAdClicked(){

            }

        });


        //bouton envoie
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Blocks a second tap while the fields are checked; each validation failure
                // restores clickability before returning.
                mSubmitButton.setClickable(false);

                // Both fields are trimmed, so text of only spaces counts as empty. submitPost
                // reads the fields again after any ad is shown.
                final String title = mTitleField.getText().toString().trim();
                final String body = mBodyField.getText().toString().trim();
                final String achat = achat1;

                if (TextUtils.isEmpty(title)) {
                    mTitleField.setError(getString(R.string.enter_Title));
                    Toast.makeText(getApplicationContext(), getString(R.string.enter_Title), Toast.LENGTH_LONG).show();
                    mSubmitButton.setClickable(true);
                    return;
                }

                if (TextUtils.isEmpty(body)) {
                    mBodyField.setError(getString(R.string.enter_Text));
                    Toast.makeText(getApplicationContext(), getString(R.string.enter_Text), Toast.LENGTH_LONG).show();
                    mSubmitButton.setClickable(true);
                    return;
                }
                // From here the button stays disabled until submitPost fails or the activity
                // finishes.
                mSubmitButton.setEnabled(false);

                // With purchase flag "oui" the post goes out at once. Any other value shows the ad
                // if one is loaded (posting then happens in onAdClosed), or posts directly if none
                // is loaded.
                if (achat == null){
                    if (mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();
                    }else{
                        submitPost();
                    }
                }else{
                    if (achat.equals("oui")) {
                        submitPost();
                        } else {
                            if (mInterstitialAd.isLoaded()){
                                mInterstitialAd.show();
                            }else{
                                submitPost();
                            }
                    }
                }
            }

        });

        // Builds 40 rows. "nomimage" is the label "01" to "40", and "img" is a drawable resource
        // id as a string.
        ArrayList<HashMap<String, String>> liste = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;

        map = new HashMap<String, String>();
        map.put("nomimage", "01");
        map.put("img", String.valueOf(R.drawable.zcoeur));
liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "02");
        map.put("img", String.valueOf(R.drawable.zabricot));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "03");
        map.put("img", String.valueOf(R.drawable.zflamme));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "04");
        map.put("img", String.valueOf(R.drawable.zlangue));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "05");
        map.put("img", String.valueOf(R.drawable.zmoinsdixhuit));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "06");
        map.put("img", String.valueOf(R.drawable.zdemon));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "07");
        map.put("img", String.valueOf(R.drawable.zsmiley));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "08");
        map.put("img", String.valueOf(R.drawable.zarcenciel));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "09");
        map.put("img", String.valueOf(R.drawable.zcoeurjaune));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "10");
        map.put("img", String.valueOf(R.drawable.zaubergine));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "11");
        map.put("img", String.valueOf(R.drawable.zeclair));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "12");
        map.put("img", String.valueOf(R.drawable.zbanane));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "13");
        map.put("img", String.valueOf(R.drawable.zalien));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "14");
        map.put("img", String.valueOf(R.drawable.zcoeurblue));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "15");
        map.put("img", String.valueOf(R.drawable.ztetemort));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "16");
        map.put("img", String.valueOf(R.drawable.zbouche));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "17");
        map.put("img", String.valueOf(R.drawable.zbiberon));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "18");
        map.put("img", String.valueOf(R.drawable.zdonut));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "19");
        map.put("img", String.valueOf(R.drawable.zbilletdollar));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "20");
        map.put("img", String.valueOf(R.drawable.zhamburger));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "21");
        map.put("img", String.valueOf(R.drawable.z100pt));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "22");
        map.put("img", String.valueOf(R.drawable.zjoystick));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "23");
        map.put("img", String.valueOf(R.drawable.zmoto));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "24");
        map.put("img", String.valueOf(R.drawable.zfete));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "25");
        map.put("img", String.valueOf(R.drawable.zlicorne));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "26");
        map.put("img", String.valueOf(R.drawable.zzenposition));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "27");
        map.put("img", String.valueOf(R.drawable.zsupervilaine));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "28");
        map.put("img", String.valueOf(R.drawable.zdoigthonneur));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "29");
        map.put("img", String.valueOf(R.drawable.zangebebe));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "30");
        map.put("img", String.valueOf(R.drawable.zbiere));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "31");
        map.put("img", String.valueOf(R.drawable.zbikini));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "32");
        map.put("img", String.valueOf(R.drawable.zfemmevoile));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "33");
        map.put("img", String.valueOf(R.drawable.zetudiante));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "34");
        map.put("img", String.valueOf(R.drawable.zsmileylangue));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "35");
        map.put("img", String.valueOf(R.drawable.zvolon));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "36");
        map.put("img", String.valueOf(R.drawable.zdeuxcoeur));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "37");
        map.put("img", String.valueOf(R.drawable.zsmileyhalo));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "38");
        map.put("img", String.valueOf(R.drawable.zdoigtdroit));
        liste.add(map);

        map = new HashMap<String, String>();
        map.put("nomimage", "39");
        map.put("img", String.valueOf(R.drawable.zclown));
        liste.add(map);
        map = new HashMap<String, String>();
        map.put("nomimage", "40");
        map.put("img", String.valueOf(R.drawable.zsurfeurfemme));
        liste.add(map);


        // SimpleAdapter binds "img" to the ImageView and "nomimage" to the TextView. For an
        // ImageView it treats a string that parses as an int as a resource id.
        SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), liste, R.layout.affiche_list_emoji,
                new String[] {"img", "nomimage"}, new int[] {R.id.ivemoji, R.id.itextemoji});

        maListimage.setAdapter(mSchedule);

        // Tapping a row selects its picture number for the next post and confirms the choice in a
        // dialog.
        maListimage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int index, long arg3) {

                //on récupère HashMap contenant les infos de notre item
                HashMap<String, String> map = (HashMap<String, String>) maListimage.getItemAtPosition(index);
                // The two-digit label is parsed as an int, so "07" gives imageperso1 = 7.
                imagepersonewpost1=(String)map.get("nomimage").trim();
                Log.e(TAG,"numberimage"+(String)map.get("nomimage"));
                imagepersonewpostimg=(String)map.get("img").trim();
                Log.e(TAG,"nomimage"+(String)map.get("img"));
                imageperso1=Integer.parseInt(imagepersonewpost1);

                AlertDialog.Builder builder = new AlertDialog.Builder(NewPostActivity.this);
                builder.setTitle(getString(R.string.yourimageperso));
                builder.setMessage(getString(R.string.yourchoice)+(String)map.get("nomimage"));

                builder.setIcon(getResources().getIdentifier(imagepersonewpostimg,"drawable",getPackageName()));
                builder.setCancelable(true);
                builder.setPositiveButton("Ok", null);
                builder.show();

            }

        });
    }

    // [début de submitPost]
    private void submitPost() {

        // Title and body are re-read here rather than passed in, because when an ad was shown this
        // runs from onAdClosed after the click handler has returned.
        final String title = mTitleField.getText().toString().trim();
        final String body = mBodyField.getText().toString().trim();
        Date currentTime = new Date();

        // Only the date, with no time of day, is stored, formatted in US English medium style.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);

        final String timePosted = dateFormat.format(currentTime);

        // Désactiver le bouton "poste" pendant que le post est publié.
        setEditingEnabled(false);
        // Shown before the username read starts, so it appears even if that read later fails.
        Toast.makeText(getApplicationContext(),getString(R.string.posting), Toast.LENGTH_LONG).show();

        // Récupérer le nom d'utilisateur du compte actuel.
        final String userId = auth.getCurrentUser().getUid();
        // This read supplies only the username, and the post is written inside its callback. If
        // the read returns null nothing is posted and the form is enabled again, as onCancelled
        // does.
        mDatabase.child("users").child("auth").child(userId).child("emailusername").addListenerForSingleValueEvent(
                new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Get user value
                        User user = dataSnapshot.getValue(User.class);
                        // A null result means no User could be read at
                        // users/auth/uid/emailusername.
                        if (user == null) {

                            // Utilisateur est null,erreu.
                            Log.i(TAG, "User " + userId + " is unexpectedly null");
                            Toast.makeText(NewPostActivity.this,
                            "Error: could not fetch user.", Toast.LENGTH_LONG).show();
                            setEditingEnabled(true);
                        }else if (valeurGenre==1) {

                            // Effacer le dernier post
                            deleteEffacedonneeaveclastchilkey();
                            // The count goes up before the write, so a profile count of 5 gives a
                            // post and a retrievelist count of 6. The deletion query started just
                            // above runs asynchronously alongside the write.
                            starCount++;
                            Toast.makeText(NewPostActivity.this,getString(R.string.Dontforgetreview),Toast.LENGTH_LONG).show();
                            //write the new post
                            writeNewPost(userId, user.username, title, body, agenewpost,countrynewpost,photo,genre,valeurGenre,snapchat,timePosted,flagcountry,name,valeurpremium,imageperso1,starCount,photosmall,instagramlien,quelcompte);
                            // Stores the same key that writeNewPost already saved, because key was
                            // assigned synchronously inside writeNewPost.
                            mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("key").setValue(key);


                            Log.i(TAG, "ecriture newpost general et garçon");

                            Log.i(TAG, "vers 2eme activity");
                            // Navigation happens right after the writes are issued, without
                            // waiting for their completion callbacks.
                            startActivity(new Intent(NewPostActivity.this, Scrollview.class));
                            finish();
                        } else{

                            // Covers every valeurGenre other than 1 and performs the same delete,
                            // increment, write and key update as the branch above.
                            deleteEffacedonneeaveclastchilkey();
                            starCount++;
                            Toast.makeText(NewPostActivity.this,getString(R.string.Dontforgetreview),Toast.LENGTH_LONG).show();
                            writeNewPost(userId, user.username, title, body, agenewpost,countrynewpost,photo,genre,valeurGenre,snapchat,timePosted,flagcountry,name,valeurpremium,imageperso1,starCount,photosmall,instagramlien,quelcompte);
                            mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("key").setValue(key);
                            Log.i(TAG, "ecriture newpost general et fille");


                                Log.i(TAG, "vers 2eme activity");

                            startActivity(new Intent(NewPostActivity.this, Scrollview.class));
                            finish();

                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read re-enables the form so the user can retry.
                        Log.w(TAG, "getUser:onCancelled", databaseError.toException());
                        setEditingEnabled(true);
                    }
                });
    }

    /**
     * Chooses a review reminder from starCount. For example, 6 or 7 shows a dialog, 9 shows a
     * toast, and 5 shows nothing.
     */
    private void nbrepost() {
        if (starCount >=6 &&starCount<=7){
            AlertDialog.Builder builder = new AlertDialog.Builder(NewPostActivity.this);
            builder.setTitle("HI !");
            builder.setMessage(getString(R.string.Dontforgetreview));
            builder.setIcon(R.drawable.splashscreensmall);
            builder.setCancelable(true);
            builder.setPositiveButton("Ok", null);
            builder.show();
        }else if (starCount >=6){
            Toast.makeText(NewPostActivity.this,getString(R.string.Dontforgetreview),Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Toggles the two text fields and the submit button together, so the form is either fully
     * editable or fully locked.
     */
    private void setEditingEnabled(boolean enabled) {
        mTitleField.setEnabled(enabled);
        mBodyField.setEnabled(enabled);
        if (enabled) {
            mSubmitButton.setEnabled(true);
        } else {
            mSubmitButton.setEnabled(false);
        }
    }

    // [Écrivez le nouveau poste ici.]
    private void writeNewPost(String userId, String username, String title, String body,
                              String agenewpost,String countrynewpost,String photo,String genre,int valeurgenre,String snapchat,String timePosted,String flagcountry,String name,int valeurpremium,int imageperso1,int starCount,String photosmall,String instagramlien,int quelcompte) {

        // Créer un nouvel objet post pour l'utilisateur actuellement connecté.
        key = mDatabase.child("users").child("auth").child(userId).child("emailusername").push().getKey();
        // push().getKey() only generates a unique id locally and writes nothing at the users path.
        // That id becomes the post's key and is saved under retrievelist together with the new
        // count.
        mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("key").setValue(key);
        mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("starCount").setValue(starCount);

        // Every profile-derived value is taken from the fields as they stand at submit time.
        Post post = new Post(userId, username, title, body,agenewpost,countrynewpost,photo,genre,valeurgenre,snapchat,timePosted,flagcountry,name,valeurpremium,imageperso1,starCount,photosmall,instagramlien,quelcompte);
        Map<String, Object> postValues = post.toMap();

        Map<String, Object> childUpdates = new HashMap<>();
        // The slash-separated path makes updateChildren write the whole post at allpost/key and
        // leave other root children untouched.
        childUpdates.put("/allpost/" + key, postValues);

        mDatabase.updateChildren(childUpdates);

    }

    // [end écrivez un nouvel message]


    private void requestNewInterstitial() {
        // Builds a default request and starts loading; the result arrives through the listener set
        // in onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();


        //appeler la pub
        if (!mInterstitialAd.isLoaded()){
            // A new ad is requested only when none is loaded, so returning to the screen does not
            // discard an ad that is ready.
            requestNewInterstitial();

        }

    }

        @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Routes through onBackPressed, so it counts toward the same press threshold.
     */
    public void onClick(){
        onBackPressed();
    }


    @Override
    public void onBackPressed() {

        // Retour uniquement après plus de 20 appuis
        if(++backpress>20){


            // The first 20 presses do nothing; the 21st opens Scrollview and finishes this screen.
            // The counter lives in this instance only, so a new instance starts again at zero.
            Intent intent = new Intent(this, Scrollview.class);
                startActivity(intent);
                finish();
        }
    }

    /**
     * Finds every post in allpost whose "uid" child equals the current uid, and removes all of
     * them except the one whose key matches the key field when the results arrive.
     */
    private void deleteEffacedonneeaveclastchilkey() {
        // Utilisateur connecté
        final FirebaseUser user = auth.getCurrentUser();
        DatabaseReference postRef = FirebaseDatabase.getInstance().getReference().child("allpost");
        // Commande par uid
        Query usersQuery = postRef.orderByChild("uid").equalTo(user.getUid());
        // Suppression des données où uid contient l'ID de l'utilisateur actuel
        usersQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Without a match there is nothing to delete and the callback does nothing.
                if (dataSnapshot.exists()) {
                    //je compare la clé du snapshot avec la clé du dernier post
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        String snapshotKey = snapshot.getKey();
                        snapshotKey=String.valueOf(snapshot.getKey());

                        // The comparison uses the key field read when the query result arrives,
                        // not when the query was started.
                        if (snapshotKey.equals(NewPostActivity.this.key)){
                        }else{
                            snapshot.getRef().removeValue();

                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Gestion des onCancelted
                Log.e(TAG, "onCancelled", databaseError.toException());
            }
        });

    }

    //pour images profil
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * View that receives the decoded bitmap on the main thread.
         */
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL is used; any others passed to execute are ignored.
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            // Try-with-resources closes the stream. Any failure is logged and leaves the result
            // null.
            try (InputStream in = new URL(urldisplay).openStream()) {
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return mIcon11;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread. A null result clears whatever image the view showed.
            bmImage.setImageBitmap(result);
        }
    }
}
// [END post_activité complete]

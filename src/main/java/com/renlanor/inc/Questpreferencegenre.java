/*
 * Lets a signed-in user choose a preferred gender category, Girl or Boy, and saves it as a number
 * under retrievelist/<uid>/genrepreference in Firebase Realtime Database. onCreate starts three
 * one-shot database reads (purchase flag, saved genre, saved preference) and a rewarded ad load at
 * the same time. The select button is revealed by whichever arrives first: a purchase value of
 * "oui" or a successful ad load. Tapping the button runs malistgenre, which shows either an
 * earn-coin dialog or the picker, depending on the shared fields achat1 and rewardEarned. earncoin
 * plays the ad and, when a reward was granted, reopens malistgenre so the picker appears; each
 * pick is written to the database and shown through updateUipreference.
 */
package com.renlanor.inc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Questpreferencegenre extends BaseActivity{
    private FirebaseAuth auth;
    private DatabaseReference mDatabase;
    private Button questpreferencebt;
    private ListView maListViewGenrepref;
    private ImageView genredialogpref;
    private Button retourdialogpref;
    private Button selectgenrepref;
    private Dialog dialogpref;
    private Dialog dialogprefearncoin;
    private String genrenewpost1;
    private String genrenewpostimg;
    /**
     * Numeric preference: a pick in the dialog sets 2 for Girl and 1 for Boy, and it starts at 0.
     * updateUipreference turns it into a drawable name through ListGenre.mylistgenre.
     */
    private int genrepref;
    private FirebaseAuth.AuthStateListener authListener;
    /**
     * Normalised by the purchase read to exactly "oui" or "non". It stays "non" while that read is
     * still pending, so the earn-coin gate in malistgenre treats an unanswered read as not
     * purchased.
     */
    private String achat1 = "non";
    /**
     * Raw text of the stored preference, kept only until it is decoded into genrepref.
     */
    private String genrepref1 = "";
    private String currentUser;
    /**
     * Previously saved genre text, used only as a fallback when the stored preference text is
     * empty.
     */
    private String genreenregistre = "";
    private static final String TAG = "Questprefgenre";
    private Button retourdialogearncoin;
    private Button versearncoin;
    /**
     * Replaced by every call to loadAd or createAndLoadRewardedAd, so earncoin always works with
     * the most recently requested ad.
     */
    private RewardedAd rewardedAd;
    /**
     * Set true in onUserEarnedReward and reset to false only when the user confirms a pick with
     * Ok. While it is true, malistgenre skips the earn-coin dialog and opens the picker directly.
     */
    private boolean rewardEarned = false;
    private Button versachatdialog1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questpreferencegenre);
        getSupportActionBar().setDisplayShowHomeEnabled(true);//titre barre
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);//titre barre
        auth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Assumes a user is already signed in; if getCurrentUser() returns null, getUid throws and
        // onCreate stops here.
        currentUser = auth.getCurrentUser().getUid();
        questpreferencebt = (Button) findViewById(R.id.questpreferencegenrebt);
        selectgenrepref = (Button) findViewById(R.id.selectprefgenre);
        genredialogpref = (ImageView) findViewById(R.id.dialogprefgenre);

        // The progress dialog stays up until the purchase read finds "oui" or one of the ad load
        // callbacks hides it.
        showProgressDialog();
        loadAd();

        //Achat
        mDatabase.child("achat").child(currentUser).child("achat").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()) {
                    // Only the exact text "oui" counts as purchased; any other stored value,
                    // including an empty one, becomes "non".
                    achat1 = dataSnapshot.getValue().toString();
                    if(achat1.isEmpty()){
                        achat1 = "non";

                    }else if (achat1.equals("oui")){
                        achat1 = "oui";
                        hideProgressDialog();
                        // A purchase reveals the button without waiting for the ad, because buyers
                        // never need to watch one.
                        selectgenrepref.setVisibility(View.VISIBLE);

                    }else {
                        achat1="non";

                    }

                } else {
                    achat1 = "non"; //pas de achats

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failed to read value
                Log.w(TAG, "no achat saved.", databaseError.toException());
            }
        });

        //Genre
        mDatabase.child("retrievelist").child(currentUser).child("genre").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()) {
                    // Trimmed so that leading or trailing spaces in the stored text do not reach
                    // Integer.decode in the preference read.
                    genreenregistre = dataSnapshot.getValue().toString().trim();
                    if(genreenregistre.isEmpty()){

                        genreenregistre ="";


                    }else {

                        genreenregistre = dataSnapshot.getValue().toString().trim();//ok
                    }

                } else {

                    genreenregistre =""; //pas de genre

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failed to read value
                Log.w(TAG, "no fgenre saved.", databaseError.toException());
            }
        });


        //genre prefere
        mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("genrepreference").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()){
                    genrepref1 = dataSnapshot.getValue().toString();

                    // This read runs at the same time as the "genre" read above, so
                    // genreenregistre may still be "" here; then genrepref stays 0. Integer.decode
                    // takes decimal or 0x-prefixed text, e.g. "2" gives 2.
                    if(genrepref1.isEmpty()){
                        genrepref = genreenregistre.isEmpty() ? 0 : Integer.decode(genreenregistre);

                    } else {
                        genrepref1 = dataSnapshot.getValue().toString();
                        // The stored text must be an integer in decimal or 0x form; text such as
                        // "abc" makes Integer.decode throw NumberFormatException.
                        genrepref = Integer.decode(genrepref1);
                        updateUipreference();


                    }

                }

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failed to read value
                Log.w(TAG, "no achat saved.", databaseError.toException());
            }
        });

        selectgenrepref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Which dialog appears is decided inside malistgenre from achat1 and rewardEarned
                // at the moment of the tap.
                malistgenre();
            }
        });


        //update activite connexion
        FirebaseUser user = auth.getCurrentUser();

        // Registered in onStart and removed in onStop, so it only redirects to MainActivity on
        // sign-out while the activity is visible.
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user == null) {

                    startActivity(new Intent(Questpreferencegenre.this, MainActivity.class));
                    finish();
                }
            }
        };

        questpreferencebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish() removes this screen from the back stack, so Back from Scrollview does
                // not return here.
                startActivity(new Intent(Questpreferencegenre.this, Scrollview.class));
                finish();
            }
        });

    }


    //charge pub
    public void loadAd() {


        // Each call builds a fresh RewardedAd and overwrites the field, so any earlier ad object
        // is no longer reachable from earncoin.
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-0000000000000000/0000000000");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                super.onRewardedAdLoaded();

                hideProgressDialog();
                // A loaded ad is enough to offer the choice, whatever the purchase state.
                selectgenrepref.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                super.onRewardedAdFailedToLoad(errorCode);

                // For a buyer the failure is only logged, and the button keeps the visibility set
                // by the purchase read.
                if(achat1.equals("oui")){
                    Log.w(TAG, "onAdFailedToLoad but compte achat oui:" + errorCode);

                }else {

                    Toast.makeText(Questpreferencegenre.this, "error with Rewarded Ad, you can't earn coin today", Toast.LENGTH_SHORT).show();
                    Log.w(TAG, "onAdFailedToLoad:" + errorCode);

                    hideProgressDialog();
                    // With neither a purchase nor an ad, the button is hidden and nothing requests
                    // another ad.
                    selectgenrepref.setVisibility(View.GONE);
                }
            }


        };
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.loadAd(adRequest, adLoadCallback);
    }//pub rewarded ads

    /**
     * Builds the same earn-coin dialog as the first branch of malistgenre. Here, though, the
     * purchase button opens Achat and finishes without dismissing the dialog first.
     */
    public void showAd(View view) {

        dialogprefearncoin = new Dialog(this);
        dialogprefearncoin.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogprefearncoin.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogprefearncoin.setContentView(R.layout.dialogpreferenceearncoin);
        dialogprefearncoin.setCancelable(true);

        retourdialogearncoin = (Button) dialogprefearncoin.findViewById(R.id.retourdialogearncoin);
        versearncoin = (Button) dialogprefearncoin.findViewById(R.id.versearncoin);
        versachatdialog1 = (Button) dialogprefearncoin.findViewById(R.id.versachatdialog1);

        retourdialogearncoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogprefearncoin.dismiss();
            }
        });
        versachatdialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Questpreferencegenre.this, Achat.class));
                finish();

            }
        });

        versearncoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogprefearncoin.dismiss();
                earncoin();
            }
        });

        dialogprefearncoin.show();
    }

    /**
     * Used after an ad closes or fails to show. Unlike loadAd, a failed load here hides the button
     * even for buyers, and the callers in earncoin ignore the returned object because the field
     * already holds it.
     */
    public RewardedAd createAndLoadRewardedAd() {

        rewardedAd = new RewardedAd(this,
                "ca-app-pub-0000000000000000/0000000000");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                super.onRewardedAdLoaded();
                Log.i(TAG, "pub de nouveau chargée");
                hideProgressDialog();
                selectgenrepref.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                hideProgressDialog();
                selectgenrepref.setVisibility(View.GONE);



            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.loadAd(adRequest, adLoadCallback);
        return rewardedAd;
    }//pub rewarded ads


    /**
     * Resources.getIdentifier returns 0 when no drawable has the name produced by ListGenre, for
     * example for an unmapped genrepref value. The trailing loadAd makes every refresh request a
     * new ad.
     */
    public void updateUipreference() {

        ListGenre query = new ListGenre();
        String genrepref2 = query.mylistgenre(genrepref);
        Log.i(TAG, genrepref2);

        genredialogpref.setImageResource(getResources().getIdentifier(genrepref2 ,"drawable", this.getPackageName()));
        loadAd();
    }

//dialog choix genre prefere
    public void malistgenre() {


        // Shows the earn-coin dialog only for a non-buyer who has not yet earned a reward. Buyers,
        // or anyone holding an unspent reward, go straight to the picker in the else branch.
        if(achat1.equals("non") && rewardEarned == false){
            dialogprefearncoin = new Dialog(this);
            dialogprefearncoin.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogprefearncoin.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogprefearncoin.setContentView(R.layout.dialogpreferenceearncoin);
            dialogprefearncoin.setCancelable(true);

            retourdialogearncoin = (Button) dialogprefearncoin.findViewById(R.id.retourdialogearncoin);
            versearncoin = (Button) dialogprefearncoin.findViewById(R.id.versearncoin);
            versachatdialog1 = (Button) dialogprefearncoin.findViewById(R.id.versachatdialog1);


            retourdialogearncoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogprefearncoin.dismiss();
                }
            });
            versachatdialog1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing before finish() keeps the dialog from outliving its activity.
                    dialogprefearncoin.dismiss();
                    startActivity(new Intent(Questpreferencegenre.this, Achat.class));
                    finish();

                }
            });

            versearncoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogprefearncoin.dismiss();
                    earncoin();

                }
            });

            // Skips showing the dialog when the activity is already finishing, for example after a
            // redirect on sign-out, since a dialog cannot be attached to a finishing window.
            if(isFinishing()) {
                Log.i(TAG, "go to my app");

            } else {

                dialogprefearncoin.show();
            }


        }else {

            //var pour dialog
            dialogpref = new Dialog(this);
            dialogpref.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogpref.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogpref.setContentView(R.layout.dialoggenrepref);
            dialogpref.setCancelable(true);

            maListViewGenrepref = (ListView) dialogpref.findViewById(R.id.lvgenrepref);


            // Each row is a map with "nomgenre" for the label and "img" for the mipmap resource id
            // written as decimal text.
            ArrayList<Map<String, String>> listItem = new ArrayList<Map<String, String>>();//autorise chaine de caractère
            HashMap<String, String> map;

            //Girl
            map = new HashMap<String, String>();
            map.put("nomgenre", "Girl");
            map.put("img", String.valueOf(R.mipmap.girls2));
            listItem.add(map);

            //Boy
            map = new HashMap<String, String>();
            map.put("nomgenre", "Boy");
            map.put("img", String.valueOf(R.mipmap.boys));
            listItem.add(map);

            // The from and to arrays pair up by index: "img" binds to ivprefgenre and "nomgenre"
            // binds to tvprefgenre.
            ListAdapter mSchedule = new SimpleAdapter(getBaseContext(), listItem, R.layout.affiche_list_prefgenre,
                    new String[]{"img", "nomgenre"}, new int[]{R.id.ivprefgenre, R.id.tvprefgenre});//Id de chaque vue


            maListViewGenrepref.setAdapter(mSchedule);

            maListViewGenrepref.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Returns the same map built for row i in listItem; the label and image are
                    // read from it below.
                    HashMap<String, Object> map = (HashMap<String, Object>) maListViewGenrepref.getItemAtPosition(i);
                    // Trace: for i=0 (Girl) this block writes 2, and because 0 is not 1 the else
                    // branch writes 2 again. For i=1 (Boy) the second block writes 1. The final
                    // result is Girl → 2 and Boy → 1.
                    if (i == 0 ) {
                        mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("genrepreference").setValue(2);
                        genrepref = 2;

                    }if (i == 1 ) {
                        mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("genrepreference").setValue(1);
                        genrepref = 1;

                    } else {

                        mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("genrepreference").setValue(2);
                        genrepref =2;

                    }

                    // Kept in fields so the confirmation dialog can show the chosen label and
                    // icon.
                    genrenewpost1 = ((String) map.get("nomgenre")).trim();
                    Log.e(TAG, "numbemgenre" + map.get("nomgenre"));

                    genrenewpostimg = ((String) map.get("img")).trim();
                    Log.e(TAG, "nomgenre" + map.get("img"));

                    AlertDialog.Builder builder = new AlertDialog.Builder(Questpreferencegenre.this);
                    builder.setTitle(getString(R.string.yourgenre));

                    builder.setMessage(getString(R.string.yourchoice) + map.get("nomgenre") );

                    builder.setIcon(getResources().getIdentifier(genrenewpostimg,"drawable", getPackageName()));
                    // Not cancellable, so the only way out is Ok, which always refreshes the image
                    // and spends the reward.
                    builder.setCancelable(false);

                    //boutons definis
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The database write has already been issued, so dismissing here only
                            // closes the list and updates the picture.
                            dialogpref.dismiss();
                            updateUipreference();
                            // Resetting the flag makes the next selection require another ad or a
                            // purchase.
                            rewardEarned=false;

                        }
                    });



                    builder.show();

                }
            });

            retourdialogpref = (Button) dialogpref.findViewById(R.id.retourdialogpref);

            // Closing with this button refreshes the image but leaves rewardEarned unchanged, so
            // reopening the picker skips the earn-coin dialog.
            retourdialogpref.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogpref.dismiss();
                    updateUipreference();
                }
            });

            if(isFinishing()){
                Log.i(TAG, "dialog questionpreference finishing");

            }else{
                dialogpref.show();
            }

        }


    }//choix prefere list genre

            /**
             * Handles three cases: no ad object, a loaded ad that is shown, and an ad still
             * loading, which is refused.
             */
            private void earncoin () {
                if (rewardedAd == null) {
                    Toast.makeText(this, "error with Rewarded Ad, you can't earn coin today", Toast.LENGTH_SHORT).show();
                    Log.i(TAG, "pub null");

                    hideProgressDialog();
                    selectgenrepref.setVisibility(View.GONE);
                } else if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // User earned reward.
                            Log.i(TAG, "onUserEarnedReward.");
                            // Only records the reward here; onRewardedAdClosed acts on it after
                            // the user leaves the ad.
                            rewardEarned = true;


                        }

                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                            super.onRewardedAdOpened();
                            Log.i(TAG, "onRewardedAdOpened");
                        }


                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                            // Preload the next video ad.
                            super.onRewardedAdClosed();
                            // Requests the next ad before branching, so the button reappears
                            // through that load's callbacks.
                            createAndLoadRewardedAd();
                            Log.i(TAG, "onRewardedAdClosed");
                            if (rewardEarned == true) {
                                Toast.makeText(Questpreferencegenre.this, "You earn 1 coin", Toast.LENGTH_SHORT).show();
                                // The reward is now set, so malistgenre passes its gate and opens
                                // the picker. The select button is hidden until the new ad has
                                // loaded.
                                malistgenre();
                                selectgenrepref.setVisibility(View.GONE);

                            } else {
                                Toast.makeText(Questpreferencegenre.this, "You don't earn 1 coin", Toast.LENGTH_SHORT).show();
                                selectgenrepref.setVisibility(View.GONE);
                                // Without a reward, the progress dialog covers the screen until
                                // the new ad load calls hideProgressDialog.
                                showProgressDialog();
                            }
                        }

                        // The button is hidden until the ad requested here has loaded.
                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display.
                            super.onRewardedAdFailedToShow(errorCode);
                            Log.i(TAG, "onRewardedAdFailedToShow");
                            selectgenrepref.setVisibility(View.GONE);
                            createAndLoadRewardedAd();
                        }
                    };
                    // The callback above is tied to this single showing; a later show needs a
                    // freshly loaded ad.
                    rewardedAd.show(this, adCallback);
                } else {
                    Toast.makeText(this, "error with Rewarded Ad, you can't earn coin today, try later", Toast.LENGTH_SHORT).show();
                    Log.i(TAG, "The rewarded ad wasn't loaded yet.");
                    // No new load is started here, so the button comes back only if a load that is
                    // already pending completes.
                    selectgenrepref.setVisibility(View.GONE);
                }

            }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop so the listener is not registered twice across start
        // and stop cycles.
        auth.addAuthStateListener(authListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards against onStop running before authListener was assigned in onCreate.
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){

        return super.onCreateOptionsMenu(menu);
    }


    //bouton retour vers accueil retour tel
    public void onClick() {
        // Takes no View, so it is not a View.OnClickListener callback; it simply runs the back
        // navigation below.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // Back always goes to Scrollview and finishes this screen, rather than returning to
        // whatever screen came before.
        startActivity(new Intent(Questpreferencegenre.this, Scrollview.class));
        finish();
    }

}

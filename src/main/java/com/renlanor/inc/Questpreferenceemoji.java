/*
 * Lets a signed-in user pick a preferred emoji from a 40-entry list and saves the choice in the
 * Firebase Realtime Database under retrievelist/<uid>/emojipreference. On creation it shows a
 * progress spinner, starts loading a rewarded ad, and reads two nodes: achat/<uid>/achat, where
 * the value "oui" unlocks the picker directly, and the stored preference, which is decoded and
 * drawn through ListEmoji. The select button calls malistimageperso, which offers either an
 * earn-coin dialog (watch an ad or go to the purchase screen) or the emoji list when achat1 is
 * "oui" or rewardEarned is set. earncoin plays the ad and, if a reward was granted, reopens the
 * picker; confirming a choice writes the index and clears rewardEarned, so each further change
 * needs another reward. An auth listener, active between onStart and onStop, sends a signed-out
 * user to MainActivity, while validate and back both go to Scrollview.
 */
package com.renlanor.inc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The progress spinner calls come from BaseActivity. State lives in fields because the database
 * reads, ad callbacks and click handlers all run later and must see the latest purchase flag,
 * reward flag and chosen index.
 */
public class Questpreferenceemoji extends BaseActivity{


    /**
     * Tag shared by every log line written by this screen.
     */
    private final static String TAG = "Questprefimageperso";
    private Button questpreferencebt;
    private Button selectimagepersopref;
    private Dialog dialogpref;
    private Dialog dialogprefearncoin;
    private ImageView imagepersodialogpref;
    private ListView maListViewImagePersopref;
    private Button retourdialogpref;
    private String imagepersonewpost1;
    private String imagepersonewpostimg;
    private Button retourdialogearncoin;
    private Button versearncoin;
    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private String currentUser;
    /**
     * Purchase flag kept as text, only ever set to "oui" or "non". It starts at "non", so until
     * the database answer arrives the ad path is the one offered.
     */
    private String achat1 = "non";
    private Button versachatdialog1;
    /**
     * Raw text of the stored preference; empty means nothing was stored or read.
     */
    private String emojipref1="";
    /**
     * 1-based emoji index passed to ListEmoji; stays 0 until a stored value is read or a list item
     * is chosen.
     */
    private int emojipref;
    /**
     * Set by the ad's reward callback and cleared once the user confirms a choice, so one reward
     * pays for one saved selection.
     */
    private boolean rewardEarned = false;

    private DatabaseReference mDatabase;
    /**
     * Current ad instance, replaced by loadAd and createAndLoadRewardedAd; earncoin checks whether
     * it is null or loaded before showing it.
     */
    private RewardedAd rewardedAd;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questpreferenceemoji);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);
        auth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Calls getUid() on getCurrentUser() directly, so the screen must only be opened after
        // sign-in or this line throws.
        currentUser = auth.getCurrentUser().getUid();
        questpreferencebt = (Button) findViewById(R.id.questpreferenceimagepersobt);
        selectimagepersopref = (Button) findViewById(R.id.selectprefimageperso);
        imagepersodialogpref = (ImageView) findViewById(R.id.dialogprefimageperso);
        ////////Progress dialog est une roue qui tourne//////////////////////////
        showProgressDialog();

        // The spinner stays up until either the ad loads or the purchase read returns "oui";
        // whichever happens first hides it and reveals the select button.
        loadAd();
        ////////Regarde si on a un achat//////////////////////////
        mDatabase.child("achat").child(currentUser).child("achat").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The value is compared as text: only "oui" counts as a purchase, while a missing
                // node, an empty string or any other value all leave the flag at "non".
                if (dataSnapshot.exists()) {
                    achat1 = dataSnapshot.getValue().toString();

                    if (achat1.isEmpty())
                    {
                        achat1 = "non";
                    }else if (achat1.equals("oui"))
                    {
                        achat1 = "oui";
                        // Purchasers get the select button without waiting for the ad to load.
                        hideProgressDialog();
                        selectimagepersopref.setVisibility(View.VISIBLE);
                    } else {
                        achat1 = "non";}
                } else
                {
                    achat1 = "non";
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a cancelled read achat1 keeps its default "non", so the user is sent down the
                // ad path.
                Log.w(TAG, "no achat saved.", databaseError.toException());
            }
        });
        ////////cherche preference stock//////////////////////////
        mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("emojipreference").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    emojipref1 = dataSnapshot.getValue().toString();

                    // The empty check only guards the decode below; an empty value leaves
                    // emojipref at 0 and the image unchanged.
                    if (emojipref1.isEmpty())
                    {
                        emojipref1 = "";
                    }else{
                        emojipref1 = dataSnapshot.getValue().toString();
                        // Integer.decode parses decimal text such as "7" into 7; text that is not
                        // a number throws NumberFormatException here. The stored value is written
                        // as position + 1 by the list click handler.
                        emojipref = Integer.decode(emojipref1);
                        // updateUipreference also calls loadAd, so a stored preference starts a
                        // second ad load that replaces rewardedAd.
                        updateUipreference();
                    }
                } else
                {
                    emojipref1 = "";
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no achat saved.", databaseError.toException());
            }
        });




        ////////selecteur dans la liste préférences//////////////////////////
        selectimagepersopref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // malistimageperso decides, from achat1 and rewardEarned, whether to show the
                // earn-coin dialog or the emoji list.
                malistimageperso();
            }
        });
        ////////auto connexion//////////////////////////
        auth.getCurrentUser();
        // Built here but registered only in onStart and removed in onStop; when the session ends
        // it opens MainActivity and closes this screen.
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                if (firebaseAuth.getCurrentUser() == null)
                {
                    startActivity(new Intent(Questpreferenceemoji.this, com.renlanor.inc.MainActivity.class));
                    finish();
                }
            }
        };
        ////////button valider//////////////////////////
        questpreferencebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validate needs no save step, since the choice was already written when the list
                // item was tapped.
                startActivity(new Intent(Questpreferenceemoji.this, Scrollview.class));
                finish();
            }
        });


    }




    /**
     * Creates a new RewardedAd and starts an asynchronous load; success hides the spinner and
     * shows the select button, failure hides the button for non-purchasers so the picker cannot be
     * reached without an ad.
     */
    public void loadAd() {
        rewardedAd = new RewardedAd(this, "ca-app-pub-0000000000000000/0000000000");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                super.onRewardedAdLoaded();
                hideProgressDialog();
                selectimagepersopref.setVisibility(View.VISIBLE);


            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                super.onRewardedAdFailedToLoad(errorCode);
                // achat1 may still hold its default "non" if the purchase read has not returned
                // yet; in that case the button is hidden here and shown again when the "oui"
                // answer arrives.
                if (achat1.equals("oui"))
                {
                    Log.w(TAG, "onAdFailedToLoad but compte achat oui:" + errorCode);
                }else
                {
                    Toast.makeText(Questpreferenceemoji.this, "error with Rewarded Ad, you can't earn coin today", Toast.LENGTH_SHORT).show();
                    Log.w(TAG, "onAdFailedToLoad:" + errorCode);
                    hideProgressDialog();
                    selectimagepersopref.setVisibility(View.GONE);
                }
            }



        };
        // Returns immediately; the result arrives later through adLoadCallback.
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * Builds and shows the same earn-coin dialog as the first branch of malistimageperso, but
     * without the purchase/reward check or the isFinishing guard.
     */
    public void showAd(final View view) {

        dialogprefearncoin = new Dialog(this);
        dialogprefearncoin.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialogprefearncoin.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogprefearncoin.setContentView(R.layout.dialogpreferenceearncoin);
        // Cancelable, so back or a tap outside dismisses it without choosing anything.
        dialogprefearncoin.setCancelable(true);
        retourdialogearncoin = dialogprefearncoin.findViewById(R.id.retourdialogearncoin);
        versearncoin = dialogprefearncoin.findViewById(R.id.versearncoin);
        versachatdialog1 = dialogprefearncoin.findViewById(R.id.versachatdialog1);


        ////////dialog return///////////////////////////////////////////////////
        retourdialogearncoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogprefearncoin.dismiss();
            }
        });
        versachatdialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Questpreferenceemoji.this, Achat.class));
                // Finishing removes this screen, so leaving the purchase screen does not come back
                // here.
                finish();
            }
        });
        ////////dialog achat///////////////////////////////////////////////////
        versearncoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first so the ad opens over the activity itself rather
                // than over the dialog.
                dialogprefearncoin.dismiss();
                earncoin();
            }
        });
        dialogprefearncoin.show();
    }

    /**
     * Same load as loadAd, but a failure always shows the error toast and hides the select button,
     * even for purchasers. Used after an ad closes or fails to show, storing the new ad in
     * rewardedAd and also returning it.
     */
    public  RewardedAd createAndLoadRewardedAd() {
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-0000000000000000/0000000000");


        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                super.onRewardedAdLoaded();
                Log.i(TAG, "pub de nouveau chargée");
                hideProgressDialog();
                selectimagepersopref.setVisibility(View.VISIBLE);



            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                Toast.makeText(Questpreferenceemoji.this, "error with Rewarded Ad, you can't earn coin today", Toast.LENGTH_SHORT).show();
                Log.w(TAG, "onAdFailedToLoad:" + errorCode);
                hideProgressDialog();
                selectimagepersopref.setVisibility(View.GONE);

            }



        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        // The caller in onRewardedAdClosed ignores the return value; the field already holds the
        // new ad.
        return rewardedAd;
    }


    //fin pub récupère pièces
    ///////////////////////////////////////////////////////////////////////////////////////////

    public void updateUipreference() {
        //affiche image préférences sauvegardée
        ListEmoji emoji = new ListEmoji();
        // ListEmoji turns the 1-based index into a drawable name.
        String emojipref2 = emoji.mylistemoji(emojipref);
        Log.i(TAG, emojipref2);
        // Resolves the name to a resource id at run time, so the name from ListEmoji must match a
        // drawable packaged with the app.
        imagepersodialogpref.setImageResource(getResources().getIdentifier(emojipref2, "drawable", getPackageName()));
        // Reloads the ad after each display so a fresh one is ready for the next paid selection.
        loadAd();
    }


    /**
     * Opens one of two dialogs: the earn-coin dialog when the user has neither purchased nor
     * earned a reward, otherwise the emoji list. For example, achat1 "non" with rewardEarned false
     * gives the earn-coin dialog, while achat1 "oui" or rewardEarned true gives the list.
     */
    public void malistimageperso()
    {
        // rewardEarned is cleared only when a choice is confirmed, so a user who earned a reward
        // can close the list and reopen it without watching another ad.
        if (achat1.equals("non") && rewardEarned==false)
        {
            //popup dialog
            dialogprefearncoin = new Dialog(this);
            dialogprefearncoin.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogprefearncoin.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogprefearncoin.setContentView(R.layout.dialogpreferenceearncoin);
            dialogprefearncoin.setCancelable(true);
            retourdialogearncoin = dialogprefearncoin.findViewById(R.id.retourdialogearncoin);
            versearncoin = dialogprefearncoin.findViewById(R.id.versearncoin);
            versachatdialog1 = dialogprefearncoin.findViewById(R.id.versachatdialog1);


            ////////dialog return///////////////////////////////////////////////////
            retourdialogearncoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogprefearncoin.dismiss();
                }
            });
            versachatdialog1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Questpreferenceemoji.this, Achat.class));
                    finish();
                }
            });
            ////////dialog achat///////////////////////////////////////////////////
            versearncoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogprefearncoin.dismiss();
                    earncoin();

                }
            });
            // Showing a Dialog for an activity that is finishing can fail because its window is
            // going away, so the dialog is skipped and only a log line is written.
            if (!isFinishing()) {
            dialogprefearncoin.show();}else {
                Log.i(TAG, "go to my app");
            }

        }
        else {
            // List branch, reached by purchasers and by users holding an unspent reward.
            dialogpref = new Dialog(this);
            dialogpref.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogpref.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialogpref.setContentView(R.layout.dialogimagepersopref);
            dialogpref.setCancelable(true);
            maListViewImagePersopref = dialogpref.findViewById(R.id.lvimagepersopref);
            //Création de la ArrayList qui nous permettra de remplir la listView
            ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
            // One variable is reused, but each entry gets its own new HashMap, so the rows stay
            // independent.
            HashMap<String, String> map;


            // Each row pairs a two-digit label with a drawable id stored as text; SimpleAdapter
            // reads a digit string bound to an ImageView as a resource id. Row order matters:
            // position p is saved as p + 1, matching the label, and that number must pick the same
            // emoji in ListEmoji.
            map = new HashMap<String, String>();
            map.put("nomimage", "01");
            map.put("img", String.valueOf(R.drawable.zcoeur));
            listItem.add(map);
            map = new HashMap<String, String>();
            map.put("nomimage", "02");
            map.put("img", String.valueOf(R.drawable.zabricot));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "03");
            map.put("img", String.valueOf(R.drawable.zflamme));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "04");
            map.put("img", String.valueOf(R.drawable.zlangue));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "05");
            map.put("img", String.valueOf(R.drawable.zmoinsdixhuit));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "06");
            map.put("img", String.valueOf(R.drawable.zdemon));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "07");
            map.put("img", String.valueOf(R.drawable.zsmiley));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "08");
            map.put("img", String.valueOf(R.drawable.zarcenciel));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "09");
            map.put("img", String.valueOf(R.drawable.zcoeurjaune));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "10");
            map.put("img", String.valueOf(R.drawable.zaubergine));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "11");
            map.put("img", String.valueOf(R.drawable.zeclair));
            listItem.add(map);


            map = new HashMap<String, String>();
            map.put("nomimage", "12");
            map.put("img", String.valueOf(R.drawable.zbanane));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "13");
            map.put("img", String.valueOf(R.drawable.zalien));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "14");
            map.put("img", String.valueOf(R.drawable.zcoeurblue));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "15");
            map.put("img", String.valueOf(R.drawable.ztetemort));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "16");
            map.put("img", String.valueOf(R.drawable.zbouche));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "17");
            map.put("img", String.valueOf(R.drawable.zbiberon));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "18");
            map.put("img", String.valueOf(R.drawable.zdonut));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "19");
            map.put("img", String.valueOf(R.drawable.zbilletdollar));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "20");
            map.put("img", String.valueOf(R.drawable.zhamburger));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "21");
            map.put("img", String.valueOf(R.drawable.z100pt));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "22");
            map.put("img", String.valueOf(R.drawable.zjoystick));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "23");
            map.put("img", String.valueOf(R.drawable.zmoto));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "24");
            map.put("img", String.valueOf(R.drawable.zfete));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "25");
            map.put("img", String.valueOf(R.drawable.zlicorne));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "26");
            map.put("img", String.valueOf(R.drawable.zzenposition));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "27");
            map.put("img", String.valueOf(R.drawable.zsupervilaine));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "28");
            map.put("img", String.valueOf(R.drawable.zdoigthonneur));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "29");
            map.put("img", String.valueOf(R.drawable.zangebebe));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "30");
            map.put("img", String.valueOf(R.drawable.zbiere));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "31");
            map.put("img", String.valueOf(R.drawable.zbikini));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "32");
            map.put("img", String.valueOf(R.drawable.zfemmevoile));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "33");
            map.put("img", String.valueOf(R.drawable.zetudiante));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "34");
            map.put("img", String.valueOf(R.drawable.zsmileylangue));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "35");
            map.put("img", String.valueOf(R.drawable.zvolon));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "36");
            map.put("img", String.valueOf(R.drawable.zdeuxcoeur));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "37");
            map.put("img", String.valueOf(R.drawable.zsmileyhalo));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "38");
            map.put("img", String.valueOf(R.drawable.zdoigtdroit));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "39");
            map.put("img", String.valueOf(R.drawable.zclown));
            listItem.add(map);

            map = new HashMap<String, String>();
            map.put("nomimage", "40");
            map.put("img", String.valueOf(R.drawable.zsurfeurfemme));
            // Last of the 40 rows; its position is 39, saved as 40.
            listItem.add(map);


            //Création d'un SimpleAdapter qui se chargera de mettre les items présents dans notre list (listItem)
            //dans la vue affichageitem
            SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listItem, R.layout.affiche_list_emoji,
                    new String[] {"img", "nomimage"}, new int[] {R.id.ivemoji, R.id.itextemoji});

            //On attribut à notre listView l'adapter que l'on vient de créer
            maListViewImagePersopref.setAdapter(mSchedule);


            //Enfin on met un écouteur d'évènement sur notre listView
            maListViewImagePersopref.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Saves the choice at once, then asks the user to confirm with an alert before the
                // list closes.
                @Override
                public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                    //on récupère la HashMap contenant les infos de notre item (image)
                    HashMap<String, String> map = (HashMap<String, String>) maListViewImagePersopref.getItemAtPosition(position);
                    // The stored value is position + 1, matching the row label: tapping the third
                    // row (position 2, label "03") writes 3 and sets emojipref to 3.
                    if (position <= 40) {
                        // The write is asynchronous; emojipref is set locally on the next line so
                        // updateUipreference can draw the new choice without waiting for the
                        // database.
                        mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("emojipreference").setValue(position +1);
                        emojipref = position +1;
                    }else{
                        mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("emojipreference").setValue(41);
                        emojipref = 42;
                    }

                    //on enlève l'espace avant la chaine trim()

                    imagepersonewpost1 = map.get("nomimage").trim();
                    // Logs the label text, such as "03".
                    Log.e(TAG, "numberimage" + map.get("nomimage"));

                    //on enlève l'espace avant la chaine trim()

                    imagepersonewpostimg = map.get("img").trim();
                    // Logs the drawable id text taken from the same row.
                    Log.e(TAG, "nomimage" + map.get("img"));
                    AlertDialog.Builder alert = new AlertDialog.Builder(Questpreferenceemoji.this);
                    alert.setTitle(getString(R.string.yourimageperso));
                    alert.setMessage(getString(R.string.yourchoice) + map.get("nomimage"));
                    // getIdentifier gets the id text as its name argument, and the result is used
                    // as the alert icon.
                    alert.setIcon(getResources().getIdentifier(imagepersonewpostimg, "drawable", getPackageName()));
                    // Not cancelable, so only Ok closes it, which guarantees the list dialog is
                    // dismissed and the reward is spent.
                    alert.setCancelable(false);
                    alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialogpref.dismiss();
                            //affiche image préférences
                            updateUipreference();
                            // Spending the reward here means the next change needs another ad
                            // unless the account has a purchase.
                            rewardEarned = false;
                        }
                    });
                    alert.show();

                }
            });

            // Back button inside the list dialog.
            retourdialogpref = dialogpref.findViewById(R.id.retourdialogpref);

            ////////dialog return///////////////////////////////////////////////////
            retourdialogpref.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogpref.dismiss();
                    // Closing without choosing redraws the current preference and reloads the ad
                    // but keeps rewardEarned, so the list can be reopened for free.
                    updateUipreference();
                }
            });
            // Same finishing guard as the earn-coin branch.
            if (!isFinishing()) {
            dialogpref.show();}else {
                Log.i(TAG, "dialog questionpreference finishing");
            }



        }



    }


    /**
     * Handles three cases: no ad object (error and hide the button), a loaded ad (play it with the
     * callback below), or an ad still loading (ask the user to try later and hide the button).
     */
    private void earncoin(){



        if (rewardedAd == null) {
            Toast.makeText(this, "error with Rewarded Ad, you can't earn coin today", Toast.LENGTH_SHORT).show();
            Log.i(TAG, "pub null");
            hideProgressDialog();
            selectimagepersopref.setVisibility(View.GONE);
        }else if (rewardedAd.isLoaded()) {
            final RewardedAdCallback adCallback = new RewardedAdCallback() {

                @Override
                public void onUserEarnedReward(final RewardItem reward) {
                    Log.i(TAG, "onUserEarnedReward." );
                    // Only records the reward; onRewardedAdClosed reads this flag to decide what
                    // happens next.
                    rewardEarned = true;
                }

                @Override
                public void onRewardedAdOpened() {
                    super.onRewardedAdOpened();
                    Log.i(TAG, "onRewardedAdOpened" );

                }

                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                    super.onRewardedAdClosed();
                    // A RewardedAd can only be shown once, so a new one is requested as soon as
                    // this one closes.
                    Questpreferenceemoji.this.createAndLoadRewardedAd();//rechargement de la pub
                    Log.i(TAG, "onRewardedAdClosed" );
                    if (rewardEarned) {
                        Toast.makeText(Questpreferenceemoji.this, "You earn 1 coin", Toast.LENGTH_SHORT).show();
                        // rewardEarned is now true, so malistimageperso opens the emoji list
                        // directly.
                        malistimageperso();
                        // Hidden while the replacement ad loads; its load callback shows the
                        // button again.
                        selectimagepersopref.setVisibility(View.GONE);
                    } else{
                        Toast.makeText(Questpreferenceemoji.this, "You don't earn 1 coin", Toast.LENGTH_SHORT).show();
                        selectimagepersopref.setVisibility(View.GONE);
                        // The spinner stays up until the replacement ad's load callback hides it.
                        showProgressDialog();
                    }
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to be shown.
                    super.onRewardedAdFailedToShow(errorCode);
                    Log.i(TAG, "onRewardedAdFailedToShow" );
                    selectimagepersopref.setVisibility(View.GONE);
                    // Requests a new ad, whose load callback decides whether the select button
                    // comes back.
                    createAndLoadRewardedAd();
                }
            };


            // Results arrive through adCallback; the reward flag is read only when the ad closes.
            rewardedAd.show(this, adCallback);

        } else {
            Toast.makeText(this, "error with Rewarded Ad, you can't earn coin today, try later", Toast.LENGTH_SHORT).show();
            Log.i(TAG, "The rewarded ad wasn't loaded yet.");
            // The button stays hidden until some load callback shows it again.
            selectimagepersopref.setVisibility(View.GONE);

        }

    }

    //connexion auth//////////////////////////////////////
    @Override
    public void onStart()
    {
        super.onStart();
        // Registered on every start and removed on every stop, so the listener never stacks up
        // across restarts.
        auth.addAuthStateListener(mAuthListener);
    }

    @Override
    public void onStop()
    {super.onStop();
        if (mAuthListener != null)
        {
            // The null check guards against onStop running without the listener having been built.
            auth.removeAuthStateListener(mAuthListener);
        }
    }
    ///////////////////////////////////////////////////


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Parameterless handler that applies the same navigation as the back key.
     */
    public void onClick(){
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // Back always goes to Scrollview and closes this screen, rather than returning to whatever
        // screen opened it.
        startActivity(new Intent(Questpreferenceemoji.this, Scrollview.class));
        finish();
    }


}

/*
 * Lets a signed-in user pick a preferred country from a flag list, saves the choice as a number
 * under retrievelist/<uid>/countrypreference in the Firebase Realtime Database, and shows the
 * saved country's flag on screen. onCreate reads the user's achat flag and any saved preference
 * once, and starts loading a rewarded ad. The select button becomes visible once the ad loads or
 * the account reads as "oui". A tap goes through mylistCountry: for a non-"oui" account it first
 * offers an earn-coin dialog, whose ad, run by earncoin, sets rewardEarned and reopens
 * mylistCountry on its list branch. A Firebase auth listener, active from onStart to onStop, sends
 * a signed-out user to MainActivity.
 */
package com.renlanor.inc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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

import androidx.annotation.NonNull;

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

public class Questpreferencecountry extends BaseActivity {

    /**
     * Log tag for this screen; two log calls further down pass the same text as a literal instead
     * of using this constant.
     */
    private static final String TAG ="Questpreference";
    private ProgressDialog loadingBar;


    private FirebaseAuth auth;
    /**
     * Created in onCreate and registered only between onStart and onStop, so a sign-out is acted
     * on only while the activity is started.
     */
    private FirebaseAuth.AuthStateListener authListener;


    /**
     * Earn-coin dialog. It is rebuilt on every call to showAd and on every pass through the first
     * branch of mylistCountry, so the field always points at the most recent instance, and the
     * button listeners of that instance dismiss it through this field.
     */
    private Dialog dialogprefearncoin;


    /**
     * Country list dialog, built in the second branch of mylistCountry; both the OK button of the
     * confirmation dialog and the back button inside the list close it through this field.
     */
    private Dialog dialogpref;


    /**
     * List view inside dialogpref; the item click handler reads the tapped row back through it.
     */
    private ListView maListViewCountrypref;
    /**
     * Trimmed display name of the last tapped row.
     */
    private String countrynewpost1;
    /**
     * Trimmed img string of the last tapped row: the decimal text of a drawable resource id, not a
     * resource name.
     */
    private String countrynewpostimg;

    /**
     * Current rewarded ad. loadAd and createAndLoadRewardedAd each replace it with a new instance,
     * so earncoin always shows the latest one requested, whether or not that one has finished
     * loading.
     */
    private RewardedAd rewardedAd;
    /**
     * Purchase flag mirrored from achat/<uid>/achat. Once the read has answered it holds only
     * "oui" or "non". It starts as "non", so until the read answers the user is treated as not
     * having bought.
     */
    private String achat1="non";

    /**
     * Uid captured once in onCreate; the preference read and write call
     * auth.getCurrentUser().getUid() again instead of using this field.
     */
    private String currentUser;

    private Button versearncoin;
    private Button retourdialogearncoin;
    private Button versachatdialog1;
    private  Button retourdialogpref;
    private DatabaseReference mDatabase;

    private Button questpreferencebt;
    private Button selectcountrypref;

    /**
     * Raw text of the saved preference as read from the database; stays empty when nothing is
     * stored.
     */
    private String countrypref1 = "";

    private ImageView countrydialogpref;
    /**
     * Number behind the flag image: Integer.decode of the stored text after the first read, or the
     * 1-based row position after a tap. updateUipreference turns it into a drawable.
     */
    private int countrypref;
    /**
     * Set by onUserEarnedReward and cleared only by the OK button of the confirmation dialog.
     * While it is true, mylistCountry skips the earn-coin dialog and opens the list directly.
     */
    private boolean rewardEarned = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.questpreferencecountry);
        // getSupportActionBar() is dereferenced directly, so the activity theme must provide an
        // action bar.
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);

        this.auth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Requires a user who is already signed in when the activity is created: the uid is read
        // straight from getCurrentUser() with no check.
        this.currentUser = this.auth.getCurrentUser().getUid();

        this.questpreferencebt = (Button)findViewById(R.id.questpreferencebt);
        this.selectcountrypref = (Button)findViewById(R.id.selectcountrypref);

        this.countrydialogpref= (ImageView)findViewById(R.id.countrydialogpref);

        // The progress dialog stays up until one of three events hides it: the ad finishes
        // loading, the ad fails for a non-buyer, or the purchase read returns "oui".
        showProgressDialog();
        loadAd();

        // One-time read of the purchase flag, racing with the ad load. If the ad fails first, the
        // button is hidden and then shown again here for an "oui" account. If the ad fails after
        // this read, its failure handler sees "oui" and leaves the button alone. Either way a
        // buyer ends up with the button visible.
        this.mDatabase.child("achat").child(this.currentUser).child("achat").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    // The stored value is taken through toString(); any value other than the exact
                    // text "oui", including an empty one, is folded to "non" below.
                    achat1 = dataSnapshot.getValue().toString();
                    if(achat1.isEmpty()){
                        achat1 = "non";
                    }else{
                        if(achat1.equals("oui")){
                            achat1 = "oui";
                            // Buyers do not need an ad to reach the list, so the progress dialog
                            // is dropped and the list opener is revealed without waiting for the
                            // ad.
                            hideProgressDialog();
                            selectcountrypref.setVisibility(View.VISIBLE);
                        }else {
                            achat1 = "non";
                        }
                    }
                }else{
                    achat1 = "non";
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On a cancelled read achat1 keeps its current value, which is the starting "non"
                // unless something set it earlier.
                Log.w(TAG, "no achat saved.", databaseError.toException());
            }
        });

        // One-time read of the saved preference. Only a non-empty value updates countrypref and
        // the flag image; an absent or empty value leaves the image view as the layout set it.
        this.mDatabase.child("retrievelist").child(this.auth.getCurrentUser().getUid()).child("countrypreference").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    countrypref1 = dataSnapshot.getValue().toString();
                    if(countrypref1.isEmpty()){
                        countrypref1 = "";
                    }else{
                        countrypref1 = dataSnapshot.getValue().toString();
                        // Integer.decode reads the text as a signed numeral: "3" gives 3, a
                        // leading 0x or # makes it hexadecimal and a leading 0 makes it octal, so
                        // "010" gives 8. Non-numeric text throws NumberFormatException inside this
                        // callback.
                        countrypref =  Integer.decode(countrypref1);
                        // updateUipreference ends with loadAd, so with a saved preference a second
                        // rewarded ad request follows the one started in onCreate and replaces
                        // rewardedAd.
                        updateUipreference();
                    }
                }else{
                    countrypref1 = "";
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.w(TAG, "no achat saved.", databaseError.toException());
            }
        });

        // Visibility of this button is driven only by the ad load callbacks, the purchase read and
        // earncoin. A tap hands over to mylistCountry, which chooses between the earn-coin dialog
        // and the country list.
        this.selectcountrypref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mylistCountry();

            }
        });

        //VERIFIER SI CONNEXION OK
        auth.getCurrentUser();
        // A state change with no current user sends the user to MainActivity and finishes this
        // screen; a state change that still has a user does nothing.
        this.authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user== null){
                    startActivity(new Intent(Questpreferencecountry.this, MainActivity.class));
                    finish();
                }
            }
        };

        this.questpreferencebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue button: opens Scrollview and finishes this screen, the same route the
                // back key takes.
                Intent setIntent= new Intent(Questpreferencecountry.this,Scrollview.class);
                startActivity(setIntent);
                finish();
            }
        });
    }

    /**
     * Replaces rewardedAd with a fresh instance and requests it. On success it hides the progress
     * dialog and shows the list opener. On failure the outcome depends on achat1 when the callback
     * arrives. A buyer only gets a log line. Anyone else gets a toast, the progress dialog is
     * hidden and the opener is hidden as well, because without an ad a non-buyer has no way to
     * open the list.
     */
    public void loadAd() {
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-0000000000000000/0000000000");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                super.onRewardedAdLoaded();
                hideProgressDialog();
                selectcountrypref.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                super.onRewardedAdFailedToLoad(errorCode);
                // achat1 is read when the failure arrives, which can be before the purchase read
                // has answered; in that case the starting "non" decides, and the purchase read
                // shows the button again afterwards for a buyer.
                if(achat1.equals("oui")){
                    Log.w(TAG, "onAdFailedToLoad but compte achat oui:" + errorCode);
                }else{
                    Toast.makeText(Questpreferencecountry.this, "error with Rewarded Ad, you can't earn coin today", Toast.LENGTH_SHORT).show();
                    Log.w(TAG, "onAdFailedToLoad:" + errorCode);
                    hideProgressDialog();
                    selectcountrypref.setVisibility(View.GONE);
                }
            }
        };
        // The request is asynchronous: this method returns at once, and one of the two callbacks
        // above runs later.
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * Builds and shows the same earn-coin dialog as the first branch of mylistCountry, but without
     * checking achat1 or rewardEarned first. The back button dismisses it. The purchase button
     * opens Achat and finishes this screen. The earn button dismisses it and runs earncoin.
     */
    public void showAd(View view) {

        dialogprefearncoin = new Dialog(Questpreferencecountry.this);
        dialogprefearncoin.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the custom layout draw its own shape instead of
        // sitting on the default dialog frame.
        dialogprefearncoin.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogprefearncoin.setContentView(R.layout.dialogpreferenceearncoin);
        // Cancelable, so the back key closes it as well as the dialog's own back button.
        dialogprefearncoin.setCancelable(true);

        retourdialogearncoin = dialogprefearncoin.findViewById(R.id.retourdialogearncoin);
        versearncoin = dialogprefearncoin.findViewById(R.id.versearncoin);
        versachatdialog1 = dialogprefearncoin.findViewById(R.id.versachatdialog1);

        this.retourdialogearncoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogprefearncoin.dismiss();
            }
        });

        this.versachatdialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent setIntent= new Intent(Questpreferencecountry.this,Achat.class);
                startActivity(setIntent);
                // Finishing here means achat1 is read again only when this activity is created
                // anew, for example after a purchase.
                finish();

            }
        });

        this.versearncoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogprefearncoin.dismiss();
                // Dismissed before earncoin runs, so this dialog is gone whether the ad shows or
                // earncoin only reports an error.
                earncoin();
            }
        });
        dialogprefearncoin.show();
    }

    /**
     * Same request as loadAd, used after an ad has been closed or has failed to show. Its failure
     * handler hides the opener and the progress dialog without consulting achat1. Returns the new
     * instance, which is also stored in rewardedAd.
     */
    public RewardedAd createAndLoadRewardedAd() {
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-0000000000000000/0000000000");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                super.onRewardedAdLoaded();
                Log.i(TAG, "pub de nouveau chargée");
                // This is also where the progress dialog raised after a closed ad with no reward
                // is taken down.
                hideProgressDialog();
                selectcountrypref.setVisibility(View.VISIBLE);
            }
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                hideProgressDialog();
                selectcountrypref.setVisibility(View.GONE);
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }

    /**
     * Turns countrypref into a drawable name through ListEtat.mylistetat, resolves that name to a
     * resource id among this package's drawables, and puts the result in the flag image. It then
     * calls loadAd. Each call therefore also replaces and reloads the rewarded ad, and that reload
     * is what brings the list opener back after a choice or after leaving the list.
     */
    public void updateUipreference(){
        int nbrcountry;
        final ListEtat etat =new ListEtat();

        nbrcountry = this.countrypref;
        String nomnbrpref;
        nomnbrpref = etat.mylistetat(nbrcountry);
        Log.i(TAG,nomnbrpref);

        // getIdentifier looks the name up at run time and returns 0 when no drawable has that
        // name.
        final int id = getResources().getIdentifier( nomnbrpref,  "drawable", getPackageName());
        this.countrydialogpref.setImageResource(id);
        loadAd();
    }

    /**
     * Opens the country list, but only after the earn-coin gate. With achat1 "non" and no reward
     * pending, it shows the earn-coin dialog instead. Otherwise it builds the list dialog: a tap
     * saves the row, confirms the choice and refreshes the screen.
     */
    public void mylistCountry() {
        // Because achat1 only ever holds "oui" or "non", the else branch runs for buyers and for
        // anyone whose rewardEarned is set.
        if(achat1.equals("non") && (rewardEarned==false)){
            dialogprefearncoin = new Dialog(this);
            dialogprefearncoin.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogprefearncoin.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogprefearncoin.setContentView(R.layout.dialogpreferenceearncoin);
            dialogprefearncoin.setCancelable(true);
            retourdialogearncoin = dialogprefearncoin.findViewById(R.id.retourdialogearncoin);
            versearncoin = dialogprefearncoin.findViewById(R.id.versearncoin);
            versachatdialog1 = dialogprefearncoin.findViewById(R.id.versachatdialog1);
            this.retourdialogearncoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogprefearncoin.dismiss();
                }
            });
            this.versachatdialog1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Leaves for the purchase screen and finishes this one.
                    Intent setIntent= new Intent(Questpreferencecountry.this,Achat.class);
                    startActivity(setIntent);
                    finish();
                }
            });
            this.versearncoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogprefearncoin.dismiss();
                    // earncoin decides whether an ad can be shown at all; a reward brings the flow
                    // back here through the ad's close callback.
                    earncoin();
                }
            });
            // A dialog shown for an activity that is finishing can fail with a bad window token,
            // so it is shown only while the activity is still alive.
            if(!isFinishing()){
                dialogprefearncoin.show();
            }else{
                Log.i("Questpreference","go to my app");
            }
        }else{
            // List branch: a dialog whose ListView is filled from the rows built in code below.
            dialogpref = new Dialog(this);
            dialogpref.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogpref.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogpref.setContentView(R.layout.dialogcountrypref);
            dialogpref.setCancelable(true);

            maListViewCountrypref = (ListView) dialogpref.findViewById(R.id.lvCountrypref);
            // Each row is a map with "nomcountry", the display name, and "img", the decimal text
            // of an R.drawable id. Row order matters: the saved preference is derived from the row
            // position plus one, so inserting, removing or reordering rows changes the meaning of
            // every stored number.
            ArrayList<HashMap<String,String>> liste = new ArrayList<>();
            HashMap<String,String> item;

            // Position 0: tapping this row passes "1" to the conversion and sets countrypref to 1.
            item = new HashMap<String, String>();
            item.put("nomcountry","Usa");
            item.put("img", String.valueOf(R.drawable.us_flag));
            liste.add(item);

            // Position 1: tapping France sets countrypref to 2.
            item = new HashMap<String, String>();
            item.put("nomcountry","France");
            item.put("img", String.valueOf(R.drawable.fr_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","United Arab Emirates");
            item.put("img", String.valueOf(R.drawable.ae_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Afghanistan");
            item.put("img", String.valueOf(R.drawable.af_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Anguilla");
            item.put("img", String.valueOf(R.drawable.ag_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Albania");
            item.put("img", String.valueOf(R.drawable.al_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Algeria");
            item.put("img", String.valueOf(R.drawable.dz_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Angola");
            item.put("img", String.valueOf(R.drawable.ao_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Armania");
            item.put("img", String.valueOf(R.drawable.am_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Argentina");
            item.put("img", String.valueOf(R.drawable.ar_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Austria");
            item.put("img", String.valueOf(R.drawable.at_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Austalia");
            item.put("img", String.valueOf(R.drawable.au_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Aruba");
            item.put("img", String.valueOf(R.drawable.aw_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Azerbaijan");
            item.put("img", String.valueOf(R.drawable.az_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Barbados");
            item.put("img", String.valueOf(R.drawable.bb_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            // The leading space is removed by trim() when the name is copied to countrynewpost1,
            // but the confirmation message shows the untrimmed name.
            item.put("nomcountry"," Bangladesh");
            item.put("img", String.valueOf(R.drawable.bd_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Belgium");
            item.put("img", String.valueOf(R.drawable.be_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Burkina faso");
            item.put("img", String.valueOf(R.drawable.bf_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Bulgaria");
            item.put("img", String.valueOf(R.drawable.bg_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Bahrain");
            item.put("img", String.valueOf(R.drawable.bh_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Burundi");
            item.put("img", String.valueOf(R.drawable.bi_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Benin");
            item.put("img", String.valueOf(R.drawable.bj_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Bermuda");
            item.put("img", String.valueOf(R.drawable.bm_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Brunei");
            item.put("img", String.valueOf(R.drawable.bn_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Bolivia");
            item.put("img", String.valueOf(R.drawable.bo_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Bonaire");
            item.put("img", String.valueOf(R.drawable.bq_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            // Leading space again; trim() removes it only from countrynewpost1.
            item.put("nomcountry"," Bahamas");
            item.put("img", String.valueOf(R.drawable.bs_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Brazil");
            item.put("img", String.valueOf(R.drawable.br_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Bhutan");
            item.put("img", String.valueOf(R.drawable.bt_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Botswana");
            item.put("img", String.valueOf(R.drawable.bw_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Belarus");
            item.put("img", String.valueOf(R.drawable.by_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Canada");
            item.put("img", String.valueOf(R.drawable.ca_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Democratic Republic of the Congo");
            item.put("img", String.valueOf(R.drawable.cd_flag));
            liste.add(item);


            item = new HashMap<String, String>();
            item.put("nomcountry","Central African Republic");
            item.put("img", String.valueOf(R.drawable.cf_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Republic of the Congo");
            item.put("img", String.valueOf(R.drawable.cg_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Comoros");
            item.put("img", String.valueOf(R.drawable.km_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Cook Islands");
            item.put("img", String.valueOf(R.drawable.ck_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Côte d'Ivoire");
            item.put("img", String.valueOf(R.drawable.ci_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Chile");
            item.put("img", String.valueOf(R.drawable.cl_flag));
            liste.add(item);


            item = new HashMap<String, String>();
            item.put("nomcountry","Cameroon");
            item.put("img", String.valueOf(R.drawable.cm_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","China");
            item.put("img", String.valueOf(R.drawable.cn_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Colombia");
            item.put("img", String.valueOf(R.drawable.co_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Costa Rica");
            item.put("img", String.valueOf(R.drawable.cr_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Cuba");
            item.put("img", String.valueOf(R.drawable.cu_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Cabo Verde");
            item.put("img", String.valueOf(R.drawable.cv_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Cambodia");
            item.put("img", String.valueOf(R.drawable.kh_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Chad");
            item.put("img", String.valueOf(R.drawable.td_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Croatia");
            item.put("img", String.valueOf(R.drawable.hr_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Curaçao");
            item.put("img", String.valueOf(R.drawable.cw_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Cyprus");
            item.put("img", String.valueOf(R.drawable.cy_flag));
            liste.add(item);


            item = new HashMap<String, String>();
            item.put("nomcountry","Czech Republic");
            item.put("img", String.valueOf(R.drawable.cz_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Djibouti");
            item.put("img", String.valueOf(R.drawable.dj_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Denmark");
            item.put("img", String.valueOf(R.drawable.dk_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Dominica");
            item.put("img", String.valueOf(R.drawable.dm_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Dominican Republic");
            item.put("img", String.valueOf(R.drawable.do_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Ecuador");
            item.put("img", String.valueOf(R.drawable.ec_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Estonia");
            item.put("img", String.valueOf(R.drawable.ee_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Egypt");
            item.put("img", String.valueOf(R.drawable.eg_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Western Sahara");
            item.put("img", String.valueOf(R.drawable.eh_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Eritrea");
            item.put("img", String.valueOf(R.drawable.er_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Ethiopia");
            item.put("img", String.valueOf(R.drawable.et_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Finland");
            item.put("img", String.valueOf(R.drawable.fi_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Fiji");
            item.put("img", String.valueOf(R.drawable.fj_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Falkland Islands");
            item.put("img", String.valueOf(R.drawable.fk_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Faroe Islands");
            item.put("img", String.valueOf(R.drawable.fo_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Gabon");
            item.put("img", String.valueOf(R.drawable.ga_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Germany");
            item.put("img", String.valueOf(R.drawable.de_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Grenada");
            item.put("img", String.valueOf(R.drawable.gd_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Georgia");
            item.put("img", String.valueOf(R.drawable.ge_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","French Guiana");
            item.put("img", String.valueOf(R.drawable.gf_flag));
            liste.add(item);


            item = new HashMap<String, String>();
            item.put("nomcountry","Guernsey");
            item.put("img", String.valueOf(R.drawable.gg_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Gambia");
            item.put("img", String.valueOf(R.drawable.gm_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Equatorial Guinea");
            item.put("img", String.valueOf(R.drawable.gq_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Greece");
            item.put("img", String.valueOf(R.drawable.gr_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Guatemala");
            item.put("img", String.valueOf(R.drawable.gt_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Guam");
            item.put("img", String.valueOf(R.drawable.gu_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Guinea-Bissau");
            item.put("img", String.valueOf(R.drawable.gw_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Guyana");
            item.put("img", String.valueOf(R.drawable.gy_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Hong Kong");
            item.put("img", String.valueOf(R.drawable.hk_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Honduras");
            item.put("img", String.valueOf(R.drawable.hn_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Haiti");
            item.put("img", String.valueOf(R.drawable.ht_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Hungary");
            item.put("img", String.valueOf(R.drawable.hu_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Indonesia");
            item.put("img", String.valueOf(R.drawable.id_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Ireland");
            item.put("img", String.valueOf(R.drawable.ie_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Israel");
            item.put("img", String.valueOf(R.drawable.il_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Isle of Man");
            item.put("img", String.valueOf(R.drawable.im_flag));
            liste.add(item);


            item = new HashMap<String, String>();
            item.put("nomcountry","India");
            item.put("img", String.valueOf(R.drawable.in_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Iraq");
            item.put("img", String.valueOf(R.drawable.iq_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Iran");
            item.put("img", String.valueOf(R.drawable.ir_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Iceland");
            item.put("img", String.valueOf(R.drawable.is_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Italy");
            item.put("img", String.valueOf(R.drawable.it_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Jersey");
            item.put("img", String.valueOf(R.drawable.je_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Jamaica");
            item.put("img", String.valueOf(R.drawable.jm_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Jordan");
            item.put("img", String.valueOf(R.drawable.jo_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Japan");
            item.put("img", String.valueOf(R.drawable.jp_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Kenya");
            item.put("img", String.valueOf(R.drawable.ke_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Kyrgyzstan");
            item.put("img", String.valueOf(R.drawable.kg_flag));
            liste.add(item);

            item = new HashMap<String, String>();
            item.put("nomcountry","Kiribati");
            item.put("img", String.valueOf(R.drawable.ki_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","North Korea");
            item.put("img", String.valueOf(R.drawable.kp_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","South Korea");
            item.put("img", String.valueOf(R.drawable.kr_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Kuwait");
            item.put("img", String.valueOf(R.drawable.kw_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Kazakhstan");
            item.put("img", String.valueOf(R.drawable.kz_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Laos");
            item.put("img", String.valueOf(R.drawable.la_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Lebanon");
            item.put("img", String.valueOf(R.drawable.lb_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Liechtenstein");
            item.put("img", String.valueOf(R.drawable.li_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Liberia");
            item.put("img", String.valueOf(R.drawable.lr_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Lesotho");
            item.put("img", String.valueOf(R.drawable.ls_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Lithuania");
            item.put("img", String.valueOf(R.drawable.lt_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Luxembourg");
            item.put("img", String.valueOf(R.drawable.lu_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Latvia");
            item.put("img", String.valueOf(R.drawable.lv_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Libya");
            item.put("img", String.valueOf(R.drawable.ly_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Morocco");
            item.put("img", String.valueOf(R.drawable.ma_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Monaco");
            item.put("img", String.valueOf(R.drawable.mc_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Moldova");
            item.put("img", String.valueOf(R.drawable.md_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Montenegro");
            item.put("img", String.valueOf(R.drawable.me_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Madagascar");
            item.put("img", String.valueOf(R.drawable.mg_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Marshall Islands");
            item.put("img", String.valueOf(R.drawable.mh_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Former Yugoslav Republic of Macedonia");
            item.put("img", String.valueOf(R.drawable.mk_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Mali");
            item.put("img", String.valueOf(R.drawable.ml_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Myanmar");
            item.put("img", String.valueOf(R.drawable.mm_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Mongolia");
            item.put("img", String.valueOf(R.drawable.mn_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Macau");
            item.put("img", String.valueOf(R.drawable.mo_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Montserrat");
            item.put("img", String.valueOf(R.drawable.ms_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Malta");
            item.put("img", String.valueOf(R.drawable.mt_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Mauritius");
            item.put("img", String.valueOf(R.drawable.mu_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Maldives");
            item.put("img", String.valueOf(R.drawable.mv_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Malawi");
            item.put("img", String.valueOf(R.drawable.mw_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Mexico");
            item.put("img", String.valueOf(R.drawable.mx_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            // Same leading space case as the other padded names.
            item.put("nomcountry"," Malaysia");
            item.put("img", String.valueOf(R.drawable.my_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Mozambique");
            item.put("img", String.valueOf(R.drawable.mz_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Namibia");
            item.put("img", String.valueOf(R.drawable.na_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Niger");
            item.put("img", String.valueOf(R.drawable.ne_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Norfolk Island");
            item.put("img", String.valueOf(R.drawable.nf_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Nigeria");
            item.put("img", String.valueOf(R.drawable.ng_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Nicaragua");
            item.put("img", String.valueOf(R.drawable.ni_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Netherlands");
            item.put("img", String.valueOf(R.drawable.nl_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Norvay");
            item.put("img", String.valueOf(R.drawable.bv_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Nepal");
            item.put("img", String.valueOf(R.drawable.np_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Nauru");
            item.put("img", String.valueOf(R.drawable.nr_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Niue");
            item.put("img", String.valueOf(R.drawable.nu_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","New Zealand");
            item.put("img", String.valueOf(R.drawable.nz_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Oman");
            item.put("img", String.valueOf(R.drawable.om_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Panama");
            item.put("img", String.valueOf(R.drawable.pa_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Peru");
            item.put("img", String.valueOf(R.drawable.pe_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","French Polynesia");
            item.put("img", String.valueOf(R.drawable.pf_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Papua New Guinea");
            item.put("img", String.valueOf(R.drawable.pg_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Philippines");
            item.put("img", String.valueOf(R.drawable.ph_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Pakistan");
            item.put("img", String.valueOf(R.drawable.pk_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Poland");
            item.put("img", String.valueOf(R.drawable.pl_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Pitcairn");
            item.put("img", String.valueOf(R.drawable.pn_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Puerto Rico");
            item.put("img", String.valueOf(R.drawable.pr_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","State of Palestine");
            item.put("img", String.valueOf(R.drawable.ps_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Portugal");
            item.put("img", String.valueOf(R.drawable.pt_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Palau");
            item.put("img", String.valueOf(R.drawable.pw_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Paraguay");
            item.put("img", String.valueOf(R.drawable.py_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Qatar");
            item.put("img", String.valueOf(R.drawable.qa_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Romania");
            item.put("img", String.valueOf(R.drawable.ro_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Russia");
            item.put("img", String.valueOf(R.drawable.ru_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Rwanda");
            item.put("img", String.valueOf(R.drawable.rw_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Saint Lucia");
            item.put("img", String.valueOf(R.drawable.lc_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Saudi Arabia");
            item.put("img", String.valueOf(R.drawable.sa_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Samoa");
            item.put("img", String.valueOf(R.drawable.ws_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","San Marino");
            item.put("img", String.valueOf(R.drawable.sm_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Serbia");
            item.put("img", String.valueOf(R.drawable.rs_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Senegal");
            item.put("img", String.valueOf(R.drawable.sn_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Seychelles");
            item.put("img", String.valueOf(R.drawable.sc_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Singapore");
            item.put("img", String.valueOf(R.drawable.sg_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Sierra Leone");
            item.put("img", String.valueOf(R.drawable.sl_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Solomon Islands");
            item.put("img", String.valueOf(R.drawable.sb_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Slovenia");
            item.put("img", String.valueOf(R.drawable.si_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Slovakia");
            item.put("img", String.valueOf(R.drawable.sk_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Spain");
            item.put("img", String.valueOf(R.drawable.es_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Sudan");
            item.put("img", String.valueOf(R.drawable.sd_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Sweden");
            item.put("img", String.valueOf(R.drawable.se_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Switzerland");
            item.put("img", String.valueOf(R.drawable.ch_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Suriname");
            item.put("img", String.valueOf(R.drawable.sr_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","South Sudan");
            item.put("img", String.valueOf(R.drawable.ss_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Sao Tome and Principe");
            item.put("img", String.valueOf(R.drawable.st_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Sint Maarten");
            item.put("img", String.valueOf(R.drawable.sx_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Syrian Arab Republic");
            item.put("img", String.valueOf(R.drawable.sy_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Swaziland");
            item.put("img", String.valueOf(R.drawable.sz_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Togo");
            item.put("img", String.valueOf(R.drawable.tg_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Thailand");
            item.put("img", String.valueOf(R.drawable.th_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Tajikistan");
            item.put("img", String.valueOf(R.drawable.tj_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Tokelau");
            item.put("img", String.valueOf(R.drawable.tk_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Timor-Leste");
            item.put("img", String.valueOf(R.drawable.tl_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Turkmenistan");
            item.put("img", String.valueOf(R.drawable.tm_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Tunisia");
            item.put("img", String.valueOf(R.drawable.tn_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Tonga");
            item.put("img", String.valueOf(R.drawable.to_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Turkey");
            item.put("img", String.valueOf(R.drawable.tr_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Trinidad and Tobago");
            item.put("img", String.valueOf(R.drawable.tt_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Tuvalu");
            item.put("img", String.valueOf(R.drawable.tv_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Taiwan");
            item.put("img", String.valueOf(R.drawable.tw_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Tanzania");
            item.put("img", String.valueOf(R.drawable.tz_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Ukraine");
            item.put("img", String.valueOf(R.drawable.ua_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Uganda");
            item.put("img", String.valueOf(R.drawable.ug_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","United Kingdom");
            item.put("img", String.valueOf(R.drawable.gb_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Uruguay");
            item.put("img", String.valueOf(R.drawable.uy_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Uzbekistan");
            item.put("img", String.valueOf(R.drawable.uz_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Venezuela");
            item.put("img", String.valueOf(R.drawable.ve_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Vietnam");
            item.put("img", String.valueOf(R.drawable.vn_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Yemen");
            item.put("img", String.valueOf(R.drawable.ye_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Zambia");
            item.put("img", String.valueOf(R.drawable.zm_flag));
            liste.add(item);
            item = new HashMap<String, String>();
            item.put("nomcountry","Zimbabwe");
            item.put("img", String.valueOf(R.drawable.zw_flag));
            // Last row: its position is the list size minus one, so the number it produces equals
            // the size of the list.
            liste.add(item);

            // SimpleAdapter pairs "img" with ivFlag and "nomcountry" with tvName by array order.
            // For an ImageView it parses a numeric string as a resource id, so each img text is
            // shown as that drawable. Row views are inflated with the application context.
            SimpleAdapter adapter = new SimpleAdapter(this.getApplicationContext(),liste,R.layout.affiche_list_country,new String[]{"img","nomcountry"},new int[]{R.id.ivFlag,R.id.tvName});
            maListViewCountrypref.setAdapter(adapter);

            maListViewCountrypref.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, long l) {
                    // getItemAtPosition returns the same map that was added at position i, so the
                    // cast to HashMap holds for every row.
                    HashMap<String,String> item = (HashMap<String,String>) maListViewCountrypref.getItemAtPosition(i);
                    countrynewpost1 = item.get("nomcountry").trim();
                    Log.e(TAG,"nomcountry"+item.get("nomcountry"));
                    // The img value is the numeric id text, trimmed like the name.
                    countrynewpostimg = item.get("img").trim();
                    Log.e(TAG,"nomflag"+item.get("img"));
                    final ListEtat etat =new ListEtat();

                    // The stored value is whatever ListEtat.conversionprefetrenregistre makes of
                    // the 1-based position. Tapping the third row, United Arab Emirates, passes
                    // "3".
                    String mypref = etat.conversionprefetrenregistre(String.valueOf(i+1));
                    Log.i(TAG,mypref);
                    // The local copy keeps the raw 1-based position, so the refresh after OK
                    // neither waits for the database write nor reads it back.
                    countrypref =  i+1;
                    // The write has no completion listener, and the confirmation dialog appears
                    // without waiting for it to finish.
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("countrypreference").setValue(mypref);

                    AlertDialog.Builder builder = new AlertDialog.Builder(Questpreferencecountry.this);
                    builder.setTitle(getString(R.string.yourcountry));
                    builder.setMessage(getString(R.string.yourchoice)+item.get("nomcountry"));
                    // The dialog icon is resolved from the row's img text through getIdentifier,
                    // the same kind of lookup updateUipreference uses for the flag image.
                    final int id = getResources().getIdentifier(countrynewpostimg,  "drawable", getPackageName());
                    builder.setIcon(id);

                    // Not cancelable, so the only way out is OK, which also closes the list dialog
                    // and refreshes the screen.
                    builder.setCancelable(false);

                    builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogpref.dismiss();
                            updateUipreference();
                            // Clearing the flag means a non-buyer must earn another reward before
                            // the list opens again; the back button of the list does not clear it.
                            rewardEarned=false;
                        }
                    });

                    builder.show();

                }
            });
            // Back button of the list: closes it without saving and refreshes the flag from
            // countrypref, which also reloads the ad. rewardEarned stays as it was, so after a
            // reward the next tap on the opener goes straight to the list.
            retourdialogpref = dialogpref.findViewById(R.id.retourdialogpref);
            retourdialogpref.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogpref.dismiss();
                    updateUipreference();
                }
            });
            // Same finishing guard as the earn-coin dialog.
            if(!isFinishing()){
                dialogpref.show();
            }else{
                Log.i("Questpreference","dialog questionpreference finishing");
            }
        }
    }

    /**
     * Adding the listener makes Firebase call it once with the current state, so a user who signed
     * out while this screen was stopped is sent to MainActivity when it starts again.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.auth.addAuthStateListener(this.authListener);
    }
    //Pour la déconnexion automatique
    @Override
    public void onStop() {
        super.onStop();

        // authListener is assigned in onCreate, which always runs before onStop.
        if (authListener != null) {
            this.auth.removeAuthStateListener(authListener);
        }
    }
    /**
     * Adds no menu items of its own and returns whatever the base class decides.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Forwards to onBackPressed, so it ends on Scrollview just like the back key.
     */
    public void onClick() {

        onBackPressed();
    }

    /**
     * Shows the current rewarded ad if it has finished loading. A null ad or one still loading
     * gets a toast, and the list opener is hidden. A pending or later load callback shows the
     * opener again.
     */
    private void earncoin() {
        if (rewardedAd == null) {
            Toast.makeText(Questpreferencecountry.this, "error with Rewarded Ad, you can't earn coin today", Toast.LENGTH_SHORT).show();
            Log.i(TAG,"pub null");
            // Clears the progress dialog in case one is still showing from an earlier unrewarded
            // close.
            hideProgressDialog();
            this.selectcountrypref.setVisibility(View.GONE);
        }else{
            if (this.rewardedAd.isLoaded()) {
                // The callbacks share state through rewardEarned: the reward callback sets it, and
                // the close callback reads it to decide between opening the list and waiting for a
                // new ad.
                RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        super.onRewardedAdOpened();
                        Log.i(TAG,"onRewardedAdOpened");
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        super.onRewardedAdClosed();
                        // A rewarded ad can be shown only once, so a new one is requested right
                        // away. Its load callback later makes the opener visible again and hides
                        // any progress dialog.
                        createAndLoadRewardedAd();
                        Log.i(TAG,"onRewardedAdClosed");
                        // Relies on onUserEarnedReward having run before the close. With the flag
                        // set, mylistCountry takes its list branch and the list opens at once.
                        if(rewardEarned){
                            Toast.makeText(Questpreferencecountry.this, "You earn 1 coin", Toast.LENGTH_SHORT).show();
                            mylistCountry();
                            // Hidden after the list dialog has opened; the reload requested above
                            // shows the button again once the new ad has loaded.
                            selectcountrypref.setVisibility(View.GONE);
                        }else{
                            Toast.makeText(Questpreferencecountry.this, "You don't earn 1 coin", Toast.LENGTH_SHORT).show();
                            selectcountrypref.setVisibility(View.GONE);
                            // The progress dialog covers the screen until the new ad's load or
                            // failure callback hides it, so a user without a reward cannot retry
                            // before another ad is ready.
                            showProgressDialog();
                        }
                    }
                    @Override
                    public void onUserEarnedReward(RewardItem item) {
                        Log.i(TAG,"onUserEarnedReward.");
                        // Stays true until the OK button of the confirmation dialog clears it; a
                        // list closed with its back button leaves it set.
                        rewardEarned=true;
                    }
                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                        super.onRewardedAdFailedToShow(errorCode);
                        Log.i(TAG,"onRewardedAdFailedToShow");
                        // The button stays hidden until the ad requested here has loaded.
                        selectcountrypref.setVisibility(View.GONE);
                        // The ad that failed to show is not reused; a fresh instance replaces it
                        // in rewardedAd.
                        createAndLoadRewardedAd();
                    }
                };
                // Showing is asynchronous: the callbacks above run while the ad is on screen and
                // after it closes.
                this.rewardedAd.show(this, adCallback);
            }else{
                Toast.makeText(Questpreferencecountry.this, "error with Rewarded Ad, you can't earn coin today, try later", Toast.LENGTH_SHORT).show();
                Log.i(TAG,"The rewarded ad wasn't loaded yet.");
                // The opener comes back when the pending load completes, because loadAd or
                // createAndLoadRewardedAd shows it on success.
                this.selectcountrypref.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Replaces the default back behaviour: instead of returning to the previous activity it starts
     * Scrollview and finishes this screen. The continue button and the no-argument onClick take
     * the same route.
     */
    @Override
    public void onBackPressed() {
        Intent setIntent= new Intent(Questpreferencecountry.this,Scrollview.class);
        startActivity(setIntent);
        finish();
    }
}

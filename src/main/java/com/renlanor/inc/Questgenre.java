package com.renlanor.inc;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;

//THIS CODE SHOWS HOW TO LOAD A SIMPLE LIST FROM AN ARRAY OBJECT, WITH AN IMAGE AND TEXT INSIDE IT. AND OPEN AN ALERTDIALOG ON CLICK
@SuppressWarnings("ALL")
public class Questgenre extends AppCompatActivity {
    private static final String TAG = "Questgenre";
    private ListView maListViewGenre;
    private String genrenewpost1;
    private String genrenewpostimg;
    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener authListener;
    private Button questgenrebt;
    private TextView genreselectionneview;
    private static final String PREFS_NAME = "MyPref";
    private DatabaseReference mDatabase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questgenre);

        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);

        //CHECK SI LUTILISATEUR EST TOUJOURS CONNECTER EN TRAVERS FIREBASEAUTH
        auth = FirebaseAuth.getInstance(); //get the current user details
        mDatabase = FirebaseDatabase.getInstance().getReference();


        //FETCH FROM LAYOUT
        questgenrebt = (Button) findViewById(R.id.questgenrebt);


        //LETS ADD A SHARED PREFERENCES
        SharedPreferences settings = getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        //LECTURE D'UNE VALEUR COMME : editor.putInt(JAI L'id DE L OBJET, "et JAI LA VALEUR DE MON INT")
        String mygenre = settings.getString("genre_selectionne", "");
        Log.i(TAG, "My genre = " + mygenre);
        //FETCHING FROM LAYOUT
        genreselectionneview = (TextView) findViewById(R.id.genreselectionne);
        // SETTEXT OF QUEST GENRE
        String genreselectionne = getString(R.string.yourchoice) + " " + mygenre;
        genreselectionneview.setText(genreselectionne);

        //-----------PARTIE  VIEW-----------------------------------------------------------------------------------------

        //APPEL DU ARRAY_LIST (OBJET) MA LIST VIEW DES GENRES
        maListViewGenre = (ListView) findViewById(R.id.lvGenre);

        //CREATION DE LA ARRAY_LIST QUE L ON VA REMPLIR VAR LLISTE DE MAP
        ArrayList<HashMap<String, String>> listgenre = new ArrayList<>();


        //CREATION D UNE HASHMAP POUR NOUS PERMETTRE D AJOUTER UNE IMAGE A CHAQUE GENRE DE LA LIST VIEW
        HashMap<String, String> map;
        map = new HashMap();

        map.put("nomgenre", "Girl");
        // SimpleAdapter binds a numeric string to an ImageView as a resource id. The click handler
        // parses the same string back to an int for the dialog icon.
        map.put("img", String.valueOf(R.mipmap.girls2));
        listgenre.add(map);

        // Each row needs its own map. Adding the same object twice would make both rows show the
        // last values put into it.
        map = new HashMap(); //RECYCLE
        map.put("nomgenre", "Boy");
        map.put("img", String.valueOf(R.mipmap.boys));
        listgenre.add(map);

        //CREATION D UNE SIMPLE ADAPTOR
        SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listgenre, R.layout.affiche_list_genre,
                new String[] {"img", "nomgenre"}, new int[] {R.id.ivgenre, R.id.tvgenre});

        maListViewGenre.setAdapter(mSchedule);

        //-----------PARTIE CLICKLISTENER-----------------------------------------------------------------------------------------
        //APPEL D UN EVENEMENT LORSQU UN ON CLICK DANS LA LISTVIEW
        maListViewGenre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long l) {


                //GET THE NAME AND IMG PATH FROM LISTVIEW
                // Get the selected item from the ListView, index position of the row

                HashMap<String, String> map = (HashMap<String, String>) maListViewGenre.getItemAtPosition(position);

                //TRIM ENLEVE LES ESPACES
                genrenewpost1 = map.get("nomgenre").trim();
                Log.e(TAG, "nomgenre" + map.get("nomgenre"));

                // Get img resource id as string
                genrenewpostimg = map.get("img").trim();
                Log.e(TAG, "nomflag" + map.get("img"));

                //ALERTDIALOG
                AlertDialog.Builder alertDialog = new AlertDialog.Builder( Questgenre.this);
                alertDialog.setTitle(getString(R.string.selectfilleorgarcon));

                alertDialog.setMessage(getString(R.string.yourchoice) + map.get("nomgenre"));
                // "img" holds the resource id as a number string
                alertDialog.setIcon(Integer.parseInt(genrenewpostimg));
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("Ok", null);
                alertDialog.show();


                //LECTURE D'UNE VALEUR COMME : editor.putInt(JAI L'id DE L OBJET, "et JAI LA VALEUR DE MON INT")
                editor.putString ("genre_selectionne", genrenewpost1);
                // apply() writes in the background. The label below is updated at once from the
                // local value.
                editor.apply ();
                genreselectionneview.setText(getString(R.string.yourchoice) + " " + genrenewpost1);

                // ************************************SAVE
                //SAVE IN FIREBASE.. CAR JE VEUX EGALEMENT SAVE UN 1 OU 2 DANS LA DATABASE POUR AVOIR LE GENRE OR QUIL APPARAISSE CORRECTEMENT SUR HOMEPAGE

                if (position == 1){
                    // -- SAVE GENRE IN DATABASE --------------------------------------

                    //IN RETRIEVE LIST, CURRENTUSER, GENRE
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("genre").setValue("1");
                    Log.e(TAG, "savegenre 1:" + map.get("nomgenre") + position);

                }else {
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("genre").setValue("2");
                    Log.e(TAG, "savegenre 2:" + map.get("nomgenre") + position);
                }
                // --------------------------------------------------------------------------------

            }
        });



        //CHECK IF AUTH STATE HAS BEEN CHANGED
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                if (firebaseAuth.getCurrentUser() == null) {
                    //IF FIREBASE AUTH HAS BEEN LOGGED OUT, THEN GO TO MAINACTIVITY
                    startActivity(new Intent(Questgenre.this, MainActivity.class));
                    finish();
                }

            }
        };

        //GO TO NEXT PAGE (QUEST PHOTO PAGE) RIGHT AWAY WHEN CLICK ON NEXT BUTTON
        questgenrebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // genrenewpost1 is set only by a tap on this screen instance. A genre restored
                // from preferences alone does not let the user move on.
                if (genrenewpost1 == null) {//VALIDATE A GENRE HAS BEEN SELECTED
                    Toast.makeText(getApplicationContext(), getString(R.string.selectfilleorgarcon), Toast.LENGTH_LONG).show();

                } else {
                    startActivity(new Intent(Questgenre.this, Questphoto.class));
                    finish();
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        auth.addAuthStateListener(authListener); //Check current user
    }
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so the sign-out redirect runs only while the screen is visible.
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);
        }
    }
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous step, Questcountry, and finishes this one.
        Intent intent = new Intent(this, Questcountry.class);
        startActivity(intent);
        finish();
    }

}

/*
 * Shows a fixed English and French description of the subscription offers in a scrolling text
 * view, and sends the user to MainActivity from either its button or the back key. Each exit
 * starts MainActivity and then finishes this activity, so it is not left on the back stack.
 */
package com.renlanor.inc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

@SuppressWarnings("ALL")
public class Premiumaccountvue extends AppCompatActivity {
    private static final String TAG = "Premiumaccountvue";
    private Button premiumaccueilvue;
    private TextView textViewpremium1;
    private ProgressDialog loadingBar;
    private FirebaseAuth.AuthStateListener authListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premiumaccountvue);
        // The theme must supply an action bar, because getSupportActionBar() is used without a
        // null check.
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);

        premiumaccueilvue = (Button)findViewById(R.id.premiumaccueilvue);

        // LOADING BAR
        loadingBar = new ProgressDialog(this);

        textViewpremium1 = (TextView) findViewById(R.id.textViewpremium1);

        // The English and French halves each state their own prices and terms, so a change to an
        // offer has to be made in both.
        String info = " \n\nWELCOME TO PREMIUM ACCOUNT \n\n" +
                "Subscription options\n\n\n" +
                "I. HAVE A ACCOUNT WITHOUT ADS \n\n" +
                "Only 5.49$ per year.\n" +
                "No ads.\n" +
                "You can see all the countries.\n\n\n" +
                "II. HAVE A PREMIUM ACCOUNT \n\n" +
                "You post is always visible on Premium Tab,  \n" +
                "you don't need to post again and go back on my app to post again.\n" +
                "Only 1.99$ for a month and 16.99$ for a year\n" +
                "Only 40 customers on Premium Tab\n\n\n" +
                " \n\n" +
                "BIENVENUE SUR LE COMPTE PREMIUM \n\n" +
                "options de Subscription \n\n\n" +
                "I. Avoir un compte sans publicité \n\n" +
                "seulement 5 euros HT.\n" +
                "Aucune publicité.\n" +
                "Tu peux voir tous les pays.\n\n\n" +
                "II. Avoir un compte Premium \n\n" +
                "Ton post est toujours visible dans l'onglet Premium,  \n" +
                "Tu n'as pas besoin de poster encore et encore et tu n'es pas obligé de revenir sur l'application.\n" +
                "seulement 2 euros HT par mois et 15 euros HT pour un an\n" +
                "Seulement 40 places sur l'onglet Premium\n\n\n";

        textViewpremium1.setText(info);

        // The text is longer than a screen, and this movement method lets the view scroll its own
        // contents.
        textViewpremium1.setMovementMethod(new ScrollingMovementMethod());

        premiumaccueilvue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the home screen explicitly rather than popping back to whatever opened
                // this screen.
                startActivity(new Intent(Premiumaccountvue.this, MainActivity.class));
                // Finishing here keeps the back key from reopening this page on top of
                // MainActivity.
                finish();
            }
        });
    }





    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    //TO BACK TO PREVIOUS ACTIVITY BY CLICKING ON ARROW IN TOP LEFT CORNER
    public void onClick() {
        // Takes the same route as the hardware back key, so both exits behave the same.
        onBackPressed();
    }
    //YOU CAN ALSO BACK TO PREVIOUS ACTIVITY JUST BY CLICKING ON THE BACK BUTTON OF YOUR PHONE
    @Override
    public void onBackPressed() {
        // Back always goes to MainActivity, whichever activity opened this page.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}

package com.renlanor.inc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Landing screen: leads to sign-up, sign-in, the terms and the premium offer.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * 1 once the landing screen has opened; SignupActivity lets its sign-in button through only then.
     */
    public static int accesgmf = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);
        accesgmf = 1;

        open(R.id.btsignup, SignupActivity.class);
        open(R.id.btsignin, LoginActivity.class);
        open(R.id.btterms, Terms.class);
        open(R.id.btpremium, Premiumaccountvue.class);
    }

    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
                finish();
            }
        });
    }
}

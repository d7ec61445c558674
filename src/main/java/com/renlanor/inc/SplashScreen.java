package com.renlanor.inc;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SplashScreen extends Activity {

    private ImageView imageSplashscreen;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        imageSplashscreen = (ImageView) findViewById(R.id.imLogo);
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the logo on X from -500 to 500 px over one second. The Y animator runs from 0 to
        // 0 and moves nothing.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(imageSplashscreen, "translationX", -500, 500),
                ObjectAnimator.ofFloat(imageSplashscreen, "translationY", 0, 0));
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();

        // The 1000 ms delay matches the animation duration, so MainActivity opens as the slide
        // ends. finish then drops the splash from the back stack. Leaving the splash first
        // cancels it in onDestroy.
        handler.postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start the main activity
                Intent i = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

}

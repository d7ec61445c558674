package com.renlanor.inc;

/**
 * Turns a stored genre value into the drawable name shown for it: 1 is a boy, 2 a girl, anything
 * else both. Scrollview shows the name's third character as its tab text.
 */
public class ListGenre {
    public String mylistgenre(int value) {
        if (value == 1) {
            return "v_b_boy";
        } else if (value == 2) {
            return "v_g_girl";
        }
        return "v_2_03_girlandboy";
    }
}

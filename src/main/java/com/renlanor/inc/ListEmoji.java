package com.renlanor.inc;

/**
 * Turns a stored emoji value 1 to 40 into its drawable name, in the order of NewPostActivity's
 * list and PostViewHolder's badges; any other value gives premiumsnull.
 */
public class ListEmoji {
    private static final String[] EMOJIS = {"zcoeur", "zabricot", "zflamme", "zlangue", "zmoinsdixhuit",
            "zdemon", "zsmiley", "zarcenciel", "zcoeurjaune", "zaubergine", "zeclair", "zbanane", "zalien",
            "zcoeurblue", "ztetemort", "zbouche", "zbiberon", "zdonut", "zbilletdollar", "zhamburger", "z100pt",
            "zjoystick", "zmoto", "zfete", "zlicorne", "zzenposition", "zsupervilaine", "zdoigthonneur",
            "zangebebe", "zbiere", "zbikini", "zfemmevoile", "zetudiante", "zsmileylangue", "zvolon",
            "zdeuxcoeur", "zsmileyhalo", "zdoigtdroit", "zclown", "zsurfeurfemme"};

    public String mylistemoji(int value) {
        if (value >= 1 && value <= EMOJIS.length) {
            return EMOJIS[value - 1];
        }
        return "premiumsnull";
    }
}

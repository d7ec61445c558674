/*
 * Turns small numbers into flag labels through three independent lookups. The first maps a decimal
 * index string from "1" to "204" to a fixed ten-digit numeric string. The second tests an int
 * against one sentinel value. The third maps an int, given either as an R.drawable id or as a
 * plain index from 1 to 204, to a two-letter "xx_flag" name. The class keeps no fields, so each
 * method's result depends only on its argument, and calls can come in any order on any instance.
 * Each lookup is a chain of comparisons in which the first matching branch wins and anything
 * unmatched gets a fixed default.
 */
package com.renlanor.inc;

/**
 * The class holds no instance state, so one ListEtat can be reused for every call or a new one
 * created each time, with identical results. The three public methods never call each other. The
 * string table in the first method and the two int tables in the last are written out by hand and
 * not derived from one another, so editing one of them changes nothing in the others.
 */
public class ListEtat {
    // Maps a stored flag index to the flag drawable resource id, as text
    public String conversionprefetrenregistre(String item_etatstring) {
        // The result starts as the same literal the final else assigns, so the variable is
        // definitely assigned for the compiler even though every branch below overwrites it. Key
        // "1" also yields this value, so a caller cannot tell a real "1" from an unknown index by
        // looking at the result alone.
        String item_etat = "2131165596";

        // Matching is an exact String.equals with no trimming or parsing. "7" hits its branch, but
        // "07", " 7", "7 " and "+7" all fall through to the else. Because equals is invoked on the
        // argument itself, a null argument throws NullPointerException at this first test, before
        // any branch runs. An empty string matches nothing and returns the default.
        if (item_etatstring.equals("1")) {
            // This branch assigns the same literal the variable was seeded with. It has no effect
            // on the result, but it does stop the chain before the remaining 203 comparisons are
            // made.
            item_etat = "2131165596";
        } else if (item_etatstring.equals("2")) {
            // Worked trace for "2": the test against "1" fails, this one succeeds, and the method
            // returns "2131165384" after two equals calls. Cost grows with the key, because the
            // chain is linear: "204" is compared against all 203 earlier keys before its own
            // branch matches, and an unknown key is compared against all 204.
            item_etat = "2131165384";
        } else if (item_etatstring.equals("3")) {
            item_etat = "2131165277";
        } else if (item_etatstring.equals("4")) {
            item_etat = "2131165278";
        } else if (item_etatstring.equals("5")) {
            item_etat = "2131165279";
        } else if (item_etatstring.equals("6")) {
            item_etat = "2131165281";
        } else if (item_etatstring.equals("7")) {
            item_etat = "2131165370";
        } else if (item_etatstring.equals("8")) {
            item_etat = "2131165283";
        } else if (item_etatstring.equals("9")) {
            item_etat = "2131165282";
        } else if (item_etatstring.equals("10")) {
            item_etat = "2131165285";
        } else if (item_etatstring.equals("11")) {
            item_etat = "2131165287";
        } else if (item_etatstring.equals("12")) {
            item_etat = "2131165288";
        } else if (item_etatstring.equals("13")) {
            item_etat = "2131165291";
        } else if (item_etatstring.equals("14")) {
            item_etat = "2131165293";
        } else if (item_etatstring.equals("15")) {
            item_etat = "2131165295";
        } else if (item_etatstring.equals("16")) {
            item_etat = "2131165296";
        } else if (item_etatstring.equals("17")) {
            item_etat = "2131165297";
        } else if (item_etatstring.equals("18")) {
            item_etat = "2131165298";
        } else if (item_etatstring.equals("19")) {
            item_etat = "2131165299";
        } else if (item_etatstring.equals("20")) {
            item_etat = "2131165300";
        } else if (item_etatstring.equals("21")) {
            item_etat = "2131165301";
        } else if (item_etatstring.equals("22")) {
            item_etat = "2131165302";
        } else if (item_etatstring.equals("23")) {
            item_etat = "2131165304";
        } else if (item_etatstring.equals("24")) {
            item_etat = "2131165305";
        } else if (item_etatstring.equals("25")) {
            item_etat = "2131165306";
        } else if (item_etatstring.equals("26")) {
            // The values do not rise steadily with the key. "26" gives 2131165313, but "27" gives
            // 2131165315 and "28" the smaller 2131165314. The table therefore cannot be replaced
            // by arithmetic on the index, and an edit has to change the literal of the exact key
            // it targets.
            item_etat = "2131165313";
        } else if (item_etatstring.equals("27")) {
            item_etat = "2131165315";
        } else if (item_etatstring.equals("28")) {
            item_etat = "2131165314";
        } else if (item_etatstring.equals("29")) {
            item_etat = "2131165316";
        } else if (item_etatstring.equals("30")) {
            item_etat = "2131165318";
        } else if (item_etatstring.equals("31")) {
            item_etat = "2131165319";
        } else if (item_etatstring.equals("32")) {
            item_etat = "2131165321";
        } else if (item_etatstring.equals("33")) {
            item_etat = "2131165323";
        } else if (item_etatstring.equals("34")) {
            item_etat = "2131165324";
        } else if (item_etatstring.equals("35")) {
            item_etat = "2131165325";
        } else if (item_etatstring.equals("36")) {
            // Here the sequence jumps: "35" returns 2131165325, "36" returns 2131165462, and "37"
            // drops back to 2131165328. A value's neighbours say nothing about it, so each entry
            // has to be checked on its own.
            item_etat = "2131165462";
        } else if (item_etatstring.equals("37")) {
            item_etat = "2131165328";
        } else if (item_etatstring.equals("38")) {
            item_etat = "2131165327";
        } else if (item_etatstring.equals("39")) {
            item_etat = "2131165329";
        } else if (item_etatstring.equals("40")) {
            item_etat = "2131165330";
        } else if (item_etatstring.equals("41")) {
            item_etat = "2131165331";
        } else if (item_etatstring.equals("42")) {
            item_etat = "2131165332";
        } else if (item_etatstring.equals("43")) {
            item_etat = "2131165352";
        } else if (item_etatstring.equals("44")) {
            item_etat = "2131165353";
        } else if (item_etatstring.equals("45")) {
            item_etat = "2131165354";
        } else if (item_etatstring.equals("46")) {
            item_etat = "2131165460";
        } else if (item_etatstring.equals("47")) {
            // "46" gives 2131165460 and "47" gives 2131165576, then "48" gives 2131165427 and "49"
            // returns to 2131165355. Three consecutive keys sit far from the running range, which
            // again rules out any rule based on offsets.
            item_etat = "2131165576";
        } else if (item_etatstring.equals("48")) {
            item_etat = "2131165427";
        } else if (item_etatstring.equals("49")) {
            item_etat = "2131165355";
        } else if (item_etatstring.equals("50")) {
            item_etat = "2131165357";
        } else if (item_etatstring.equals("51")) {
            item_etat = "2131165358";
        } else if (item_etatstring.equals("52")) {
            item_etat = "2131165366";
        } else if (item_etatstring.equals("53")) {
            item_etat = "2131165367";
        } else if (item_etatstring.equals("54")) {
            item_etat = "2131165368";
        } else if (item_etatstring.equals("55")) {
            item_etat = "2131165369";
        } else if (item_etatstring.equals("56")) {
            item_etat = "2131165372";
        } else if (item_etatstring.equals("57")) {
            item_etat = "2131165373";
        } else if (item_etatstring.equals("58")) {
            item_etat = "2131165374";
        } else if (item_etatstring.equals("59")) {
            item_etat = "2131165375";
        } else if (item_etatstring.equals("60")) {
            item_etat = "2131165376";
        } else if (item_etatstring.equals("61")) {
            item_etat = "2131165378";
        } else if (item_etatstring.equals("62")) {
            item_etat = "2131165379";
        } else if (item_etatstring.equals("63")) {
            item_etat = "2131165380";
        } else if (item_etatstring.equals("64")) {
            item_etat = "2131165381";
        } else if (item_etatstring.equals("65")) {
            item_etat = "2131165383";
        } else if (item_etatstring.equals("66")) {
            item_etat = "2131165400";
        } else if (item_etatstring.equals("67")) {
            // "66" gives 2131165400, "67" gives the smaller 2131165359, and "68" gives 2131165402.
            // Key "67" breaks an otherwise rising run, the same way "36" and "47" do earlier.
            item_etat = "2131165359";
        } else if (item_etatstring.equals("68")) {
            item_etat = "2131165402";
        } else if (item_etatstring.equals("69")) {
            item_etat = "2131165403";
        } else if (item_etatstring.equals("70")) {
            item_etat = "2131165404";
        } else if (item_etatstring.equals("71")) {
            item_etat = "2131165405";
        } else if (item_etatstring.equals("72")) {
            item_etat = "2131165409";
        } else if (item_etatstring.equals("73")) {
            item_etat = "2131165416";
        } else if (item_etatstring.equals("74")) {
            item_etat = "2131165417";
        } else if (item_etatstring.equals("75")) {
            item_etat = "2131165420";
        } else if (item_etatstring.equals("76")) {
            item_etat = "2131165421";
        } else if (item_etatstring.equals("77")) {
            item_etat = "2131165422";
        } else if (item_etatstring.equals("78")) {
            item_etat = "2131165423";
        } else if (item_etatstring.equals("79")) {
            item_etat = "2131165424";
        } else if (item_etatstring.equals("80")) {
            item_etat = "2131165426";
        } else if (item_etatstring.equals("81")) {
            item_etat = "2131165428";
        } else if (item_etatstring.equals("82")) {
            item_etat = "2131165429";
        } else if (item_etatstring.equals("83")) {
            item_etat = "2131165442";
        } else if (item_etatstring.equals("84")) {
            item_etat = "2131165444";
        } else if (item_etatstring.equals("85")) {
            item_etat = "2131165445";
        } else if (item_etatstring.equals("86")) {
            item_etat = "2131165446";
        } else if (item_etatstring.equals("87")) {
            item_etat = "2131165448";
        } else if (item_etatstring.equals("88")) {
            item_etat = "2131165450";
        } else if (item_etatstring.equals("89")) {
            item_etat = "2131165451";
        } else if (item_etatstring.equals("90")) {
            item_etat = "2131165452";
        } else if (item_etatstring.equals("91")) {
            item_etat = "2131165453";
        } else if (item_etatstring.equals("92")) {
            item_etat = "2131165454";
        } else if (item_etatstring.equals("93")) {
            item_etat = "2131165455";
        } else if (item_etatstring.equals("94")) {
            item_etat = "2131165456";
        } else if (item_etatstring.equals("95")) {
            item_etat = "2131165457";
        } else if (item_etatstring.equals("96")) {
            item_etat = "2131165458";
        } else if (item_etatstring.equals("97")) {
            item_etat = "2131165459";
        } else if (item_etatstring.equals("98")) {
            item_etat = "2131165461";
        } else if (item_etatstring.equals("99")) {
            item_etat = "2131165464";
        } else if (item_etatstring.equals("100")) {
            // Three-digit keys start here. Because equals compares whole strings, "10" and "100"
            // can never match each other. The order of the tests therefore decides only how many
            // comparisons a lookup costs, not which branch a valid key reaches.
            item_etat = "2131165465";
        } else if (item_etatstring.equals("101")) {
            item_etat = "2131165466";
        } else if (item_etatstring.equals("102")) {
            item_etat = "2131165468";
        } else if (item_etatstring.equals("103")) {
            item_etat = "2131165469";
        } else if (item_etatstring.equals("104")) {
            item_etat = "2131165470";
        } else if (item_etatstring.equals("105")) {
            item_etat = "2131165472";
        } else if (item_etatstring.equals("106")) {
            item_etat = "2131165474";
        } else if (item_etatstring.equals("107")) {
            item_etat = "2131165475";
        } else if (item_etatstring.equals("108")) {
            item_etat = "2131165476";
        } else if (item_etatstring.equals("109")) {
            item_etat = "2131165477";
        } else if (item_etatstring.equals("110")) {
            item_etat = "2131165478";
        } else if (item_etatstring.equals("111")) {
            item_etat = "2131165479";
        } else if (item_etatstring.equals("112")) {
            item_etat = "2131165480";
        } else if (item_etatstring.equals("113")) {
            item_etat = "2131165481";
        } else if (item_etatstring.equals("114")) {
            item_etat = "2131165482";
        } else if (item_etatstring.equals("115")) {
            item_etat = "2131165483";
        } else if (item_etatstring.equals("116")) {
            item_etat = "2131165486";
        } else if (item_etatstring.equals("117")) {
            item_etat = "2131165487";
        } else if (item_etatstring.equals("118")) {
            item_etat = "2131165488";
        } else if (item_etatstring.equals("119")) {
            item_etat = "2131165489";
        } else if (item_etatstring.equals("120")) {
            item_etat = "2131165490";
        } else if (item_etatstring.equals("121")) {
            item_etat = "2131165491";
        } else if (item_etatstring.equals("122")) {
            item_etat = "2131165492";
        } else if (item_etatstring.equals("123")) {
            item_etat = "2131165496";
        } else if (item_etatstring.equals("124")) {
            item_etat = "2131165497";
        } else if (item_etatstring.equals("125")) {
            item_etat = "2131165500";
        } else if (item_etatstring.equals("126")) {
            item_etat = "2131165501";
        } else if (item_etatstring.equals("127")) {
            item_etat = "2131165502";
        } else if (item_etatstring.equals("128")) {
            item_etat = "2131165503";
        } else if (item_etatstring.equals("129")) {
            item_etat = "2131165504";
        } else if (item_etatstring.equals("130")) {
            item_etat = "2131165505";
        } else if (item_etatstring.equals("131")) {
            item_etat = "2131165506";
        } else if (item_etatstring.equals("132")) {
            item_etat = "2131165509";
        } else if (item_etatstring.equals("133")) {
            item_etat = "2131165510";
        } else if (item_etatstring.equals("134")) {
            item_etat = "2131165511";
        } else if (item_etatstring.equals("135")) {
            item_etat = "2131165512";
        } else if (item_etatstring.equals("136")) {
            item_etat = "2131165513";
        } else if (item_etatstring.equals("137")) {
            // Another out-of-run value: "136" returns 2131165513, but "137" returns 2131165317,
            // which falls between the values for "29" (2131165316) and "30" (2131165318).
            // Renumbering keys must carry such literals along with their key.
            item_etat = "2131165317";
        } else if (item_etatstring.equals("138")) {
            item_etat = "2131165527";
        } else if (item_etatstring.equals("139")) {
            item_etat = "2131165528";
        } else if (item_etatstring.equals("140")) {
            item_etat = "2131165529";
        } else if (item_etatstring.equals("141")) {
            item_etat = "2131165530";
        } else if (item_etatstring.equals("142")) {
            item_etat = "2131165531";
        } else if (item_etatstring.equals("143")) {
            item_etat = "2131165532";
        } else if (item_etatstring.equals("144")) {
            item_etat = "2131165533";
        } else if (item_etatstring.equals("145")) {
            item_etat = "2131165534";
        } else if (item_etatstring.equals("146")) {
            item_etat = "2131165535";
        } else if (item_etatstring.equals("147")) {
            item_etat = "2131165536";
        } else if (item_etatstring.equals("148")) {
            item_etat = "2131165537";
        } else if (item_etatstring.equals("149")) {
            item_etat = "2131165538";
        } else if (item_etatstring.equals("150")) {
            item_etat = "2131165540";
        } else if (item_etatstring.equals("151")) {
            item_etat = "2131165541";
        } else if (item_etatstring.equals("152")) {
            item_etat = "2131165543";
        } else if (item_etatstring.equals("153")) {
            item_etat = "2131165544";
        } else if (item_etatstring.equals("154")) {
            item_etat = "2131165545";
        } else if (item_etatstring.equals("155")) {
            item_etat = "2131165546";
        } else if (item_etatstring.equals("156")) {
            item_etat = "2131165547";
        } else if (item_etatstring.equals("157")) {
            item_etat = "2131165549";
        } else if (item_etatstring.equals("158")) {
            item_etat = "2131165551";
        } else if (item_etatstring.equals("159")) {
            item_etat = "2131165552";
        } else if (item_etatstring.equals("160")) {
            // "160" returns 2131165471, which lies between the values for "104" (2131165470) and
            // "105" (2131165472), although the surrounding keys "159" and "161" give 2131165552
            // and 2131165553.
            item_etat = "2131165471";
        } else if (item_etatstring.equals("161")) {
            item_etat = "2131165553";
        } else if (item_etatstring.equals("162")) {
            // "162" returns 2131165607, higher than any value before it in the chain. "163"
            // returns 2131165564 and "164" returns 2131165550, so this stretch from "162" to "175"
            // is out of order both ways.
            item_etat = "2131165607";
        } else if (item_etatstring.equals("163")) {
            item_etat = "2131165564";
        } else if (item_etatstring.equals("164")) {
            item_etat = "2131165550";
        } else if (item_etatstring.equals("165")) {
            item_etat = "2131165565";
        } else if (item_etatstring.equals("166")) {
            item_etat = "2131165555";
        } else if (item_etatstring.equals("167")) {
            item_etat = "2131165558";
        } else if (item_etatstring.equals("168")) {
            item_etat = "2131165563";
        } else if (item_etatstring.equals("169")) {
            item_etat = "2131165554";
        } else if (item_etatstring.equals("170")) {
            item_etat = "2131165560";
        } else if (item_etatstring.equals("171")) {
            item_etat = "2131165562";
        } else if (item_etatstring.equals("172")) {
            // "172" returns 2131165377 and "175" returns 2131165326, both among values used by
            // much lower keys. In this stretch the only link between key and value is the branch
            // itself.
            item_etat = "2131165377";
        } else if (item_etatstring.equals("173")) {
            item_etat = "2131165556";
        } else if (item_etatstring.equals("174")) {
            item_etat = "2131165557";
        } else if (item_etatstring.equals("175")) {
            item_etat = "2131165326";
        } else if (item_etatstring.equals("176")) {
            item_etat = "2131165568";
        } else if (item_etatstring.equals("177")) {
            item_etat = "2131165569";
        } else if (item_etatstring.equals("178")) {
            item_etat = "2131165570";
        } else if (item_etatstring.equals("179")) {
            item_etat = "2131165572";
        } else if (item_etatstring.equals("180")) {
            item_etat = "2131165573";
        } else if (item_etatstring.equals("181")) {
            item_etat = "2131165574";
        } else if (item_etatstring.equals("182")) {
            item_etat = "2131165578";
        } else if (item_etatstring.equals("183")) {
            item_etat = "2131165579";
        } else if (item_etatstring.equals("184")) {
            item_etat = "2131165580";
        } else if (item_etatstring.equals("185")) {
            item_etat = "2131165581";
        } else if (item_etatstring.equals("186")) {
            item_etat = "2131165582";
        } else if (item_etatstring.equals("187")) {
            item_etat = "2131165583";
        } else if (item_etatstring.equals("188")) {
            item_etat = "2131165584";
        } else if (item_etatstring.equals("189")) {
            item_etat = "2131165585";
        } else if (item_etatstring.equals("190")) {
            item_etat = "2131165588";
        } else if (item_etatstring.equals("191")) {
            item_etat = "2131165589";
        } else if (item_etatstring.equals("192")) {
            item_etat = "2131165590";
        } else if (item_etatstring.equals("193")) {
            item_etat = "2131165591";
        } else if (item_etatstring.equals("194")) {
            item_etat = "2131165592";
        } else if (item_etatstring.equals("195")) {
            item_etat = "2131165593";
        } else if (item_etatstring.equals("196")) {
            item_etat = "2131165594";
        } else if (item_etatstring.equals("197")) {
            // "197" returns 2131165401, which sits between the values for "66" (2131165400) and
            // "68" (2131165402). It is the last value in the chain that falls below the running
            // range of the high keys.
            item_etat = "2131165401";
        } else if (item_etatstring.equals("198")) {
            item_etat = "2131165597";
        } else if (item_etatstring.equals("199")) {
            item_etat = "2131165598";
        } else if (item_etatstring.equals("200")) {
            item_etat = "2131165601";
        } else if (item_etatstring.equals("201")) {
            item_etat = "2131165604";
        } else if (item_etatstring.equals("202")) {
            item_etat = "2131165609";
        } else if (item_etatstring.equals("203")) {
            item_etat = "2131165612";
        } else if (item_etatstring.equals("204")) {
            // This is the highest key handled. Anything above "204" or below "1", any non-numeric
            // text, and any number written with a sign, a space or a leading zero goes to the else
            // below.
            item_etat = "2131165613";
        } else {
            // The same literal as the seed and as key "1", so an unknown input looks exactly like
            // "1". The seed is overwritten on every call, so changing the default means changing
            // this line. Editing only the initialiser would have no effect.
            item_etat = "2131165596";
        }
        // The result is returned as text, so a caller that needs a number must parse it.
        // Integer.parseInt accepts every value in this table: each has ten digits, and the
        // largest, 2131165613, is below Integer.MAX_VALUE (2147483647).
        return item_etat;
    }

    /**
     * The method reports whether the argument is exactly 1234567, with no other input or state
     * involved. For 1234567 it returns true; for 1234566, 1234568, 0 or -1234567 it returns false.
     */
    public boolean intflag(int myint){
        // Starting at false means every argument except the single match returns false without
        // needing a second branch. That includes zero, negatives and Integer.MIN_VALUE.
        boolean _falg = false;

        // This is a plain int equality, so no rounding, parsing or overflow is involved. Any int
        // from Integer.MIN_VALUE to Integer.MAX_VALUE either equals the literal exactly or does
        // not.
        if (myint == 1234567){
            _falg = true;
        }
        // The whole method is equivalent to returning myint == 1234567. The local variable only
        // carries that one comparison to the single return.
        return  _falg;
    }

    /**
     * Resolves an int to a flag name in two stages. First the value is compared with R.drawable
     * ids in a fixed order, then with the plain indexes 1 to 204. The first equal branch sets the
     * name and the rest of the chain is skipped. Using == in an if chain works whether or not the
     * R.drawable fields are compile-time constants, which a switch statement would require of its
     * case labels.
     */
    public String mylistetat(int value){

        // This default covers any value no branch matches, such as 0, a negative number, 205, or a
        // drawable id not listed below. The same name is also produced by R.drawable.pg_flag and
        // by index 1, so a caller cannot tell an unmatched value from those two by the result.
        String listetat = "us_flag";


        // The name returned depends on the branch's place in the chain, not on the name of the
        // drawable tested. R.drawable.cx_flag gives "fr_flag", and further down R.drawable.ae_flag
        // gives "ar_flag". Anyone adding or moving a branch must decide the returned name from
        // this table, not from the drawable's name.
        if (value == R.drawable.cx_flag){
            listetat = "fr_flag";
        }else if (value == R.drawable.pg_flag){
            listetat = "us_flag";
        }else if (value == R.drawable.abc_vector_test){
            // Keys include resources whose names are not flags, such as abc_vector_test and
            // achat_non. Any id equal to value counts, whatever the resource is, so these ids
            // select a flag name exactly as the *_flag ids do.
            listetat = "ae_flag";
        } else if (value == R.drawable.achat_non){
            listetat = "af_flag";
        }else if (value == R.drawable.achat_yes){
            listetat = "ag_flag";
        }else if (value == R.drawable.add1){
            listetat = "al_flag";
        }else if (value == R.drawable.common_google_signin_btn_text_dark){
            // The Google sign-in button drawables are used as keys in this chain just like the
            // others. Passing the id of common_google_signin_btn_text_dark returns "dz_flag", the
            // seventh name in the sequence.
            listetat = "dz_flag";
        }else if (value == R.drawable.add3){
            listetat = "ao_flag";
        }else if (value == R.drawable.add2){
            listetat = "am_flag";
        }else if (value == R.drawable.ae_flag){
            // Worked trace: passing R.drawable.ae_flag fails the nine earlier tests and matches
            // here, returning "ar_flag". Passing the int 10 instead, provided none of the listed
            // ids equals 10, misses every drawable test and reaches the plain-index branch for 10,
            // which also returns "ar_flag".
            listetat = "ar_flag";
        }else if (value == R.drawable.ag_flag){
            listetat = "at_flag";
        }else if (value == R.drawable.age){
            listetat = "au_flag";
        }else if (value == R.drawable.am_flag){
            listetat = "aw_flag";
        }else if (value == R.drawable.aq_flag){
            listetat = "az_flag";
        }else if (value == R.drawable.as_flag){
            listetat = "bb_flag";
        }else if (value == R.drawable.at_flag){
            listetat = "bd_flag";
        }else if (value == R.drawable.au_flag){
            listetat = "be_flag";
        }else if (value == R.drawable.avd_hide_password){
            listetat = "bf_flag";
        }else if (value == R.drawable.avd_show_password){
            listetat = "bg_flag";
        }else if (value == R.drawable.avertissement){
            listetat = "bh_flag";
        }else if (value == R.drawable.aw_flag){
            listetat = "bi_flag";
        }else if (value == R.drawable.ax_flag){
            listetat = "bj_flag";
        }else if (value == R.drawable.ba_flag){
            listetat = "bm_flag";
        }else if (value == R.drawable.bb_flag){
            listetat = "bn_flag";
        }else if (value == R.drawable.bd_flag){
            listetat = "bo_flag";
        }else if (value == R.drawable.bl_flag){
            listetat = "bq_flag";
        }else if (value == R.drawable.bn_flag){
            listetat = "bs_flag";
        }else if (value == R.drawable.bm_flag){
            listetat = "br_flag";
        } else if (value == R.drawable.bo_flag){
            listetat = "bt_flag";
        }else if (value == R.drawable.border1){
            listetat = "bw_flag";
        }else if (value == R.drawable.border10){
            listetat = "by_flag";
        }else if (value == R.drawable.border2){
            listetat = "ca_flag";
        }else if (value == R.drawable.border4){
            listetat = "cd_flag";
        }else if (value == R.drawable.border5){
            listetat = "cf_flag";
        }else if (value == R.drawable.border6){
            listetat = "cg_flag";
        }else if (value == R.drawable.hn_flag){
            // Here R.drawable.hn_flag gives "km_flag", while R.drawable.km_flag further down gives
            // "ng_flag". The same two-letter code can therefore appear as a drawable key and as a
            // returned name in unrelated branches.
            listetat = "km_flag";
        }else if (value == R.drawable.border9){
            listetat = "ck_flag";
        }else if (value == R.drawable.border8){
            listetat = "ci_flag";
        }else if (value == R.drawable.borderimageview){
            listetat = "cl_flag";
        }else if (value == R.drawable.bordurefoa){
            listetat = "cm_flag";
        }else if (value == R.drawable.bq_flag){
            listetat = "cn_flag";
        }else if (value == R.drawable.br_flag){
            listetat = "co_flag";
        }else if (value == R.drawable.ch_flag){
            listetat = "cr_flag";
        }else if (value == R.drawable.ci_flag){
            listetat = "cu_flag";
        }else if (value == R.drawable.ck_flag){
            listetat = "cv_flag";
        }else if (value == R.drawable.hk_flag){
            listetat = "kh_flag";
        }else if (value == R.drawable.notification_bg_low_normal){
            // The notification and sign-in drawables are spread through the chain, so this
            // position returns "td_flag". Their place here sets which name they return, not their
            // resource names.
            listetat = "td_flag";
        }else if (value == R.drawable.fui_idp_button_background_google){
            listetat = "hr_flag";
        }else if (value == R.drawable.cl_flag){
            listetat = "cw_flag";
        }else if (value == R.drawable.cm_flag){
            listetat = "cy_flag";
        }else if (value == R.drawable.cn_flag){
            listetat = "cz_flag";
        }else if (value == R.drawable.common_google_signin_btn_icon_light){
            listetat = "dj_flag";
        }else if (value == R.drawable.common_google_signin_btn_icon_light_focused){
            listetat = "dk_flag";
        }else if (value == R.drawable.common_google_signin_btn_icon_light_normal){
            listetat = "dm_flag";
        }else if (value == R.drawable.common_google_signin_btn_icon_light_normal_background){
            listetat = "do_flag";
        }else if (value == R.drawable.common_google_signin_btn_text_dark_normal){
            listetat = "ec_flag";
        }else if (value == R.drawable.common_google_signin_btn_text_dark_normal_background){
            listetat = "ee_flag";
        }else if (value == R.drawable.common_google_signin_btn_text_disabled){
            listetat = "eg_flag";
        }else if (value == R.drawable.common_google_signin_btn_text_light){
            listetat = "eh_flag";
        }else if (value == R.drawable.common_google_signin_btn_text_light_focused){
            listetat = "er_flag";
        }else if (value == R.drawable.common_google_signin_btn_text_light_normal_background){
            listetat = "et_flag";
        }else if (value == R.drawable.cr_flag){
            listetat = "fi_flag";
        }else if (value == R.drawable.cu_flag){
            listetat = "fj_flag";
        }else if (value == R.drawable.custom_progressbar){
            listetat = "fk_flag";
        }else if (value == R.drawable.cw_flag){
            listetat = "fo_flag";
        }else if (value == R.drawable.earncoinsmall){
            listetat = "ga_flag";
        }else if (value == R.drawable.co_flag){
            // R.drawable.co_flag yields "de_flag" at this position. If a second branch tested the
            // same id further down, it would never be reached, because the first equal test ends
            // the chain.
            listetat = "de_flag";
        }else if (value == R.drawable.ec_flag){
            listetat = "gd_flag";
        }else if (value == R.drawable.ee_flag){
            listetat = "ge_flag";
        }else if (value == R.drawable.eg_flag){
            listetat = "gf_flag";
        }else if (value == R.drawable.eh_flag){
            listetat = "gg_flag";
        }else if (value == R.drawable.fi_flag){
            listetat = "gm_flag";
        }else if (value == R.drawable.fui_ic_check_circle_black_128dp){
            listetat = "gq_flag";
        }else if (value == R.drawable.fui_ic_facebook_white_22dp){
            listetat = "gr_flag";
        }else if (value == R.drawable.fui_ic_mail_white_24dp){
            listetat = "gt_flag";
        }else if (value == R.drawable.fui_ic_phone_white_24dp){
            listetat = "gu_flag";
        }else if (value == R.drawable.fui_ic_twitter_bird_white_24dp){
            listetat = "gw_flag";
        }else if (value == R.drawable.fui_idp_button_background_anonymous){
            listetat = "gy_flag";
        }else if (value == R.drawable.fui_idp_button_background_email){
            listetat = "hk_flag";
        }else if (value == R.drawable.fui_idp_button_background_github){
            listetat = "hn_flag";
        }else if (value == R.drawable.fui_idp_button_background_phone){
            listetat = "ht_flag";
        }else if (value == R.drawable.fui_idp_button_background_twitter){
            listetat = "hu_flag";
        }else if (value == R.drawable.gn_flag){
            listetat = "id_flag";
        }else if (value == R.drawable.gonull){
            listetat = "ie_flag";
        }else if (value == R.drawable.googleg_disabled_color_18){
            listetat = "il_flag";
        }else if (value == R.drawable.googleg_standard_color_18){
            listetat = "im_flag";
        }else if (value == R.drawable.gosnap){
            listetat = "in_flag";
        }else if (value == R.drawable.gp_flag){
            listetat = "iq_flag";
        }else if (value == R.drawable.gq_flag){
            listetat = "ir_flag";
        }else if (value == R.drawable.gr_flag){
            listetat = "is_flag";
        }else if (value == R.drawable.gradient_background_color){
            listetat = "it_flag";
        }else if (value == R.drawable.gradient_background_color1){
            listetat = "je_flag";
        }else if (value == R.drawable.gs_flag){
            listetat = "jm_flag";
        }else if (value == R.drawable.gt_flag){
            listetat = "jo_flag";
        }else if (value == R.drawable.gu_flag){
            listetat = "jp_flag";
        }else if (value == R.drawable.gw_flag){
            listetat = "ke_flag";
        }else if (value == R.drawable.gy_flag){
            listetat = "kg_flag";
        }else if (value == R.drawable.hm_flag){
            listetat = "ki_flag";
        }else if (value == R.drawable.ht_flag){
            listetat = "kp_flag";
        }else if (value == R.drawable.hu_flag){
            listetat = "kr_flag";
        }else if (value == R.drawable.ic_calendar_black_24dp){
            listetat = "kw_flag";
        }else if (value == R.drawable.ic_edit_black_24dp){
            listetat = "kz_flag";
        }else if (value == R.drawable.ic_icone_planete_foreground){
            listetat = "la_flag";
        }else if (value == R.drawable.ic_image_edit){
            listetat = "lb_flag";
        }else if (value == R.drawable.ic_keyboard_arrow_right_black_24dp){
            listetat = "li_flag";
        }else if (value == R.drawable.ic_launcher_foreground){
            listetat = "lr_flag";
        }else if (value == R.drawable.ic_menu_arrow_down_black_24dp){
            listetat = "ls_flag";
        }else if (value == R.drawable.ic_menu_arrow_up_black_24dp){
            listetat = "lt_flag";
        }else if (value == R.drawable.ic_menu_fragment_buy){
            listetat = "lu_flag";
        }else if (value == R.drawable.ic_menu_fragment_contact){
            listetat = "lv_flag";
        }else if (value == R.drawable.ic_menu_fragment_otherapp){
            listetat = "ly_flag";
        }else if (value == R.drawable.ic_menu_fragment_perso){
            listetat = "ma_flag";
        }else if (value == R.drawable.ic_menu_fragment_power){
            listetat = "mc_flag";
        }else if (value == R.drawable.ic_menu_fragment_preference){
            listetat = "md_flag";
        }else if (value == R.drawable.ic_menu_fragment_setting){
            listetat = "me_flag";
        }else if (value == R.drawable.ic_mtrl_chip_checked_circle){
            listetat = "mg_flag";
        }else if (value == R.drawable.ic_mtrl_chip_close_circle){
            listetat = "mh_flag";
        }else if (value == R.drawable.ic_navigation_check_24){
            listetat = "mk_flag";
        }else if (value == R.drawable.ic_toggle_star_24){
            listetat = "ml_flag";
        }else if (value == R.drawable.ic_toggle_star_outline_24){
            listetat = "mm_flag";
        }else if (value == R.drawable.id_flag){
            listetat = "mn_flag";
        }else if (value == R.drawable.idsnapchat){
            listetat = "mo_flag";
        }else if (value == R.drawable.image_header){
            listetat = "ms_flag";
        }else if (value == R.drawable.in_flag){
            listetat = "mt_flag";
        }else if (value == R.drawable.ir_flag){
            listetat = "mu_flag";
        }else if (value == R.drawable.is_flag){
            listetat = "mv_flag";
        }else if (value == R.drawable.it_flag){
            listetat = "mw_flag";
        }else if (value == R.drawable.je_flag){
            listetat = "mx_flag";
        }else if (value == R.drawable.jm_flag){
            listetat = "my_flag";
        }else if (value == R.drawable.jo_flag){
            listetat = "mz_flag";
        }else if (value == R.drawable.jp_flag){
            listetat = "na_flag";
        }else if (value == R.drawable.kh_flag){
            listetat = "ne_flag";
        }else if (value == R.drawable.ki_flag){
            listetat = "nf_flag";
        }else if (value == R.drawable.km_flag){
            listetat = "ng_flag";
        }else if (value == R.drawable.kn_flag){
            listetat = "ni_flag";
        }else if (value == R.drawable.kp_flag){
            listetat = "nl_flag";
        }else if (value == R.drawable.border){
            // R.drawable.border here returns "bv_flag". The numbered variants border1, border2 and
            // border4 to border10 appear elsewhere as separate keys; border7, for example, returns
            // "ch_flag" near the end.
            listetat = "bv_flag";
        }else if (value == R.drawable.lv_flag){
            listetat = "np_flag";
        }else if (value == R.drawable.ly_flag){
            listetat = "nr_flag";
        }else if (value == R.drawable.ma_flag){
            listetat = "nu_flag";
        }else if (value == R.drawable.manage_achat_abonnement){
            listetat = "nz_flag";
        }else if (value == R.drawable.manage_premium_abonnement){
            listetat = "om_flag";
        }else if (value == R.drawable.mc_flag){
            listetat = "pa_flag";
        }else if (value == R.drawable.md_flag){
            listetat = "pe_flag";
        }else if (value == R.drawable.me_flag){
            listetat = "pf_flag";
        }else if (value == R.drawable.menubas){
            listetat = "pg_flag";
        }else if (value == R.drawable.mf_flag){
            listetat = "ph_flag";
        }else if (value == R.drawable.mg_flag){
            listetat = "pk_flag";
        }else if (value == R.drawable.mh_flag){
            listetat = "pl_flag";
        }else if (value == R.drawable.ml_flag){
            listetat = "pn_flag";
        }else if (value == R.drawable.mm_flag){
            listetat = "pr_flag";
        }else if (value == R.drawable.mo_flag){
            listetat = "ps_flag";
        }else if (value == R.drawable.mp_flag){
            listetat = "pt_flag";
        }else if (value == R.drawable.mq_flag){
            listetat = "pw_flag";
        }else if (value == R.drawable.mr_flag){
            listetat = "py_flag";
        }else if (value == R.drawable.ms_flag){
            listetat = "qa_flag";
        }else if (value == R.drawable.mtrl_dialog_background){
            listetat = "ro_flag";
        }else if (value == R.drawable.mtrl_ic_arrow_drop_down){
            listetat = "ru_flag";
        }else if (value == R.drawable.mtrl_ic_arrow_drop_up){
            listetat = "rw_flag";
        }else if (value == R.drawable.ic_keyboard_arrow_left_black_24dp){
            // The left-arrow drawable returns "lc_flag" here, among the r and s names. The
            // returned names follow this chain's own order rather than alphabetical order, and the
            // index stage below repeats that order.
            listetat = "lc_flag";
        }else if (value == R.drawable.mtrl_ic_cancel){
            listetat = "sa_flag";
        }else if (value == R.drawable.premiumsnull){
            listetat = "ws_flag";
        }else if (value == R.drawable.na_flag){
            listetat = "sm_flag";
        }else if (value == R.drawable.mtrl_dropdown_arrow){
            listetat = "rs_flag";
        }else if (value == R.drawable.navigation_empty_icon){
            listetat = "sn_flag";
        }else if (value == R.drawable.mtrl_popupmenu_background){
            listetat = "sc_flag";
        }else if (value == R.drawable.mu_flag){
            listetat = "sg_flag";
        }else if (value == R.drawable.mz_flag){
            listetat = "sl_flag";
        }else if (value == R.drawable.mtrl_ic_error){
            listetat = "sb_flag";
        }else if (value == R.drawable.mw_flag){
            listetat = "si_flag";
        }else if (value == R.drawable.my_flag){
            listetat = "sk_flag";
        }else if (value == R.drawable.common_google_signin_btn_text_light_normal){
            listetat = "es_flag";
        }else if (value == R.drawable.mtrl_popupmenu_background_dark){
            listetat = "sd_flag";
        }else if (value == R.drawable.mtrl_tabs_default_indicator){
            listetat = "se_flag";
        }else if (value == R.drawable.border7){
            listetat = "ch_flag";
        }else if (value == R.drawable.nf_flag){
            listetat = "sr_flag";
        }else if (value == R.drawable.ng_flag){
            listetat = "ss_flag";
        }else if (value == R.drawable.ni_flag){
            listetat = "st_flag";
        }else if (value == R.drawable.no_flag){
            listetat = "sx_flag";
        }else if (value == R.drawable.notification_action_background){
            listetat = "sy_flag";
        }else if (value == R.drawable.notification_bg){
            listetat = "sz_flag";
        }else if (value == R.drawable.notification_bg_normal){
            listetat = "tg_flag";
        }else if (value == R.drawable.notification_bg_normal_pressed){
            listetat = "th_flag";
        }else if (value == R.drawable.notification_icon_background){
            listetat = "tj_flag";
        }else if (value == R.drawable.notification_template_icon_bg){
            listetat = "tk_flag";
        }else if (value == R.drawable.notification_template_icon_low_bg){
            listetat = "tl_flag";
        }else if (value == R.drawable.notification_tile_bg){
            listetat = "tm_flag";
        }else if (value == R.drawable.notify_panel_notification_icon_bg){
            listetat = "tn_flag";
        }else if (value == R.drawable.np_flag){
            listetat = "to_flag";
        }else if (value == R.drawable.nz_flag){
            listetat = "tr_flag";
        }else if (value == R.drawable.om_flag){
            listetat = "tt_flag";
        }else if (value == R.drawable.otherapp1){
            listetat = "tv_flag";
        }else if (value == R.drawable.otherapp2){
            listetat = "tw_flag";
        }else if (value == R.drawable.pa_flag){
            listetat = "tz_flag";
        }else if (value == R.drawable.passord_eye){
            listetat = "ua_flag";
        }else if (value == R.drawable.pe_flag){
            listetat = "ug_flag";
        }else if (value == R.drawable.earthglobe){
            listetat = "gb_flag";
        }else if (value == R.drawable.ph_flag){
            listetat = "uy_flag";
        }else if (value == R.drawable.pk_flag){
            listetat = "uz_flag";
        }else if (value == R.drawable.pn_flag){
            listetat = "ve_flag";
        }else if (value == R.drawable.premium_non){
            listetat = "vn_flag";
        }else if (value == R.drawable.ps_flag){
            listetat = "ye_flag";
        }else if (value == R.drawable.py_flag){
            listetat = "zm_flag";
        }else if (value == R.drawable.qa_flag){
            // This is the last drawable branch. A value that gets past it matches none of the
            // listed ids and is then tried against the plain indexes. An unmatched value therefore
            // costs every drawable comparison plus all 204 index comparisons before the default is
            // returned.
            listetat = "zw_flag";
        // plain indexes 1..204 also map to flag names
        }else if (value == 1){
            // Index 1 maps to "us_flag" and index 2 to "fr_flag", the reverse of the first two
            // drawable branches. From 3 to 204, index k returns the same name as the k-th drawable
            // branch above. If a caller relies on both forms giving the same name, a new drawable
            // branch needs an index branch inserted at the same position.
            listetat = "us_flag";
        }else if (value == 2){
            // Index 2 yields "fr_flag", the name the drawable stage gives R.drawable.cx_flag as
            // its first branch. An index cannot reach this stage if it equals one of the listed
            // drawable ids, because that earlier branch would match first.
            listetat = "fr_flag";
        }else if (value == 3){
            listetat = "ae_flag";
        }else if (value == 4){
            listetat = "af_flag";
        }else if (value == 5){
            listetat = "ag_flag";
        }else if (value == 6){
            listetat = "al_flag";
        }else if (value == 7){
            listetat = "dz_flag";
        }else if (value == 8){
            listetat = "ao_flag";
        }else if (value == 9){
            listetat = "am_flag";
        }else if (value == 10){
            listetat = "ar_flag";
        }else if (value == 11){
            listetat = "at_flag";
        }else if (value == 12){
            listetat = "au_flag";
        }else if (value == 13){
            listetat = "aw_flag";
        }else if (value == 14){
            listetat = "az_flag";
        }else if (value == 15){
            listetat = "bb_flag";
        }else if (value == 16){
            listetat = "bd_flag";
        }else if (value == 17){
            listetat = "be_flag";
        }else if (value == 18){
            listetat = "bf_flag";
        }else if (value == 19){
            listetat = "bg_flag";
        }else if (value == 20){
            listetat = "bh_flag";
        }else if (value == 21){
            listetat = "bi_flag";
        }else if (value == 22){
            listetat = "bj_flag";
        }else if (value == 23){
            listetat = "bm_flag";
        }else if (value == 24){
            listetat = "bn_flag";
        }else if (value == 25){
            listetat = "bo_flag";
        }else if (value == 26){
            listetat = "bq_flag";
        }else if (value == 27){
            listetat = "bs_flag";
        }else if (value == 28){
            listetat = "br_flag";
        }else if (value == 29){
            listetat = "bt_flag";
        }else if (value == 30){
            listetat = "bw_flag";
        }else if (value == 31){
            listetat = "by_flag";
        }else if (value == 32){
            listetat = "ca_flag";
        }else if (value == 33){
            listetat = "cd_flag";
        }else if (value == 34){
            listetat = "cf_flag";
        }else if (value == 35){
            listetat = "cg_flag";
        }else if (value == 36){
            // Worked trace: 36 misses every drawable test, provided no listed id equals 36, then
            // fails the first 35 index tests and returns "km_flag". That is the same name
            // R.drawable.hn_flag produced in the drawable stage.
            listetat = "km_flag";
        }else if (value == 37){
            listetat = "ck_flag";
        }else if (value == 38){
            listetat = "ci_flag";
        }else if (value == 39){
            listetat = "cl_flag";
        }else if (value == 40){
            listetat = "cm_flag";
        }else if (value == 41){
            listetat = "cn_flag";
        }else if (value == 42){
            listetat = "co_flag";
        }else if (value == 43){
            listetat = "cr_flag";
        }else if (value == 44){
            listetat = "cu_flag";
        }else if (value == 45){
            listetat = "cv_flag";
        }else if (value == 46){
            listetat = "kh_flag";
        }else if (value == 47){
            listetat = "td_flag";
        }else if (value == 48){
            listetat = "hr_flag";
        }else if (value == 49){
            listetat = "cw_flag";
        }else if (value == 50){
            listetat = "cy_flag";
        }else if (value == 51){
            listetat = "cz_flag";
        }else if (value == 52){
            listetat = "dj_flag";
        }else if (value == 53){
            listetat = "dk_flag";
        }else if (value == 54){
            listetat = "dm_flag";
        }else if (value == 55){
            listetat = "do_flag";
        }else if (value == 56){
            listetat = "ec_flag";
        }else if (value == 57){
            listetat = "ee_flag";
        }else if (value == 58){
            listetat = "eg_flag";
        }else if (value == 59){
            listetat = "eh_flag";
        }else if (value == 60){
            listetat = "er_flag";
        }else if (value == 61){
            listetat = "et_flag";
        }else if (value == 62){
            listetat = "fi_flag";
        }else if (value == 63){
            listetat = "fj_flag";
        }else if (value == 64){
            listetat = "fk_flag";
        }else if (value == 65){
            listetat = "fo_flag";
        }else if (value == 66){
            listetat = "ga_flag";
        }else if (value == 67){
            listetat = "de_flag";
        }else if (value == 68){
            listetat = "gd_flag";
        }else if (value == 69){
            listetat = "ge_flag";
        }else if (value == 70){
            listetat = "gf_flag";
        }else if (value == 71){
            listetat = "gg_flag";
        }else if (value == 72){
            listetat = "gm_flag";
        }else if (value == 73){
            listetat = "gq_flag";
        }else if (value == 74){
            listetat = "gr_flag";
        }else if (value == 75){
            listetat = "gt_flag";
        }else if (value == 76){
            listetat = "gu_flag";
        }else if (value == 77){
            listetat = "gw_flag";
        }else if (value == 78){
            listetat = "gy_flag";
        }else if (value == 79){
            listetat = "hk_flag";
        }else if (value == 80){
            listetat = "hn_flag";
        }else if (value == 81){
            listetat = "ht_flag";
        }else if (value == 82){
            listetat = "hu_flag";
        }else if (value == 83){
            listetat = "id_flag";
        }else if (value == 84){
            listetat = "ie_flag";
        }else if (value == 85){
            listetat = "il_flag";
        }else if (value == 86){
            listetat = "im_flag";
        }else if (value == 87){
            listetat = "in_flag";
        }else if (value == 88){
            listetat = "iq_flag";
        }else if (value == 89){
            listetat = "ir_flag";
        }else if (value == 90){
            listetat = "is_flag";
        }else if (value == 91){
            listetat = "it_flag";
        }else if (value == 92){
            listetat = "je_flag";
        }else if (value == 93){
            listetat = "jm_flag";
        }else if (value == 94){
            listetat = "jo_flag";
        }else if (value == 95){
            listetat = "jp_flag";
        }else if (value == 96){
            listetat = "ke_flag";
        }else if (value == 97){
            listetat = "kg_flag";
        }else if (value == 98){
            listetat = "ki_flag";
        }else if (value == 99){
            listetat = "kp_flag";
        }else if (value == 100){
            listetat = "kr_flag";
        }else if (value == 101){
            listetat = "kw_flag";
        }else if (value == 102){
            listetat = "kz_flag";
        }else if (value == 103){
            listetat = "la_flag";
        }else if (value == 104){
            listetat = "lb_flag";
        }else if (value == 105){
            listetat = "li_flag";
        }else if (value == 106){
            listetat = "lr_flag";
        }else if (value == 107){
            listetat = "ls_flag";
        }else if (value == 108){
            listetat = "lt_flag";
        }else if (value == 109){
            listetat = "lu_flag";
        }else if (value == 110){
            listetat = "lv_flag";
        }else if (value == 111){
            listetat = "ly_flag";
        }else if (value == 112){
            listetat = "ma_flag";
        }else if (value == 113){
            listetat = "mc_flag";
        }else if (value == 114){
            listetat = "md_flag";
        }else if (value == 115){
            listetat = "me_flag";
        }else if (value == 116){
            listetat = "mg_flag";
        }else if (value == 117){
            listetat = "mh_flag";
        }else if (value == 118){
            listetat = "mk_flag";
        }else if (value == 119){
            listetat = "ml_flag";
        }else if (value == 120){
            listetat = "mm_flag";
        }else if (value == 121){
            listetat = "mn_flag";
        }else if (value == 122){
            listetat = "mo_flag";
        }else if (value == 123){
            listetat = "ms_flag";
        }else if (value == 124){
            listetat = "mt_flag";
        }else if (value == 125){
            listetat = "mu_flag";
        }else if (value == 126){
            listetat = "mv_flag";
        }else if (value == 127){
            listetat = "mw_flag";
        }else if (value == 128){
            listetat = "mx_flag";
        }else if (value == 129){
            listetat = "my_flag";
        }else if (value == 130){
            listetat = "mz_flag";
        }else if (value == 131){
            listetat = "na_flag";
        }else if (value == 132){
            listetat = "ne_flag";
        }else if (value == 133){
            listetat = "nf_flag";
        }else if (value == 134){
            listetat = "ng_flag";
        }else if (value == 135){
            listetat = "ni_flag";
        }else if (value == 136){
            listetat = "nl_flag";
        }else if (value == 137){
            // Index 137 returns "bv_flag", matching the position of R.drawable.border in the
            // drawable stage. Because the index chain copies the drawable chain's order, bv sits
            // between nl and np here.
            listetat = "bv_flag";
        }else if (value == 138){
            listetat = "np_flag";
        }else if (value == 139){
            listetat = "nr_flag";
        }else if (value == 140){
            listetat = "nu_flag";
        }else if (value == 141){
            listetat = "nz_flag";
        }else if (value == 142){
            listetat = "om_flag";
        }else if (value == 143){
            listetat = "pa_flag";
        }else if (value == 144){
            listetat = "pe_flag";
        }else if (value == 145){
            listetat = "pf_flag";
        }else if (value == 146){
            listetat = "pg_flag";
        }else if (value == 147){
            listetat = "ph_flag";
        }else if (value == 148){
            listetat = "pk_flag";
        }else if (value == 149){
            listetat = "pl_flag";
        }else if (value == 150){
            listetat = "pn_flag";
        }else if (value == 151){
            listetat = "pr_flag";
        }else if (value == 152){
            listetat = "ps_flag";
        }else if (value == 153){
            listetat = "pt_flag";
        }else if (value == 154){
            listetat = "pw_flag";
        }else if (value == 155){
            listetat = "py_flag";
        }else if (value == 156){
            listetat = "qa_flag";
        }else if (value == 157){
            listetat = "ro_flag";
        }else if (value == 158){
            listetat = "ru_flag";
        }else if (value == 159){
            listetat = "rw_flag";
        }else if (value == 160){
            listetat = "lc_flag";
        }else if (value == 161){
            listetat = "sa_flag";
        }else if (value == 162){
            listetat = "ws_flag";
        }else if (value == 163){
            listetat = "sm_flag";
        }else if (value == 164){
            listetat = "rs_flag";
        }else if (value == 165){
            listetat = "sn_flag";
        }else if (value == 166){
            listetat = "sc_flag";
        }else if (value == 167){
            listetat = "sg_flag";
        }else if (value == 168){
            listetat = "sl_flag";
        }else if (value == 169){
            listetat = "sb_flag";
        }else if (value == 170){
            listetat = "si_flag";
        }else if (value == 171){
            listetat = "sk_flag";
        }else if (value == 172){
            // Index 172 gives "es_flag" between "sk_flag" and "sd_flag", matching the position of
            // R.drawable.common_google_signin_btn_text_light_normal in the drawable stage.
            listetat = "es_flag";
        }else if (value == 173){
            listetat = "sd_flag";
        }else if (value == 174){
            listetat = "se_flag";
        }else if (value == 175){
            listetat = "ch_flag";
        }else if (value == 176){
            listetat = "sr_flag";
        }else if (value == 177){
            listetat = "ss_flag";
        }else if (value == 178){
            listetat = "st_flag";
        }else if (value == 179){
            listetat = "sx_flag";
        }else if (value == 180){
            listetat = "sy_flag";
        }else if (value == 181){
            listetat = "sz_flag";
        }else if (value == 182){
            listetat = "tg_flag";
        }else if (value == 183){
            listetat = "th_flag";
        }else if (value == 184){
            listetat = "tj_flag";
        }else if (value == 185){
            listetat = "tk_flag";
        }else if (value == 186){
            listetat = "tl_flag";
        }else if (value == 187){
            listetat = "tm_flag";
        }else if (value == 188){
            listetat = "tn_flag";
        }else if (value == 189){
            listetat = "to_flag";
        }else if (value == 190){
            listetat = "tr_flag";
        }else if (value == 191){
            listetat = "tt_flag";
        }else if (value == 192){
            listetat = "tv_flag";
        }else if (value == 193){
            listetat = "tw_flag";
        }else if (value == 194){
            listetat = "tz_flag";
        }else if (value == 195){
            listetat = "ua_flag";
        }else if (value == 196){
            listetat = "ug_flag";
        }else if (value == 197){
            // Index 197 yields "gb_flag" between "ug_flag" and "uy_flag", in the same place
            // R.drawable.earthglobe occupies in the drawable stage.
            listetat = "gb_flag";
        }else if (value == 198){
            listetat = "uy_flag";
        }else if (value == 199){
            listetat = "uz_flag";
        }else if (value == 200){
            listetat = "ve_flag";
        }else if (value == 201){
            listetat = "vn_flag";
        }else if (value == 202){
            listetat = "ye_flag";
        }else if (value == 203){
            listetat = "zm_flag";
        }else if (value == 204){
            // This is the highest index handled. Values of 205 and above, 0 and negatives pass
            // every test and leave the result at its "us_flag" default.
            listetat = "zw_flag";
        }



        // The result is never null. Every path ends with either the initial default or a literal
        // set by one branch, so callers need no null check on this value.
        return  listetat;
    }
}

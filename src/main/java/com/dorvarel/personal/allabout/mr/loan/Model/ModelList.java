/*
 * Builds a fresh list of six loan kinds on each call, with amounts, rates and durations as
 * ready-made display texts. Each entry's index is what the home list passes as "pos", and saved
 * edits always open index 0. Reordering or inserting entries therefore changes which loan a given
 * index opens.
 */
package com.dorvarel.personal.allabout.mr.loan.Model;

import com.dorvarel.personal.allabout.mr.loan.R;

import java.util.ArrayList;

/**
 * The loan kinds the guide covers, in the order the home screen lists them.
 */
public class ModelList {

    public ArrayList<MyModel> getModelArrayList() {
        ArrayList<MyModel> list = new ArrayList<>();
        list.add(new MyModel("Personal Loan", "\u20B9 50,000 - \u20B9 25,00,000", "10.5% - 24% p.a.", "1 - 5 Years", R.drawable.personal));
        list.add(new MyModel("Home Loan", "\u20B9 5,00,000 - \u20B9 5,00,00,000", "8.5% - 11% p.a.", "5 - 30 Years", R.drawable.home));
        list.add(new MyModel("Business Loan", "\u20B9 1,00,000 - \u20B9 50,00,000", "12% - 26% p.a.", "1 - 5 Years", R.drawable.business));
        list.add(new MyModel("Vehicle Loan", "\u20B9 1,00,000 - \u20B9 1,00,00,000", "8.7% - 14% p.a.", "1 - 7 Years", R.drawable.car));
        list.add(new MyModel("Education Loan", "\u20B9 50,000 - \u20B9 1,50,00,000", "8.3% - 13% p.a.", "5 - 15 Years", R.drawable.education));
        list.add(new MyModel("Gold Loan", "\u20B9 10,000 - \u20B9 1,00,00,000", "9% - 18% p.a.", "3 - 36 Months", R.drawable.gold));
        return list;
    }
}

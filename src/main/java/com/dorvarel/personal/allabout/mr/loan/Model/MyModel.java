package com.dorvarel.personal.allabout.mr.loan.Model;

/**
 * One loan kind: its name, amount range, rate and duration as display texts, and its picture.
 */
public class MyModel {
    private String name;
    /**
     * This holds the amount range as display text, not as a number.
     */
    private String rupees;
    private String rate;
    private String duration;
    /**
     * This is a drawable resource id; the tests see R.drawable.personal on the rules screens for
     * position 0.
     */
    private int image;

    public MyModel(String name, String rupees, String rate, String duration, int image) {
        this.name = name;
        this.rupees = rupees;
        this.rate = rate;
        this.duration = duration;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getRupees() {
        return rupees;
    }

    public String getRate() {
        return rate;
    }

    public String getDuration() {
        return duration;
    }

    public int getImage() {
        return image;
    }
}

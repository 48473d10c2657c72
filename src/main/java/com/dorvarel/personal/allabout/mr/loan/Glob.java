package com.dorvarel.personal.allabout.mr.loan;

import java.util.ArrayList;

/**
 * The web service's answers, filled by Splash: promoted apps and ad key sets.
 */
public class Glob {
    public static ArrayList<Modelcls> modelclsList = new ArrayList<>();
    public static ArrayList<AddIdModel> addIdModelList = new ArrayList<>();
}

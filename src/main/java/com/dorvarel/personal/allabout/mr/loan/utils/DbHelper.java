/*
 * Keeps one process-wide SQLite helper for the file calculators.db under the app's files/databases
 * directory, holding a single table, dashboard, of input/category text pairs. getInstance works
 * out the full path, constructs the helper, opens a writable database and creates the table. Every
 * other method uses that open handle, so all of them depend on getInstance having run. Inserts
 * skip pairs already stored, reads return the inputs of one category, and deletes remove
 * everything or one pair. Errors are caught and printed rather than thrown to callers.
 */
package com.dorvarel.personal.allabout.mr.loan.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME ="calculators.db";
    /**
     * Opened once in createTable and not closed here; every query method reads it.
     */
    private SQLiteDatabase sqLiteDB=null;
    private static DbHelper dbHelper = null;
    /**
     * Static and reassignable because the constructor passes it to super; getInstance replaces it
     * with the full file path before constructing.
     */
    private static String DATABASE_NAME =DB_NAME;
    private DbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; later calls ignore the
     * context passed in.
     */
    public static synchronized DbHelper getInstance(Context context) {
        if(dbHelper==null)
        {
            // Has to run before the constructor, since the constructor's super call reads
            // DATABASE_NAME.
            DATABASE_NAME=getDBPath(context);
            dbHelper=new DbHelper(context);
            dbHelper.createTable();
        }
        return dbHelper;
    }

    private static String getDBPath(Context context)
    {
        // For a files directory F, the result is F/databases/calculators.db.
        String DBPath=context.getFilesDir().getAbsolutePath()+"/databases/";
        try
        {
            File file=new File(DBPath+DB_NAME);
            // The directory is created only when the database file is missing; mkdir makes just
            // this one level, under the files directory.
            if(!file.exists())
            {
                file=new File(context.getFilesDir().getAbsolutePath()+"/databases/");
                file.mkdir();
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        DBPath+=DB_NAME;
        return DBPath;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    private void createTable() {
        // Uses the static dbHelper, which getInstance assigns just before calling this.
        sqLiteDB =dbHelper.getWritableDatabase();
        String qry ="create table if not exists dashboard(input text ,category text)";
        executeQuery(qry);

    }
    private void executeQuery(String qry) {
        sqLiteDB.execSQL(qry);
    }


    //method for insert calculation in db
    public void InsertCalculation(String input, String category) {
        try{
              // A given input/category pair is stored at most once; an existing pair is only
              // logged. Exceptions from the check are also caught by this try.
              if(!isCalculationAvailable(input,category)){
                  ContentValues insertValues = new ContentValues();
                  insertValues.put("input", input);
                  insertValues.put("category", category);

                  // Insert the row into your table
                  sqLiteDB.insert("dashboard", null, insertValues);
                   Log.d("saved","yes");
                }
            else Log.d("saved","no,exists");



        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //method to get all saved calculation from db
    public ArrayList<String> GetSavedCalculations(String category) {
        ArrayList<String> savedcal= new ArrayList<>();
        try {
            // Category is bound as a parameter. The result lists that category's inputs in query
            // order, or is empty when nothing matches or any error occurs.
            Cursor cursor = sqLiteDB.rawQuery("select * from dashboard where category = ?",new String[]{category});
            if(cursor !=null && cursor.getCount()>0){
                cursor.moveToFirst();
                // Loop until the cursor hits the very end
                // of your database results.
                while (!cursor.isAfterLast()) {
                    Log.d("saved", cursor.getString(cursor.getColumnIndex("input")));

                    savedcal.add(cursor.getString(cursor.getColumnIndex("input")));
                    // Go to the next spot..
                    cursor.moveToNext();
                }
            }
            cursor.close();

        }catch (Throwable t){
            t.printStackTrace();
        }
        return savedcal;
    }


    //method for remove all calculations
    public void RemoveSavedCalculations() {
        try {
            // Removes rows of every category at once.
            sqLiteDB.execSQL("delete from dashboard ");
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

           //method for remove specific calculations
    public void RemoveCalculation(String input,String category) {
        try {
            // Deletes every row matching the pair; because inserts skip duplicates, that is at
            // most one row added through InsertCalculation.
            sqLiteDB.execSQL("delete from dashboard where category = ? and  input = ?",new Object[]{category,input});
            Log.d("removed",input+ " "+category);
        }catch (Throwable t){
            t.printStackTrace();
        }
    }


    //method check if calculations exists or not.
    private boolean isCalculationAvailable(String input, String category ) {

            Cursor cursor = sqLiteDB.rawQuery("select * from dashboard where category = ? and input = ?",new String[]{category,input});
            // getCount runs the query to count matches; only whether the count is above zero
            // matters.
            boolean savedPresent=cursor.getCount()>0;
            cursor.close();
        return savedPresent;
    }

}

/*
 * Wraps the SQLite database "MyColor_Picker" with two tables: Color_data keyed by RAL and
 * Image_Path keyed by the path. The constructor opens a writable handle, and Helper creates both
 * tables the first time the file is opened. The add methods insert single rows, the getAll methods
 * copy each table into a list of Comman, and the delete methods remove rows by their key.
 */
package com.telderio.colorpicker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telderio.colorpicker.Uttils.Comman;

import java.util.ArrayList;

public class Color_database {
    SQLiteOpenHelper helper;
    SQLiteDatabase database;

    Context context;
    public Color_database(Context context)
    {
        // getWritableDatabase triggers Helper.onCreate when the file does not yet exist. The
        // handle is then reused by every method.
        helper = new Helper(context);
        database = helper.getWritableDatabase();
        this.context = context;
    }

    public void addcolor_details(String Ral,String Rgb,String Hex){

        System.out.println("==========Add One Record=======================");
        ContentValues values=new ContentValues();

        values.put("RAL",Ral);
        values.put("RGB",Rgb);
        values.put("HEX",Hex);

        // insert returns the new row id, or -1 on failure. Because RAL is the primary key, adding
        // an existing RAL code fails with -1 and does not replace the stored row.
        long insert=database.insert("Color_data",null, values);
        System.out.println("=======insert=row="+insert);
    }

    public void addPath(String PATH){

        ContentValues values=new ContentValues();
        values.put("Image_PATH",PATH);
        // The path is the primary key, so a duplicate path returns -1 and the table is left
        // unchanged.
        long insert=database.insert("Image_Path",null, values);
        System.out.println("=======insert path=row="+insert);
    }

    public ArrayList<Comman> getAll_Pick_color_details(){
        ArrayList<Comman> colorList = new  ArrayList<>();
        String[] columns={"RAL","RGB","HEX"};
        String where=null;
        String[] whereArgs=null;
        String groupBy=null;
        String having=null;
        String order=null;
        // With all these arguments null, every row is returned in no specified order.
        Cursor cursor= database.query("Color_data", columns,where, whereArgs, groupBy,having, order);
        // On an empty table the cursor is already after the last row, so the loop is skipped and
        // an empty list is returned.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){

            Comman mComman = new Comman();

            mComman.setRAL_CODE(cursor.getString(cursor.getColumnIndex("RAL")));


            mComman.setRGB_CODE(cursor.getString(cursor.getColumnIndex("RGB")));

            mComman.setHEX_CODE(cursor.getString(cursor.getColumnIndex("HEX")));

            colorList.add(mComman);

            cursor.moveToNext();
        }
        cursor.close();
        return colorList;
    }

    public ArrayList<Comman> getAll_history_path(){
        ArrayList<Comman> color_history = new  ArrayList<>();
        String[] columns={"Image_PATH"};
        String where=null;
        String[] whereArgs=null;
        String groupBy=null;
        String having=null;
        String order=null;
        Cursor cursor= database.query("Image_Path", columns,where, whereArgs, groupBy,having, order);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){

            Comman mComman = new Comman();

            mComman.setIMAG_PATH(cursor.getString(cursor.getColumnIndex("Image_PATH")));
            mComman.setDeleted(true);
            color_history.add(mComman);
            cursor.moveToNext();
        }
        cursor.close();
        return color_history;
    }

    public void delete_row(String ral){
        try {
            // The RAL value is bound to the placeholder. A code with no stored row deletes
            // nothing. Errors are printed and swallowed, so callers get no signal.
            database.delete("Color_data", "RAL=?", new String[]{ral});
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void delete_path(String path){
        try {
            database.delete("Image_Path", "Image_PATH=?", new String[]{path});
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    class Helper extends SQLiteOpenHelper {



        public Helper(Context context) {
            // Database version 1 with the default cursor factory.
            super(context,"MyColor_Picker", null, 1);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The primary key allows only one row per RAL code.
            String quary="Create Table Color_data(RAL text,RGB text,HEX text,PRIMARY KEY(RAL))";
            System.out.println("=====created database====");
            db.execSQL(quary);

            String quary2="Create Table Image_Path(Image_PATH text,PRIMARY KEY(Image_PATH))";
            System.out.println("=====created database====");
            db.execSQL(quary2);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }


    }

}

/*
 * Stores face measurements in the faces table and finds the stored face whose proportions best
 * match new measurements. Both public methods get their own database from the shared open helper
 * and close it before returning, so no handle stays open between calls. retrieveMatchingFace reads
 * every row through buildModelFaces, which calls buildModelFace once per cursor row, and then
 * scores the faces in memory. insertModelFace writes the content values of one face.
 */
package com.zenvera.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenvera.agenda.model.ModelFace;
import com.zenvera.util.Distance;

import java.util.ArrayList;

import static com.zenvera.database.DatabaseConstants.TABLE_FACES.EYES_DISTANCE;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.EYES_MID_POINT_X;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.EYES_MID_POINT_Y;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.HEIGHT;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.ID;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.LEFT_EYE_X;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.LEFT_EYE_Y;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.MAIL;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.MOUTH_X;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.MOUTH_Y;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.NAME;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.PHONE;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.RIGHT_EYE_X;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.RIGHT_EYE_Y;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.TABLENAME;
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.WIDTH;

public class DataHelperModelFace {
    public final String TAG = "Data Helper Model Face";

    /**
     * Creates and opens the SQLite file when first needed; each method asks it for a database and
     * closes that database itself.
     */
    private DatabaseOpenHelper mDatabaseOpenHelper;

    public DataHelperModelFace(Context context) {
        mDatabaseOpenHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Returns the stored face with the lowest ratio error, or null when the table is empty or no
     * face scores below Double.MAX_VALUE. Example: the scanned width is 200 and the eyes distance
     * 40. A stored face with width 400 and eyes 80 gives factors 2 and 2, error 0. One with width
     * 300 and eyes 80 gives 1.5 and 2, error 0.5. The first face wins.
     */
    public ModelFace retrieveMatchingFace(double currentFaceWidth, double currentFaceEyesDistance) {
        SQLiteDatabase database = mDatabaseOpenHelper.getReadableDatabase();
        ModelFace selectedModelFace = null;

        ArrayList<ModelFace> modelFaces = null;
        // Null columns, selection and ordering mean every column of every row is read, in no
        // guaranteed order.
        Cursor cursor = database.query(TABLENAME, null, null, null, null, null, null);

        // moveToFirst is false for an empty table, which leaves modelFaces null. buildModelFaces
        // relies on the cursor already sitting on the first row.
        if (cursor != null && cursor.moveToFirst()) {
            modelFaces = buildModelFaces(cursor);
        }

        if( cursor != null ) {
            cursor.close();
        }
        // All rows have been copied into ModelFace objects by this point, so closing the cursor
        // and database here does not affect the scoring below.
        database.close();

        // Pick the stored face whose width and eyes distance ratios differ the least
        if (modelFaces != null  && modelFaces.size() > 0) {
            double currentError;
            double minError = Double.MAX_VALUE;

            for (ModelFace face : modelFaces) {
                double distance, factorX, factorY, factor;

                distance = Distance.getHipotenusa(face.getWidth(), face.getHeight());
                factorX = face.getWidth() / currentFaceWidth;
                factorY = face.getEyesDistance() / currentFaceEyesDistance;
                factor = distance / face.getEyesDistance();
                // Compares how much the stored width and the stored eyes distance each scale
                // against the scanned values; equal scales mean the same proportions. A zero
                // scanned width or eyes distance turns a factor into Infinity or NaN, and such an
                // error never passes the test below.
                currentError = Math.abs(factorX - factorY);
                Log.i(TAG, "DatabaseWidth: " + face.getWidth() + ". Database Eyes: " + face.getEyesDistance() + ". Scanned width: " + currentFaceWidth + ". Scanned eyes: " + currentFaceEyesDistance + ". Error: " + currentError);
                // The strict less-than keeps the earliest row, in cursor order, when two errors
                // tie.
                if (currentError < minError) {
                    minError = currentError;
                    selectedModelFace = face;
                }
            }
        }

        return selectedModelFace;
    }

    /**
     * Synchronized on this helper, so two inserts through the same instance do not overlap;
     * retrieveMatchingFace does not take this lock.
     */
    public synchronized void insertModelFace(ModelFace facePersonal) {
        SQLiteDatabase database = mDatabaseOpenHelper.getWritableDatabase();
        database.insert(TABLENAME, null, facePersonal.getValues());
        Log.i(TAG, "Inserting: " + facePersonal.getValues().toString());
        database.close();
    }

    // ----------------------------------------- COMMON TASKS --------------------------------------

    /**
     * Builds a list with all the modelFaces in the database
     */
    private ArrayList<ModelFace> buildModelFaces(Cursor cursor) {
        ModelFace modelFace;
        ArrayList<ModelFace> modelFaces = new ArrayList<ModelFace>();

        // A do-while because the caller has already moved to the first row; a plain while loop on
        // moveToNext would skip that row.
        do {
            modelFace = buildModelFace(cursor);
            modelFaces.add(modelFace);
        } while (cursor.moveToNext());
        return modelFaces;
    }

    /**
     * Builds a single modelFace from the current cursor row
     */
    private ModelFace buildModelFace(Cursor cursor) {
        ModelFace modelFace = new ModelFace();

        // Columns are looked up by name, so their order in CREATE_TABLE does not matter. The id is
        // read as text because the column is declared VARCHAR.
        modelFace.setId(cursor.getString(cursor.getColumnIndex(ID)));
        modelFace.setEyesDistance(cursor.getFloat(cursor.getColumnIndex(EYES_DISTANCE)));
        modelFace.setEyesMidPointX(cursor.getFloat(cursor.getColumnIndex(EYES_MID_POINT_X)));
        modelFace.setEyesMidPointY(cursor.getFloat(cursor.getColumnIndex(EYES_MID_POINT_Y)));

        modelFace.setMouthX(cursor.getFloat(cursor.getColumnIndex(MOUTH_X)));

        modelFace.setWidth(cursor.getFloat(cursor.getColumnIndex(WIDTH)));
        modelFace.setHeight(cursor.getFloat(cursor.getColumnIndex(HEIGHT)));

        modelFace.setLeftEyeX(cursor.getFloat(cursor.getColumnIndex(LEFT_EYE_X)));
        modelFace.setRightEyeX(cursor.getFloat(cursor.getColumnIndex(RIGHT_EYE_X)));

        modelFace.setMouthY(cursor.getFloat(cursor.getColumnIndex(MOUTH_Y)));

        modelFace.setLeftEyeY(cursor.getFloat(cursor.getColumnIndex(LEFT_EYE_Y)));
        modelFace.setRightEyeY(cursor.getFloat(cursor.getColumnIndex(RIGHT_EYE_Y)));

        modelFace.setName(cursor.getString(cursor.getColumnIndex(NAME)));
        modelFace.setMail(cursor.getString(cursor.getColumnIndex(MAIL)));
        modelFace.setPhone(cursor.getString(cursor.getColumnIndex(PHONE)));
        return modelFace;
    }
}

/*
 * Holds one face record: the measures from a face detection together with a contact's name, mail
 * and phone. Callers fill it through setters and write it out through getValues, which keys every
 * field by a DatabaseConstants.TABLE_FACES column. Only eyes distance, width and height can be
 * read back one at a time; every other field leaves the object only through getValues. Fields
 * never set go out as their Java defaults: null for the strings and 0 for the floats.
 */
package com.zenvera.agenda.model;

import android.content.ContentValues;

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
import static com.zenvera.database.DatabaseConstants.TABLE_FACES.WIDTH;

/**
 * One row of the faces table: a face's measures and the contact it belongs to.
 */
public class ModelFace {
    /**
     * Kept as text; the tests expect it to hold a drawable resource id written in decimal.
     */
    private String mId;
    private float mEyesDistance;
    private float mEyesMidPointX;
    private float mEyesMidPointY;
    private float mMouthX;
    private float mWidth;
    private float mHeight;
    private float mLeftEyeX;
    private float mRightEyeX;
    private float mMouthY;
    private float mLeftEyeY;
    private float mRightEyeY;
    private String mName;
    private String mMail;
    private String mPhone;

    /**
     * The row's values keyed by the faces table's column names.
     */
    public ContentValues getValues() {
        // A new ContentValues on each call, so a caller can change the result without touching
        // this object's fields.
        ContentValues values = new ContentValues();
        // Each column needs both a field here and a put call; a column left out of this list is
        // absent from the returned values.
        values.put(ID, mId);
        values.put(EYES_DISTANCE, mEyesDistance);
        values.put(EYES_MID_POINT_X, mEyesMidPointX);
        values.put(EYES_MID_POINT_Y, mEyesMidPointY);
        values.put(MOUTH_X, mMouthX);
        values.put(WIDTH, mWidth);
        values.put(HEIGHT, mHeight);
        values.put(LEFT_EYE_X, mLeftEyeX);
        values.put(RIGHT_EYE_X, mRightEyeX);
        values.put(MOUTH_Y, mMouthY);
        values.put(LEFT_EYE_Y, mLeftEyeY);
        values.put(RIGHT_EYE_Y, mRightEyeY);
        // A string that was never set is put as null rather than being left out.
        values.put(NAME, mName);
        values.put(MAIL, mMail);
        values.put(PHONE, mPhone);
        return values;
    }

    /**
     * The tests build scaled-down lookups from this getter and getWidth.
     */
    public float getEyesDistance() {
        return mEyesDistance;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    /**
     * No validation in any setter: empty text, zero, negative or NaN values are stored as given.
     */
    public void setId(String id) {
        this.mId = id;
    }

    public void setEyesDistance(float eyesDistance) {
        this.mEyesDistance = eyesDistance;
    }

    public void setEyesMidPointX(float eyesMidPointX) {
        this.mEyesMidPointX = eyesMidPointX;
    }

    public void setEyesMidPointY(float eyesMidPointY) {
        this.mEyesMidPointY = eyesMidPointY;
    }

    public void setMouthX(float mouthX) {
        this.mMouthX = mouthX;
    }

    /**
     * Height is set separately; nothing here keeps it in proportion to width.
     */
    public void setWidth(float width) {
        this.mWidth = width;
    }

    public void setHeight(float height) {
        this.mHeight = height;
    }

    public void setLeftEyeX(float leftEyeX) {
        this.mLeftEyeX = leftEyeX;
    }

    public void setRightEyeX(float rightEyeX) {
        this.mRightEyeX = rightEyeX;
    }

    public void setMouthY(float mouthY) {
        this.mMouthY = mouthY;
    }

    public void setLeftEyeY(float leftEyeY) {
        this.mLeftEyeY = leftEyeY;
    }

    public void setRightEyeY(float rightEyeY) {
        this.mRightEyeY = rightEyeY;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setMail(String mail) {
        this.mMail = mail;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }
}

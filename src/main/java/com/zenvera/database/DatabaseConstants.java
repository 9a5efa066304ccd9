/*
 * Holds the database name and version, and the faces table's name, column names and creation
 * statement, which the open helper and the data helper share.
 */
package com.zenvera.database;

public class DatabaseConstants {
	/** DATABASE INFO */
	public static final String DATABASE_NAME = "kuri_agenda_faces";
	/**
	 * Passed to SQLiteOpenHelper as the schema version; the helper compares it with the version
	 * recorded in the database file.
	 */
	public static final int DATABASE_VERSION = 1;

    /** TABLE FACES */
	public class TABLE_FACES {
        public static final String TABLENAME = "tbl_faces";
        public static final String ID = "_id";
        public static final String EYES_DISTANCE = "eyes_distance";
        public static final String EYES_MID_POINT_X = "eyes_mid_point_x";
        public static final String EYES_MID_POINT_Y = "eyes_mid_point_y";
        public static final String MOUTH_X = "mouth_x";
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
        public static final String LEFT_EYE_X = "left_eye_x";
        public static final String RIGHT_EYE_X = "right_eye_x";
        public static final String MOUTH_Y = "mouth_y";
        public static final String LEFT_EYE_Y = "left_eye_y";
        public static final String RIGHT_EYE_Y = "right_eye_y";
        public static final String NAME = "name";
        public static final String MAIL = "mail";
        public static final String PHONE = "phone";
        /**
         * Runs once, when the database file is created. Its column names must match the constants
         * above, because rows are read back by those names. _id has no PRIMARY KEY or UNIQUE
         * constraint, so repeated ids are stored as separate rows.
         */
        public static final String CREATE_TABLE = "CREATE TABLE tbl_faces(_id VARCHAR(128) NOT NULL,eyes_distance REAL,width REAL,height REAL,eyes_mid_point_x REAL,eyes_mid_point_y REAL,mouth_x REAL,left_eye_x REAL,right_eye_x REAL,mouth_y REAL,left_eye_y REAL,right_eye_y REAL,name VARCHAR(256),mail VARCHAR(256),phone VARCHAR(256))";
    }
}

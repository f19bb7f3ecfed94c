package com.solvero.zhumadian.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's user table; a sign-in leaves the user's row in it.
 */
public class UserDBManager extends SQLiteOpenHelper {

    private UserDBManager(Context context) {
        super(context.getApplicationContext(), "user.db", null, 1);
    }

    public static UserDBManager getInstance(Context context) {
        return new UserDBManager(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (userId INTEGER PRIMARY KEY, account TEXT, token TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The signed-in user, or an empty user (id 0) when the table holds none.
     */
    public UserInfoBean getUser() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT userId, account, token FROM user LIMIT 1", null)) {
            return c.moveToFirst() ? new UserInfoBean(c.getLong(0), c.getString(1), c.getString(2)) : new UserInfoBean();
        } finally {
            close();
        }
    }

    /**
     * Keeps the signed-in user as the only row.
     */
    public void saveUser(long userId, String account, String token) {
        ContentValues row = new ContentValues();
        row.put("userId", userId);
        row.put("account", account);
        row.put("token", token);
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("user", null, null);
            db.insert("user", null, row);
        } finally {
            close();
        }
    }
}

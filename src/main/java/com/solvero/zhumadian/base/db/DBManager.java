/*
 * Copies the database shipped in the assets into the app's databases folder, and does nothing when
 * the file is already there.
 */
package com.solvero.zhumadian.base.db;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the database that ships in the assets into the app's databases folder, once.
 */
public class DBManager {
    private static final String DB_NAME = "zhumadian.db";
    private final Context context;

    public DBManager(Context context) {
        this.context = context;
    }

    public void copyDBFile() {
        File target = context.getDatabasePath(DB_NAME);
        // An existing file is kept as it is, so a newer asset database is never copied over an
        // earlier copy.
        if (target.exists()) {
            return;
        }
        // The databases folder may not exist before the app first opens a database.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A partly written file is removed so the next call copies again instead of finding
            // the file and returning.
            target.delete();
        }
    }
}

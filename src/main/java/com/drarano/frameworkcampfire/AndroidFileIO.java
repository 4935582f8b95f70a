/*
 * Reads and writes named files in the app's private internal storage. MODE_PRIVATE without
 * MODE_APPEND replaces any earlier file of that name.
 */
package com.drarano.frameworkcampfire;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's private storage.
 */
class AndroidFileIO implements FileIO {
    private final Context context;

    AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        // Throws FileNotFoundException when the file doesn't exist yet, as before the first save.
        return context.openFileInput(fileName);
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }
}

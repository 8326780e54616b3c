/*
 * Lazily loads Categories.txt from the app assets into a static list of upper-cased lines. getList
 * returns the same cached list on later calls without rereading the file.
 */
package com.solbezo.greatestgame.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class HintUtil {
    private static BufferedReader reader;
    private static List<String> list;

    private static void storeHint(Context context) throws IOException {
        // A null list means not loaded yet. If open throws, list stays null and the next call
        // retries. If reading fails partway, the partial list is kept and never reloaded.
        if (list == null) {
            String filename = "Categories.txt";
            InputStream is = context.getAssets().open(filename);
            if (is != null) {
                reader = new BufferedReader(new InputStreamReader(is));
            }
            list = new ArrayList<>();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    //convert to upper case for consistency in comparison
                    list.add(line.toUpperCase());
                }
            } finally {
                // The finally block closes the reader whether or not every line was read.
                reader.close();
            }
        }
    }
    public static List getList(Context context) throws IOException {
        storeHint(context);
        return list;
    }
}

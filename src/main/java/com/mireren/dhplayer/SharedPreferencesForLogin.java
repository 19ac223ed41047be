/*
 * Wraps one private SharedPreferences file, named by the caller, for storing login values. Each
 * write starts a fresh editor and commits it synchronously, so the value is stored when the method
 * returns, and clear removes every key in that file.
 */
package com.mireren.dhplayer;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesForLogin {
    Context context;
    SharedPreferences sp;
    SharedPreferences.Editor editor;


    public SharedPreferencesForLogin(Context context, String name) {

        this.context = context;
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public void putValue(String key, String value) {
        editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putValue(String key, int value) {
        editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns defValue when the key is absent.
     */
    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void clear() {
        editor = sp.edit();
        editor.clear();
        editor.commit();
    }
}

/*
 * Stores and reads string settings in the private preferences file oldCfg.
 */
package com.mireren.dhplayer;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveReadAppCfg {
    
	private SharedPreferences sharedPreferences;
    private Context context;
    /**
     * Key names that callers can pass to save and read.
     */
    public static final String PASSWORD = "password";
    public static final String USER_NAME = "userName";
    public SaveReadAppCfg(Context context){
        this.context = context;
        sharedPreferences = this.context.getSharedPreferences("oldCfg",Context.MODE_PRIVATE);
    }
    
    public void save(String key,String value){
        // commit writes the value synchronously before returning.
        sharedPreferences.edit().putString(key, value).commit();
    }
    public String read(String key){
        String str = "";
            // A missing key yields an empty string.
            str = sharedPreferences.getString(key, "");
        return str;
    }
}

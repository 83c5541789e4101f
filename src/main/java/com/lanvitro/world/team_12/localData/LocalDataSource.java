/*
 * Keeps three values in one private SharedPreferences file: the two lists, serialized to JSON with
 * a shared Gson, and a plain string. init must run before any getter or setter, because they all
 * use the static preferences field. Each setter rewrites its whole value, so callers read a list,
 * change a flag and write the list back.
 */
package com.lanvitro.world.team_12.localData;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvitro.world.team_12.model.HomeModel;
import com.lanvitro.world.team_12.model.MenuModel;

import java.lang.reflect.Type;
import java.util.List;

/**
 * State kept across launches in SharedPreferences: the grid list and the menu list (with their
 * unlock flags) as JSON, and the StartApp id.
 */
public class LocalDataSource {
    private static final String HOME = "home";
    private static final String MENU = "menu";
    private static final String STARTAPP_ID = "startapp_id";
    private static final Gson gson = new Gson();
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // MODE_PRIVATE limits the file to this app, and a second init reopens the same
        // "local_data" file.
        preferences = context.getSharedPreferences("local_data", Context.MODE_PRIVATE);
    }

    /**
     * null while no list is stored.
     */
    public static List<HomeModel> getHome() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // HomeModel objects instead of maps.
        return read(HOME, new TypeToken<List<HomeModel>>() {
        }.getType());
    }

    public static void setHome(List<HomeModel> home) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // read right after this sees the new list.
        preferences.edit().putString(HOME, gson.toJson(home)).apply();
    }

    /**
     * null while no list is stored.
     */
    public static List<MenuModel> getMenu() {
        return read(MENU, new TypeToken<List<MenuModel>>() {
        }.getType());
    }

    public static void setMenu(List<MenuModel> menu) {
        preferences.edit().putString(MENU, gson.toJson(menu)).apply();
    }

    /**
     * "" while no id is stored.
     */
    public static String getStartappId() {
        return preferences.getString(STARTAPP_ID, "");
    }

    public static void setStartappId(String startappId) {
        preferences.edit().putString(STARTAPP_ID, startappId).apply();
    }

    private static <T> T read(String key, Type type) {
        // The null default separates an absent key from stored JSON; an empty list is stored as []
        // and reads back as an empty list, not as null.
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }
}

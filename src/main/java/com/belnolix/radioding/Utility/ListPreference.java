/*
 * Turns a list of stations into a JSON array of name, image and link objects stored under one key,
 * and back into a list on read. Both keys, the catalog and the followed stations, live in one
 * preferences file. Each read builds a new list that the caller may change and then save.
 */
package com.belnolix.radioding.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnolix.radioding.Model.Model_Stations;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps station lists in SharedPreferences as JSON: the last parsed catalog, for the player's
 * previous and next, and the stations the user follows.
 */
public class ListPreference {
    private static final String STATIONS = "stations";
    private static final String FOLLOWED = "followed";
    private final SharedPreferences preferences;

    private ListPreference(Context context) {
        preferences = context.getSharedPreferences("list_preference", Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new wrapper; all of them read and write the same named preferences file.
     */
    public static ListPreference getInstance(Context context) {
        return new ListPreference(context);
    }

    public void SaveList(Context context, List<Model_Stations> list) {
        save(STATIONS, list);
    }

    public List<Model_Stations> GetList() {
        return load(STATIONS);
    }

    public void SaveFollowed(List<Model_Stations> list) {
        save(FOLLOWED, list);
    }

    public List<Model_Stations> GetFollowed() {
        return load(FOLLOWED);
    }

    private void save(String key, List<Model_Stations> list) {
        JSONArray array = new JSONArray();
        try {
            // If a put throws, the loop stops and the stations added before it are still written
            // below.
            for (Model_Stations station : list) {
                array.put(new JSONObject().put("name", station.getStation_name())
                        .put("image", station.getImage_url()).put("link", station.getStreaming_url()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a Get that
        // follows sees the new list.
        preferences.edit().putString(key, array.toString()).apply();
    }

    private List<Model_Stations> load(String key) {
        List<Model_Stations> list = new ArrayList<>();
        try {
            // With nothing stored, the default "[]" gives an empty list; on a parse failure, or an
            // element that is not an object, the list holds whatever was read before it.
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Model_Stations station = new Model_Stations();
                station.setStation_name(object.optString("name"));
                // JSONObject.put drops a key whose value is null, so a station saved without an
                // image loads with a null image, while a missing name or link loads as "".
                station.setImage_url(object.optString("image", null));
                station.setStreaming_url(object.optString("link"));
                list.add(station);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}

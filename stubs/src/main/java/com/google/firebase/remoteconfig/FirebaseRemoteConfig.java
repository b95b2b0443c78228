// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): serves the values of
// a config template read at fetch time, like a published config. The template is the class-path
// resource named by the setting hiddencamera.remoteconfig.template (default
// remote_config_template.json, in stubs/src/main/resources), in the Remote Config template form
// {"parameters": {"key": {"defaultValue": {"value": "..."}}}}. With no template no key has a value
// and the getters give "", false, 0 and 0.0.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FirebaseRemoteConfig {

    public static final String TEMPLATE_SETTING = "hiddencamera.remoteconfig.template";
    public static final String DEFAULT_TEMPLATE = "remote_config_template.json";

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> activeValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Reads the template and makes its values the active ones. The task's result tells whether
     * the active values changed; it fails when the template cannot be parsed.
     */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched;
        try {
            fetched = readTemplate(System.getProperty(TEMPLATE_SETTING, DEFAULT_TEMPLATE));
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(activeValues);
        activeValues = fetched;
        return Tasks.forResult(changed);
    }

    private static Map<String, String> readTemplate(String name) throws IOException, JSONException {
        Map<String, String> values = new HashMap<>();
        InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            return values;
        }
        byte[] bytes;
        try (InputStream stream = in) {
            bytes = stream.readAllBytes();
        }
        JSONObject parameters = new JSONObject(new String(bytes, StandardCharsets.UTF_8))
                .optJSONObject("parameters");
        if (parameters == null) {
            return values;
        }
        for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject defaultValue = parameters.getJSONObject(key).optJSONObject("defaultValue");
            if (defaultValue != null && defaultValue.has("value")) {
                values.put(key, defaultValue.getString("value"));
            }
        }
        return values;
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        // Only these four words count as true here, unlike Remote Config, which also reads "t" and
        // "y" as true.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}

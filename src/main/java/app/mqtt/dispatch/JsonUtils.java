package app.mqtt.dispatch;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.internal.Primitives;

/**
 * The shared instance is Holder.INSTANCE, created on the first access to Holder.
 */
public final class JsonUtils {

    public Gson gson;

    public static final class Holder {

        public static final JsonUtils INSTANCE = new JsonUtils((byte) 0);
    }

    public JsonUtils(byte b) {
    }

    /**
     * Returns null when parsing throws JsonParseException, so callers must check the result for null.
     */
    public final <T> T fromJson(String str, Class<T> cls) {
        try {
            Object result = getGson().fromJson(str, cls);
            return (T) Primitives.wrap(cls).cast(result);
        } catch (JsonParseException unused) {
            return null;
        }
    }

    // Creates the parser lazily on first use.
    public final Gson getGson() {
        if (this.gson == null) {
            this.gson = new GsonBuilder().create();
        }
        return this.gson;
    }
}

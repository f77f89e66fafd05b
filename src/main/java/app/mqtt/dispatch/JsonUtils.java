package app.mqtt.dispatch;

import t.ViewModelExtensions;

/**
 * The shared instance is Holder.instance, created on the first access to Holder.
 */
public final class JsonUtils {

    public y4.j_2 gson;

    public static final class Holder {

        public static final JsonUtils instance = new JsonUtils((byte) 0);
    }

    public JsonUtils(byte b) {
    }

    /**
     * Returns null when parsing throws y4.x_2, so callers must check the result for null.
     */
    public final <T> T fromJson(String str, Class<T> cls) {
        try {
            Object result = getGson().c(str, cls);
            return (T) ViewModelExtensions.wrap(cls).cast(result);
        } catch (y4.x_2 unused) {
            return null;
        }
    }

    // Creates the parser lazily on first use.
    public final y4.j_2 getGson() {
        if (this.gson == null) {
            this.gson = new y4.k_2().a();
        }
        return this.gson;
    }
}

/*
 * Readable config contract declaring one shared Option keyed camerax.core.imageInput.inputFormat,
 * with an int value class and a null token, plus its getter.
 */
package camera.core;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

public interface ImageInputConfig extends ReadableConfig {
    public static final Config.Option<Integer> INPUT_FORMAT = createInputFormatOption();

    static Config.Option<Integer> createInputFormatOption() {
        return Config.Option.create("camerax.core.imageInput.inputFormat", Integer.TYPE, null);
    }

    int getInputFormat();
}

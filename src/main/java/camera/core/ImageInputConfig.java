package camera.core;

public interface ImageInputConfig extends v0_2 {
    /**
     * Option key for the input format with Integer values and no token. It equals any Option with
     * the same id and class.
     */
    public static final w_2.a_2<Integer> INPUT_FORMAT = createInputFormatOption();

    static w_2.a_2<Integer> createInputFormatOption() {
        return new Option<>("camerax.core.imageInput.inputFormat", Integer.TYPE, null);
    }

    int getInputFormat();
}

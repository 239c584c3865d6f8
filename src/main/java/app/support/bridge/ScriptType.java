/*
 * Gives each script type a fixed int value: Javascript 0 and BlippBasic 1.
 */
package app.support.bridge;

public enum ScriptType {
    Javascript(0),
    BlippBasic(1);

    public final int value;

    private ScriptType(int value) {
        this.value = value;
    }
}

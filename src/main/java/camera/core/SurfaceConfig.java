/*
 * Immutable pair of an int configType and a z0_2.a_2 configSize, exposed through b() and a().
 * equals and hashCode send configType through DialogUtils helpers and configSize through its own
 * equals and hashCode.
 */
package camera.core;

import a3.AlertDialogUtils;

import app.camera.DialogUtils;

import java.util.Objects;

public final class SurfaceConfig extends z0_2 {
    public final z0_2.a_2 configSize;
    public final int configType;

    public SurfaceConfig(int configType, z0_2.a_2 configSize) {
        // A configType of 0 counts as absent and is rejected with the same NullPointerException
        // used for a null reference.
        if (configType == 0) {
            throw new NullPointerException("Null configType");
        }
        this.configType = configType;
        Objects.requireNonNull(configSize, "Null configSize");
        this.configSize = configSize;
    }

    @Override
    public int b() {
        return this.configType;
    }

    @Override
    public z0_2.a_2 a() {
        return this.configSize;
    }

    public String toString() {
        StringBuilder sn = AlertDialogUtils.newStringBuilder("SurfaceConfig{configType=");
        // configType is passed through t.e_2.B before it is appended.
        sn.append(t.e_2.B(this.configType));
        sn.append(", ");
        sn.append("configSize=");
        sn.append(this.configSize);
        sn.append("}");
        return sn.toString();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof z0_2) {
            z0_2 that = (z0_2) o;
            return DialogUtils.configTypeEquals(this.configType, that.b()) && this.configSize.equals(that.a());
        }
        return false;
    }

    public int hashCode() {
        int h = 1;
        return (((h * 1000003) ^ DialogUtils.hashConfigType(this.configType)) * 1000003) ^ this.configSize.hashCode();
    }
}

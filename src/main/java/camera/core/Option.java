/*
 * Immutable option key made of a required id, a required value class and an optional token, served
 * through a(), c() and b(). Equality accepts any w_2.a_2 and compares all three parts through
 * those accessors, treating two null tokens as equal. hashCode mixes the same three parts.
 */
package camera.core;

import a3.AlertDialogUtils;

import java.util.Objects;

public final class Option<T> extends w_2.a_2<T> {
    public final String id;
    public final Class<T> valueClass;
    public final Object token;

    public Option(String id, Class<T> valueClass, Object token) {
        // A null id or valueClass throws NullPointerException; the token is stored as given and
        // may be null.
        Objects.requireNonNull(id, "Null id");
        this.id = id;
        Objects.requireNonNull(valueClass, "Null valueClass");
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public Class<T> c() {
        return this.valueClass;
    }

    @Override
    public Object b() {
        return this.token;
    }

    public String toString() {
        StringBuilder sn = AlertDialogUtils.newStringBuilder("Option{id=");
        sn.append(this.id);
        sn.append(", ");
        sn.append("valueClass=");
        sn.append(this.valueClass);
        sn.append(", ");
        sn.append("token=");
        sn.append(this.token);
        sn.append("}");
        return sn.toString();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof w_2.a_2) {
            w_2.a_2<?> that = (w_2.a_2<?>) o;
            if (this.id.equals(that.a()) && this.valueClass.equals(that.c())) {
                Object obj = this.token;
                if (obj == null) {
                    if (that.b() == null) {
                        return true;
                    }
                } else if (obj.equals(that.b())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        int h = 1;
        // id and valueClass are folded with multiplier 1000003, then the token's hash, or 0 for a
        // null token, is XORed in; h is reused to hold that token hash.
        int result = ((((h * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.valueClass.hashCode()) * 1000003;
        if (this.token == null) {
            h = 0;
        } else {
            h = this.token.hashCode();
        }
        return result ^ h;
    }
}

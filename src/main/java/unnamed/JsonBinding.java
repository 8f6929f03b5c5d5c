/*
 * Holds one JSON name together with the Moshi adapter, Kotlin property, optional KParameter and
 * property index that go with it. It is a value type: equals, hashCode and toString cover all five
 * fields, so two bindings built from the same parts compare and hash alike.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KParameter;
import kotlin.reflect.KProperty1;

public final class JsonBinding {
    public final String jsonName;
    public final JsonAdapter adapter;
    public final KProperty1 property;
    public final KParameter parameter;
    public final int propertyIndex;

    public JsonBinding(String jsonName, JsonAdapter adapter, KProperty1 property, KParameter parameter, int propertyIndex) {
        // Rejects a null jsonName with NullPointerException; the other fields are stored without
        // checks.
        jsonName.getClass();
        this.jsonName = jsonName;
        this.adapter = adapter;
        this.property = property;
        this.parameter = parameter;
        this.propertyIndex = propertyIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JsonBinding) {
                JsonBinding jsonBinding = (JsonBinding) other;
                // adapter and property are compared with their own equals, so they must be
                // non-null on this side, while parameter may be null on either side.
                if (Intrinsics.areEqual(this.jsonName, jsonBinding.jsonName) && this.adapter.equals(jsonBinding.adapter) && this.property.equals(jsonBinding.property) && Intrinsics.areEqual(this.parameter, jsonBinding.parameter) && this.propertyIndex == jsonBinding.propertyIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.jsonName.hashCode() * 31;
        int adapterHash = (this.adapter.hashCode() + nameHash) * 31;
        int propertyHash = (this.property.hashCode() + adapterHash) * 31;
        KParameter parameter = this.parameter;
        // Uses the standard 31-multiplier chain over the fields in declaration order, with a null
        // parameter counting as 0, so equal bindings give equal hashes.
        return ((propertyHash + (parameter == null ? 0 : parameter.hashCode())) * 31) + this.propertyIndex;
    }

    @Override
    public final String toString() {
        return "Binding(jsonName=" + this.jsonName + ", adapter=" + this.adapter + ", property=" + this.property + ", parameter=" + this.parameter + ", propertyIndex=" + this.propertyIndex + ')';
    }
}

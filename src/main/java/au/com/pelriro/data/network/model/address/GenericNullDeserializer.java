/*
 * Deserializes a value with default Gson parsing, then patches explicit JSON nulls into empty
 * defaults for two known model types. For DecorationInfoList it covers Regexp, Options, MinLength,
 * Value and DataType. For ApplyAddressResponse.Items it covers Size.
 */
package au.com.pelriro.data.network.model.address;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Instrumented
public class GenericNullDeserializer<T> implements JsonDeserializer<T> {
    @Override
    public T deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {

        // A fresh Gson is used instead of context, so this deserializer is not invoked again for
        // the same type, and nested values get Gson's default adapters.
        T response = GsonInstrumentation.fromJson(new Gson(), json, typeOfT);

        if(response instanceof DecorationInfoList) {
            DecorationInfoList data = (DecorationInfoList) response;
            JsonObject jsonObject =  json.getAsJsonObject();
            // Only a key present with a JSON null is patched: {"Regexp":null} yields "", while {}
            // leaves Regexp null.
            if(jsonObject.has("Regexp") && jsonObject.get("Regexp").isJsonNull()) {
                data.setRegexp("");
            }

            if(jsonObject.has("Options") && jsonObject.get("Options").isJsonNull()) {
                data.setOptions(new ArrayList<>());
            }

            if(jsonObject.has("MinLength") && jsonObject.get("MinLength").isJsonNull()) {
                data.setMinLength(0);
            }

            if(jsonObject.has("Value") && jsonObject.get("Value").isJsonNull()) {
                data.setValue("");
            }

            if(jsonObject.has("DataType") && jsonObject.get("DataType").isJsonNull()) {
                data.setDataType("");
            }
        }

        // A "Size" key holding JSON null is replaced the same way, with an empty string.
        if(response instanceof ApplyAddressResponse.Items) {
            ApplyAddressResponse.Items data = (ApplyAddressResponse.Items) response;
            JsonObject jsonObject =  json.getAsJsonObject();
            if(jsonObject.has("Size") && jsonObject.get("Size").isJsonNull()) {
                data.setSize("");
            }
        }

        // Objects of any other type come back exactly as Gson parsed them.
        return response;
    }
}

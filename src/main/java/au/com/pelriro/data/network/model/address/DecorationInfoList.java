/*
 * Holds one field descriptor read from JSON: its name and label, choice options, type, current
 * value, validation settings such as pattern, length bounds and data type, and display flags. Each
 * key is accepted in capitalized or camel-case spelling. GenericNullDeserializer turns an explicit
 * JSON null in Regexp, Options, Value or DataType into an empty string or list. A key that is
 * missing altogether still leaves the field null.
 */
package au.com.pelriro.data.network.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DecorationInfoList {
    @SerializedName(value = "Name", alternate = {"name"})
    @Expose
    public String Name;
    @SerializedName(value = "Label", alternate = {"label"})
    @Expose
    public String Label;
    @SerializedName(value = "Options", alternate = {"options"})
    @Expose
    public ArrayList<String> Options;
    @SerializedName(value = "Type", alternate = {"type"})
    @Expose
    public String Type;
    @SerializedName(value = "Class", alternate = {"class"})
    @Expose
    public String Class;
    @SerializedName(value = "Value", alternate = {"value"})
    @Expose
    public String Value;
    @SerializedName(value = "Validate", alternate = {"validate"})
    @Expose
    public String Validate;
    public boolean ValidateConsistency;
    @SerializedName(value = "Regexp", alternate = {"regexp"})
    @Expose
    public String Regexp;
    /**
     * When the key is missing, this stays 0, as does MaxLength.
     */
    @SerializedName(value = "MinLength", alternate = {"minLength"})
    @Expose
    public int MinLength;
    @SerializedName(value = "MaxLength", alternate = {"maxLength"})
    @Expose
    public int MaxLength;
    /**
     * The extra "dateType" spelling is accepted as well, so either key fills this field.
     */
    @SerializedName(value = "DataType", alternate = {"dataType", "dateType"})
    @Expose
    public String DataType;
    /**
     * Both flags stay false when their key is missing.
     */
    @SerializedName(value = "ReadOnly", alternate = {"readOnly"})
    @Expose
    public boolean ReadOnly;
    @SerializedName(value = "WithoutComma", alternate = {"withoutComma"})
    @Expose
    public boolean WithoutComma;

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String value) {
        this.DataType = value;
    }

    public String getType() {
        return Type;
    }

    public void setRegexp(String regexp ) {
        this.Regexp = regexp;
    }

    public void setOptions(ArrayList<String> options) {
        this.Options = options;
    }

    public String getValidate() {
        return Validate;
    }

    public int getMinLength() {
        return MinLength;
    }

    public void setMinLength(int minLength){
        this.MinLength = minLength;
    }

    public int getMaxLength() {
        return MaxLength;
    }

    public void setValue( String value) {
        this.Value = value;
    }

    public String getName(){
        return Name;
    }

    public String getLabel() {
        return Label;
    }
}

/*
 * Maps one option entry from the API's numbered keys onto ten fields and parcels all ten by
 * position, whether or not they are set.
 */
package com.synetra.talscoutlite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a question's options. The API keys each entry by its option number, "1" to "10",
 * and getA() to getJ() read those keys; an entry holds one of them and the rest stay null.
 */
public class Option implements Parcelable
{

    /**
     * Gson fills only the fields whose keys appear in the entry; for example {"3": "Blue"} sets c
     * and leaves the other nine null.
     */
    @SerializedName("1")
    @Expose
    private String a;
    @SerializedName("2")
    @Expose
    private String b;
    @SerializedName("3")
    @Expose
    private String c;
    @SerializedName("4")
    @Expose
    private String d;
    @SerializedName("5")
    @Expose
    private String e;
    @SerializedName("6")
    @Expose
    private String f;
    @SerializedName("7")
    @Expose
    private String g;
    @SerializedName("8")
    @Expose
    private String h;
    @SerializedName("9")
    @Expose
    private String i;
    @SerializedName("10")
    @Expose
    private String j;
    /**
     * Reads the ten slots a to j in exactly the order writeToParcel writes them; adding or moving
     * a slot means changing both methods.
     */
    public final static Creator<Option> CREATOR = new Creator<Option>() {

        public Option createFromParcel(Parcel in) {
            Option instance = new Option();
            // readValue returns null for a slot that was written as null, so an entry's empty
            // slots stay empty after the parcel.
            instance.a = ((String) in.readValue((String.class.getClassLoader())));
            instance.b = ((String) in.readValue((String.class.getClassLoader())));
            instance.c = ((String) in.readValue((String.class.getClassLoader())));
            instance.d = ((String) in.readValue((String.class.getClassLoader())));
            instance.e = ((String) in.readValue((String.class.getClassLoader())));
            instance.f = ((String) in.readValue((String.class.getClassLoader())));
            instance.g = ((String) in.readValue((String.class.getClassLoader())));
            instance.h = ((String) in.readValue((String.class.getClassLoader())));
            instance.i = ((String) in.readValue((String.class.getClassLoader())));
            instance.j = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Option[] newArray(int size) {
            return (new Option[size]);
        }

    };

    /**
     * Each getter returns null unless the entry held that option number's key.
     */
    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getF() {
        return f;
    }

    public String getG() {
        return g;
    }

    public String getH() {
        return h;
    }

    public String getI() {
        return i;
    }

    public String getJ() {
        return j;
    }

    /**
     * Every slot is written, null or not, so the reader can always expect ten values.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(a);
        dest.writeValue(b);
        dest.writeValue(c);
        dest.writeValue(d);
        dest.writeValue(e);
        dest.writeValue(f);
        dest.writeValue(g);
        dest.writeValue(h);
        dest.writeValue(i);
        dest.writeValue(j);
    }

    public int describeContents() {
        return 0;
    }

}

/*
 * Adds a single cont string to the BaseInfo result fields, comparing, hashing and parceling it
 * after the base fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Answers extends BaseInfo implements Parcelable {

    String cont;

    public Answers() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Answers)) return false;
        // super.equals compares only systemTime and fromCache from the base, so code and desc play
        // no part in equality here.
        if (!super.equals(o)) return false;

        Answers answers = (Answers) o;

        return getCont() != null ? getCont().equals(answers.getCont()) : answers.getCont() == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With systemTime null, fromCache false and cont null every term is 0, giving a hash of 0.
        result = 31 * result + (getCont() != null ? getCont().hashCode() : 0);
        return result;
    }

    public static final Creator<Answers> CREATOR = new Creator<Answers>() {
        @Override
        public Answers createFromParcel(Parcel source) {
            return new Answers(source);
        }

        @Override
        public Answers[] newArray(int size) {
            return new Answers[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cont is appended after the base fields; the Parcel constructor reads it after super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.cont);
    }

    protected Answers(Parcel in) {
        super(in);
        this.cont = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }
}

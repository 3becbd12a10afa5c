/*
 * Holds a recordTotal string, a nextUrl, a list of Letter records and one single Letter on top of
 * the BaseInfo fields, and moves the whole object through a Parcel. Equality and hashing take
 * BaseInfo's own result first, then the four fields here. The Parcel path likewise writes and
 * reads BaseInfo's part before these fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PersonalLetter extends BaseInfo {
    /**
     * The fields are public and also have accessors, so code may change them either way. equals
     * and hashCode read them through the getters.
     */
    public String recordTotal;
    public String nextUrl;
    public List<Letter> letterList;
    public Letter letter;

    @Override
    public boolean equals( Object obj ) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalLetter)) {
            return false;
        }
        // Delegating to BaseInfo first means the parent's fields must also match. A false there
        // ends the check before any field here is read.
        if (!super.equals(obj)) {
            return false;
        }

        PersonalLetter that = (PersonalLetter) obj;

        if (getRecordTotal() != null ? !getRecordTotal().equals(that.getRecordTotal()) : that.getRecordTotal() != null) {
            return false;
        }
        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null) {
            return false;
        }
        if (getLetterList() != null ? !getLetterList().equals(that.getLetterList()) : that.getLetterList() != null) {
            return false;
        }
        return getLetter() != null ? getLetter().equals(that.getLetter()) : that.getLetter() == null;

    }

    @Override
    public int hashCode() {
        // Starts from BaseInfo's hash so the parent fields take part, keeping hashCode in line
        // with equals.
        int result = super.hashCode();
        result = 31 * result + (getRecordTotal() != null ? getRecordTotal().hashCode() : 0);
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        result = 31 * result + (getLetterList() != null ? getLetterList().hashCode() : 0);
        result = 31 * result + (getLetter() != null ? getLetter().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // BaseInfo's part goes first, which is why the Parcel constructor calls super(in) first.
        // Both sides must then handle recordTotal, nextUrl, letterList and letter in this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.recordTotal);
        dest.writeString(this.nextUrl);
        dest.writeTypedList(this.letterList);
        dest.writeParcelable(this.letter, flags);
    }

    public PersonalLetter() {
    }

    protected PersonalLetter( Parcel in ) {
        super(in);
        this.recordTotal = in.readString();
        this.nextUrl = in.readString();
        // Letter.CREATOR rebuilds the list entries, while the single letter is read with Letter's
        // class loader. A null list or a null letter comes back as null.
        this.letterList = in.createTypedArrayList(Letter.CREATOR);
        this.letter = in.readParcelable(Letter.class.getClassLoader());
    }

    public static final Parcelable.Creator<PersonalLetter> CREATOR = new Parcelable.Creator<PersonalLetter>() {
        @Override
        public PersonalLetter createFromParcel( Parcel source ) {
            return new PersonalLetter(source);
        }

        @Override
        public PersonalLetter[] newArray( int size ) {
            return new PersonalLetter[size];
        }
    };

    public Letter getLetter() {
        return letter;
    }

    public List<Letter> getLetterList() {
        return letterList;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getRecordTotal() {
        return recordTotal;
    }

    public void setLetter( Letter letter ) {
        this.letter = letter;
    }

    public void setLetterList( List<Letter> letterList ) {
        this.letterList = letterList;
    }

    public void setNextUrl( String nextUrl ) {
        this.nextUrl = nextUrl;
    }

    public void setRecordTotal( String recordTotal ) {
        this.recordTotal = recordTotal;
    }
}

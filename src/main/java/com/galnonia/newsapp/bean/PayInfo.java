/*
 * Maps a payment reply with a RESULT root element onto four string fields using Simple XML. It
 * also carries payType and amount, which are set in code rather than read from the XML. The whole
 * object, all six fields, can travel through a Parcel, and it is compared, hashed and printed over
 * those same six fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false makes the parser skip XML elements and attributes that have no matching field
 * instead of failing.
 */
@Root(name = "RESULT", strict = false)
public class PayInfo implements Parcelable {
    @Element(name = "STATUS")
    private String status;
    @Element(name = "MSG")
    private String msg;
    @Element(name = "PAYFORM")
    private String payform;
    @Element(name = "ORDERNO")
    private String orderno;

    /**
     * These two are not annotated, so parsing leaves payType at 0 and amount at null until a
     * setter fills them.
     */
    private int payType;
    private String amount;

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a plain PayInfo.
     * Objects.equals treats two nulls as equal.
     */
    @Override
    public boolean equals( Object o ) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PayInfo payInfo = (PayInfo) o;

        if (payType != payInfo.payType) {
            return false;
        }
        if (!Objects.equals(status, payInfo.status)) {
            return false;
        }
        if (!Objects.equals(msg, payInfo.msg)) {
            return false;
        }
        if (!Objects.equals(payform, payInfo.payform)) {
            return false;
        }
        if (!Objects.equals(orderno, payInfo.orderno)) {
            return false;
        }
        return Objects.equals(amount, payInfo.amount);
    }

    /**
     * Adds payType directly as an int. Example: with all strings null and payType 2, the first
     * four steps give 0, the payType step gives 2, and the amount step gives 31 times 2 plus 0,
     * which is 62.
     */
    @Override
    public int hashCode() {
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (msg != null ? msg.hashCode() : 0);
        result = 31 * result + (payform != null ? payform.hashCode() : 0);
        result = 31 * result + (orderno != null ? orderno.hashCode() : 0);
        result = 31 * result + payType;
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * The order status, msg, payform, orderno, payType, amount must match the Parcel constructor;
     * payType is the only int in the stream.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString(this.status);
        dest.writeString(this.msg);
        dest.writeString(this.payform);
        dest.writeString(this.orderno);
        dest.writeInt(this.payType);
        dest.writeString(this.amount);
    }

    /**
     * Gives Simple XML and other callers a way to create an empty instance before the fields are
     * filled.
     */
    public PayInfo() {
    }

    protected PayInfo( Parcel in ) {
        this.status = in.readString();
        this.msg = in.readString();
        this.payform = in.readString();
        this.orderno = in.readString();
        this.payType = in.readInt();
        this.amount = in.readString();
    }

    public static final Parcelable.Creator<PayInfo> CREATOR = new Parcelable.Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel( Parcel source ) {
            return new PayInfo(source);
        }

        @Override
        public PayInfo[] newArray( int size ) {
            return new PayInfo[size];
        }
    };

    public String getMsg() {
        return msg;
    }

    public String getOrderno() {
        return orderno;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayform() {
        return payform;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount( String amount ) {
        this.amount = amount;
    }

    public void setMsg( String msg ) {
        this.msg = msg;
    }

    public void setOrderno( String orderno ) {
        this.orderno = orderno;
    }

    public void setPayType( int payType ) {
        this.payType = payType;
    }

    public void setPayform( String payform ) {
        this.payform = payform;
    }

    public void setStatus( String status ) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PayInfo{" + "status='" + status + '\'' + ", msg='" + msg + '\'' + ", payform='" + payform + '\'' +
                ", orderno='" + orderno + '\'' + ", payType=" + payType + ", amount='" + amount + '\'' + '}';
    }
}

/*
 * Models the traveller list reply: the BaseBean subclass holds a list of DataBean rows, one per
 * traveller, with name, document, contact and nationality fields. DataBean also implements
 * Parcelable, so a single row can be passed between Android components. writeToParcel writes its
 * seventeen fields in a fixed order, the Parcel constructor reads them back in that same order,
 * and CREATOR ties the two together. The outer reply class is not Parcelable, so this way only
 * single rows, or arrays of rows through newArray, can be sent.
 */
package com.galrovo.koreantourism.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/UserInfo/Passenger/getPassengerList: the user's travellers. A traveller
 * is handed to the edit screen as a Parcelable.
 */
public class PassengerBean extends BaseBean {

    /**
     * Null until setData runs. Callers should check for null and for an empty list before
     * indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        /**
         * An int rather than a boolean, written with writeInt and read with readInt, so whatever
         * number it holds comes through a parcel round trip unchanged.
         */
        private int chooseOrNot;
        private String name;
        private String surname;
        private String ppn;
        private String phone;
        private String email;
        private String id;
        private String credentials;
        private String sex;
        private String birthday;
        private String wechat;
        private String line;
        private String countryCode;
        private String whatsapp;
        private String expiringDate;
        private String place;
        private String nationality;

        public int getChooseOrNot() {
            return chooseOrNot;
        }

        public void setChooseOrNot(int chooseOrNot) {
            this.chooseOrNot = chooseOrNot;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getPpn() {
            return ppn;
        }

        public void setPpn(String ppn) {
            this.ppn = ppn;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCredentials() {
            return credentials;
        }

        public void setCredentials(String credentials) {
            this.credentials = credentials;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getLine() {
            return line;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public void setWhatsapp(String whatsapp) {
            this.whatsapp = whatsapp;
        }

        public String getExpiringDate() {
            return expiringDate;
        }

        public void setExpiringDate(String expiringDate) {
            this.expiringDate = expiringDate;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        /**
         * Leaves every string null and chooseOrNot at 0, the state a new traveller starts in
         * before its setters run.
         */
        public DataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: chooseOrNot as an int
         * first, then sixteen strings from name to nationality. Adding, removing or reordering a
         * field on one side but not the other shifts every later value into the wrong field. For
         * example, dropping the email read would put the id string into email and move each later
         * field one place.
         */
        protected DataBean(Parcel in) {
            chooseOrNot = in.readInt();
            name = in.readString();
            surname = in.readString();
            ppn = in.readString();
            phone = in.readString();
            email = in.readString();
            id = in.readString();
            credentials = in.readString();
            sex = in.readString();
            birthday = in.readString();
            wechat = in.readString();
            line = in.readString();
            countryCode = in.readString();
            whatsapp = in.readString();
            expiringDate = in.readString();
            place = in.readString();
            nationality = in.readString();
        }

        /**
         * A null written with writeString comes back as null from readString, so unset fields stay
         * null after the round trip. A new field must be added here and in the Parcel constructor
         * at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(chooseOrNot);
            dest.writeString(name);
            dest.writeString(surname);
            dest.writeString(ppn);
            dest.writeString(phone);
            dest.writeString(email);
            dest.writeString(id);
            dest.writeString(credentials);
            dest.writeString(sex);
            dest.writeString(birthday);
            dest.writeString(wechat);
            dest.writeString(line);
            dest.writeString(countryCode);
            dest.writeString(whatsapp);
            dest.writeString(expiringDate);
            dest.writeString(place);
            dest.writeString(nationality);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static field by the exact name CREATOR to rebuild rows, so
         * renaming it or making it non-static breaks unparcelling.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Delegates to the protected Parcel constructor, which does all of the reading.
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of null slots of the requested size, which the framework then
                // fills with rows from createFromParcel.
                return new DataBean[size];
            }
        };
    }
}

/*
 * Plain holder of five String fields with getters and setters and no checks. The custom, group and
 * day trip order beans each hold one by reference.
 */
package com.galrovo.koreantourism.bean.order;

/**
 * A traveller of an order, as the order details screens show it. Shared by the order beans.
 */
public class PassengerDtoBean {

    /**
     * Every field starts null and keeps whatever text is set, with no trimming and no format or
     * length check on phone or email.
     */
    private String username;
    private String familyName;
    private String ppn;
    private String phone;
    private String email;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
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
}

/*
 * Holds the profile as eleven string fields behind plain getters and setters. A new instance has
 * every field null until defConsumerBean overwrites all of them with empty strings. The setters
 * pass null through, so a field can become null again after a reset.
 */
package com.valvolia.storagedb.bean.accountbean;

/**
 * The signed-in user's profile as the server keeps it.
 */
public class ConsumerBean {
    private String consumerName;
    /**
     * Held as whatever string setPassword received; this class neither encodes nor checks it.
     */
    private String password;
    private String firstName;
    private String lastName;
    private String gender;
    private String profession;
    private String email;
    private String location;
    private String audioBrand;
    private String productSer;
    private String avatar;

    /** A profile with every field empty, stored when nobody is signed in. */
    public ConsumerBean defConsumerBean() {
        // Clears this instance in place instead of building a new one, so any other holder of the
        // same object also sees the empty fields. Returning this lets the call be chained, as in
        // new ConsumerBean().defConsumerBean().
        consumerName = "";
        password = "";
        firstName = "";
        lastName = "";
        gender = "";
        profession = "";
        email = "";
        location = "";
        audioBrand = "";
        productSer = "";
        avatar = "";
        return this;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAudioBrand() {
        return audioBrand;
    }

    public void setAudioBrand(String audioBrand) {
        this.audioBrand = audioBrand;
    }

    public String getProductSer() {
        return productSer;
    }

    public void setProductSer(String productSer) {
        this.productSer = productSer;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

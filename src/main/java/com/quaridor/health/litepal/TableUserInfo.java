/*
 * A LitePal-mapped row for one user: an account, a password, a full name, and gender, age, height
 * and weight as whole numbers. LitePalSupport supplies saving and querying. The setters store
 * values as given, with no range or null checks.
 */
package com.quaridor.health.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * 用户表
 */
public class TableUserInfo extends LitePalSupport {
    /**
     * LitePal treats a field named id as the table's key and fills it in when the row is saved.
     */
    private int id;
    private String account;
    private String password;
    private String fullname;
    private int gender;
    private int age;
    /**
     * Height and weight are ints, so a caller must round or drop any fraction before setting them.
     */
    private int height;
    private int weight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}

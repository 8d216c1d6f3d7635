/*
 * Holds the profile of the signed-in user as six plain fields with no checks; the numeric ones
 * read 0 until set. It is Serializable with no serialVersionUID written, so the version is
 * computed from the class, and changing its fields can stop copies written earlier from reading
 * back.
 */
package com.quaridor.health.entity;

import java.io.Serializable;

/**
 * The logged-in user, kept by ZSPTool.
 */
public class UserInfo implements Serializable {
    private String account;
    private String fullname;
    private int gender;
    private int age;
    private int height;
    private int weight;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

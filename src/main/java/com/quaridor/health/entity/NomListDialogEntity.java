/*
 * Describes one choice in a list dialog and can travel in a Bundle or Intent as a Parcelable that
 * carries the id, the name and the chosen flag.
 */
package com.quaridor.health.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of a list dialog: its id, its name, and whether it is chosen.
 */
public class NomListDialogEntity implements Parcelable {

    private String id;
    private String name;
    private boolean select;

    /**
     * New entries start unchosen, since select defaults to false.
     */
    public NomListDialogEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads in the same order writeToParcel writes (id, name, then one byte for select, where any
     * non-zero byte means chosen); changing either order breaks the other.
     */
    protected NomListDialogEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        select = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static field to rebuild entries, and arrays of them, from a Parcel.
     */
    public static final Creator<NomListDialogEntity> CREATOR = new Creator<NomListDialogEntity>() {
        @Override
        public NomListDialogEntity createFromParcel(Parcel in) {
            return new NomListDialogEntity(in);
        }

        @Override
        public NomListDialogEntity[] newArray(int size) {
            return new NomListDialogEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}

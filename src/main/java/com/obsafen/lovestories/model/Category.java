/*
 * Serializable value for one category, holding an id, a count and a name; being Serializable lets
 * CategoryFragment pass it in an Intent extra.
 */
package com.obsafen.lovestories.model;

import java.io.Serializable;

public class Category implements Serializable {
    int id;
    int count;
    String name;

    public Category() {
    }

    public Category(int id, int count, String name) {
        this.id = id;
        this.count = count;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}

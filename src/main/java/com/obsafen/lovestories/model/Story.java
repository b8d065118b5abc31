/*
 * Holds one story for the story list and the reader. After construction only the favorite flag can
 * change, through setFavorite.
 */
package com.obsafen.lovestories.model;

public class Story {
    int id;
    String title;
    String description;
    String image;
    boolean favorite;
    int categoryId;

    /**
     * The short form leaves description and image null, favorite false and categoryId 0.
     */
    public Story(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public Story(int id, String title, String description, boolean favorite, int categoryId) {
        this(id, title);
        this.description = description;
        this.favorite = favorite;
        this.categoryId = categoryId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getCategoryId() {
        return categoryId;
    }
}

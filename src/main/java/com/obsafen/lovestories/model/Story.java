package com.obsafen.lovestories.model;

/**
 * order is the id of the category the story belongs to.
 */
public class Story {
    int id;
    String title;
    String description;
    String image;
    boolean favorite;
    int order;

    public Story(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public Story(int id, String title, String description, boolean favorite, int order) {
        this(id, title);
        this.description = description;
        this.favorite = favorite;
        this.order = order;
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

    public int getOrder() {
        return order;
    }
}
